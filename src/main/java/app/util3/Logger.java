/*
 * Logging facade whose level methods do nothing; only logThrowable does any work, and only after
 * setDebugEnabled(true).
 */
package app.util3;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {

    /**
     * Shared static switch read by logThrowable; it is false by default.
     */
    public static boolean debugEnabled;

    public static void logVerbose(String tagPrefix, String message) {
    }

    public static void logDebug(String tagPrefix, String message) {
    }

    public static void logInfo(String tagPrefix, String message) {
    }

    public static void logWarn(String tagPrefix, String message) {
    }

    public static void logError(String tagPrefix, String message, Throwable e) {

    }

    /**
     * Sets the flag that enables {@link #logThrowable(String, Throwable)}.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void logThrowable(String tagPrefix, Throwable t) {
        // With the flag false, t is never touched, so a null t passes without error.
        if (debugEnabled) {
            StringBuffer buf = new StringBuffer();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Writes the throwable's stack trace, then follows getCause until null and writes each
            // cause's trace after it, all into one StringWriter.
            t.printStackTrace(pw);
            Throwable tThrowable = t.getCause();
            for (Throwable cause = tThrowable; cause != null; cause = cause.getCause()) {
                cause.printStackTrace(pw);
            }
            pw.close();
            buf.append(sw.toString());
        }
    }

}
