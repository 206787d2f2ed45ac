/*
 * Reads the running app's package name, version code and version name from the PackageManager of
 * the application held by AppInitializer. getVersionCode and getVersionName each fetch a fresh
 * PackageInfo, and getPackageInfo2 returns null if the package is not found.
 */
package app.util3;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.crash.AppInitializer;

/**
 * Android设备上App 工具类
 *
 */

public class AppInfoUtil {

    public synchronized static PackageInfo getPackageInfo2() {
        PackageInfo pi = null;
        try {
            PackageManager pm = AppInitializer.getApplication().getPackageManager();
            pi = pm.getPackageInfo(getPackageName2(),
                    PackageManager.GET_ACTIVITIES);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getPackageName2() {
        return AppInitializer.getApplication().getPackageName();
    }

    public synchronized static String getVersionCode() {
        // The int versionCode becomes its decimal text, e.g. 42 becomes "42".
        return String.valueOf(getPackageInfo2().versionCode);
    }

    public synchronized static String getVersionName() {
        return getPackageInfo2().versionName;
    }


}
