/*
 * Reads the current clipboard text: the first clip item is coerced to text and trimmed. It returns
 * an empty string when there is no context, clipboard service, clip or item, or when anything
 * throws.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util3.Logger;

public class ClipboardUtils {
    public static String TAG = "g";

    public static String getClipboardText(Context context) {
        String str = "";
        if (context == null) {
            return str;
        }
        try {
            String str2 = "";
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            if (clipboardManager == null) {
                return str;
            }
            if (!clipboardManager.hasPrimaryClip()) {
                return str;
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (!(primaryClip == null || primaryClip.getItemCount() <= 0 || primaryClip.getItemAt(0) == null)) {
                // coerceToText also turns URI and intent items into text, so non-text clips still
                // yield a string.
                str2 = primaryClip.getItemAt(0).coerceToText(context).toString();
            }
            Logger.logInfo(TAG, "strClipText-->" + str2);
            return str2.trim();
        } catch (Exception ignored) {
            return str;
        }
    }
}
