/*
 * Shows short toasts; empty messages and null contexts are ignored, and one toast is reused so
 * a new message replaces the one on screen.
 */
package toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

    private static Toast toast;

    public static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }
}
