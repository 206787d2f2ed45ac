/*
 * Small log helpers for the data report client.
 */
package app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils2 {
    public static final String TAG = "DataReport";

    public static String getStackTraceString(Throwable t) {
        if (t == null) return "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
