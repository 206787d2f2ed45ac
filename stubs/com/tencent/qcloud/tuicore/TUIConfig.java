/*
 * Stand-in for TUIKit core's TUIConfig: holds the application context (set through TUILogin) and
 * the download directories under the app's files. Each directory path ends with a separator, since
 * callers append the file name directly, and is created on first use.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The context given to TUILogin, or else the process's Application (found through ActivityThread). */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = (Context) app;
                }
            } catch (Exception ignored) {
                // no application in this process yet
            }
        }
        return appContext;
    }

    public static String getRecordDownloadDir() {
        return dir("record/download");
    }

    public static String getVideoDownloadDir() {
        return dir("video/download");
    }

    private static String dir(String sub) {
        Context context = getAppContext();
        File base = context == null ? null : context.getExternalFilesDir(null);
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        File dir = base == null ? new File(sub) : new File(base, sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
