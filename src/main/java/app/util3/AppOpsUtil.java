/*
 * Queries the app-op mode for the calling app by invoking AppOpsManager's checkOp(int, int,
 * String) through reflection, passing the op code, the app's uid and its package name.
 */
package app.util3;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

import app.crash.CrashHandler;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class AppOpsUtil {

    /*获取当前权限情况*/
    public static int checkAppOp(
            Context context,
            int op) {
        // Stays 0 when any step throws; the exception goes to CrashHandler instead of the caller.
        int result = 0;
        try {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> mgrCls = appOpsMgr.getClass();
            Class<?>[] cls = {int.class, int.class, String.class};
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // getDeclaredMethod finds only a method declared on the runtime class itself with
            // exactly these three parameter types.
            Method checkOp = mgrCls.getDeclaredMethod("checkOp", cls);
            result = (int) checkOp.invoke(appOpsMgr, op, info.uid, context.getPackageName());
        } catch (Exception tr) {
            CrashHandler.getInstance().handleExceptionWithLevel(tr, 1);
        }

        return result;
    }


    public interface ResultCallback {
        void onResult(int result);
    }

}
