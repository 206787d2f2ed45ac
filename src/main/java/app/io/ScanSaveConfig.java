/*
 * Argument checks used by the drawable resources.
 */
package app.io;

public class ScanSaveConfig {
    /**
     * Returns arg unchanged so the check fits inline in an assignment; null throws
     * NullPointerException with a generic message.
     */
    public static <T> T checkNotNull(T arg) {
        return checkNotNull(arg, "Argument must not be null");
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
