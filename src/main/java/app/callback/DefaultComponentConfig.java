/*
 * The crash callback the application gives CrashHandler: it writes crash and warning reports to
 * the log.
 */
package app.callback;

import android.content.Context;

import app.crash.CrashHandler;
import app.util3.Logger;

public class DefaultComponentConfig implements CrashHandler.CrashCallback {
    public static final String TAG = "CrashReport";

    @Override
    public void onCrash(Context context, int type, String msg) {
        Logger.logError(TAG, "crash level " + type + "\n" + msg, null);
    }

    @Override
    public void onWarning(Context context, int type, String msg) {
        Logger.logWarn(TAG, "warning level " + type + "\n" + msg);
    }
}
