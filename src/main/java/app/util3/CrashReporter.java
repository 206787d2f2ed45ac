/*
 * Logs every caught exception locally and, outside debug mode, also sends it to two crash
 * reporting SDKs.
 */
package app.util3;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.umcrash.UMCrash;

public class CrashReporter {


    public static void handleSilently(Throwable throwable) {
    }

    public static void reportCaughtException(Throwable throwable, String desc) {
        try {
            String packageName = "";
            if (throwable != null && throwable.getClass().getPackage() != null) {
                packageName = throwable.getClass().getPackage().getName();
            }
            if (TextUtils.isEmpty(desc)) {
                desc = "default";
            }
            // 网络类异常只记录日志，不上报
            if (packageName.equals("java.net") || packageName.equals("javax.net.ssl")) {
                // The match is on the exact package of the thrown class, so classes in subpackages
                // are still reported. The finally block logs even these skipped ones.
                return;
            }
            if (!Logger.debugEnabled) {
                UMCrash.generateCustomLog(throwable, desc);
                // The throwable is wrapped with desc as its message. If either call throws, the
                // catch hands that new exception to UMCrash instead.
                CrashReport.postCatchedException(new RuntimeException(desc, throwable));
            }
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, desc);
        } finally {
            Logger.logThrowable("cj_err(" + desc + ")", throwable);
        }
    }


}
