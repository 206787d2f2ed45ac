/*
 * Device facts for diagnostics: the screen size and whether a system HTTP proxy is set.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public final class MachineKeyHelper {

    private MachineKeyHelper() {
    }

    /** Screen size as "widthxheight" in pixels, followed by the density dpi. */
    public static String getSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels + " " + dm.densityDpi + "dpi";
    }

    /** True when the JVM/system properties name an HTTP proxy host with a valid port. */
    public static boolean hasProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            return Integer.parseInt(port == null ? "-1" : port) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
