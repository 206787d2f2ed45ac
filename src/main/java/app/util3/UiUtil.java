/*
 * Copies text to the system clipboard through the application instance, and pins a Resources
 * object's font scale to 1.
 */
package app.util3;

import android.app.BaseApplication;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UiUtil {
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip's user-visible description, and the text is stored as plain text.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 去除手机设置页的系统字体大小改变对程序影响
     */
    public static Resources disableFontScale(Resources res) {
        try {
            final Configuration configuration = res.getConfiguration();
            if (configuration != null) {
                // Only a non-default scale triggers the update. A system font scale of 1.3 becomes
                // 1, so sp text sizes render the same as dp.
                if (configuration.fontScale != 1f) {
                    configuration.fontScale = 1f;
                    final DisplayMetrics dm = res.getDisplayMetrics();
                    res.updateConfiguration(configuration, dm);
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e, "disabledDisplayDpiChange");
        }
        return res;
    }
}
