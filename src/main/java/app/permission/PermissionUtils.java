/*
 * Checks runtime permissions through ContextCompat. requestPermissions also asks the system when
 * any permission is missing, while hasPermissions only reports. Both swallow exceptions and return
 * true only when no checked permission was counted as denied.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * 检查权限看是否指定权限一个或者多个，缺少时发起请求
     *
     * @param activity    activity
     * @param requestCode requestCode
     * @param permissions :权限名称数组
     * @return 是否已全部授权
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        int errorCount = 0;
        try {
            // A null activity, or a null or empty array, counts nothing, so the method returns
            // true without making a request.
            if (activity != null && permissions != null) {
                if (permissions.length > 0) {
                    for (int index = 0; index < permissions.length; index++) {
                        if (ContextCompat.checkSelfPermission(activity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            errorCount++;
                        }
                    }
                }
            }
            if (errorCount > 0) {
                // The whole array is requested, including permissions already granted. For
                // example, three permissions with one denied give errorCount 1, a request for all
                // three, and a return of false.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCount == 0 ? true : false;
    }

    /**
     * 判断指定权限是否都有
     *
     * @param activity    activity
     * @param requestCode requestCode
     * @param permissions :权限名称数组
     * @return 是否已全部授权
     */
    public static boolean hasPermissions(Activity activity, int requestCode, String... permissions) {
        int errorCount = 0;
        try {
            if (activity != null && permissions != null) {
                if (permissions.length > 0) {
                    for (int index = 0; index < permissions.length; index++) {
                        if (ContextCompat.checkSelfPermission(activity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            errorCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If a check throws partway, only the denials counted before it decide the result.
            e.printStackTrace();
        }
        return errorCount == 0 ? true : false;
    }
}
