/*
 * App-wide toast helper used from anywhere without a context: shows on the main thread through
 * the running application. f sets the background drawable and text colour that later toasts use;
 * j shows a short toast, k one with a duration in ms (over 2000 shows long), l one with a gravity
 * and y offset.
 */
package android.widget;

import android.app.BaseApplication;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

public class a_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int backgroundRes = 0;
    private static int textColorRes = 0;
    private static Toast current;

    /** Sets the background drawable and text colour resource for later toasts (0 keeps default). */
    public static void f(int backgroundDrawable, int textColor) {
        backgroundRes = backgroundDrawable;
        textColorRes = textColor;
    }

    public static void j(String msg) {
        show(msg, Toast.LENGTH_SHORT, -1, 0);
    }

    public static void k(String msg, int durationMs) {
        show(msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, -1, 0);
    }

    public static void l(String msg, int gravity, int yOffset) {
        show(msg, Toast.LENGTH_SHORT, gravity, yOffset);
    }

    private static void show(final String msg, final int duration, final int gravity, final int yOffset) {
        if (TextUtils.isEmpty(msg) || BaseApplication.a == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Context context = BaseApplication.a;
                if (current != null) {
                    current.cancel();
                }
                Toast toast = Toast.makeText(context, msg, duration);
                if (backgroundRes != 0 || textColorRes != 0) {
                    TextView text = new TextView(context);
                    int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                    text.setPadding(pad, pad / 2, pad, pad / 2);
                    text.setGravity(Gravity.CENTER);
                    text.setText(msg);
                    try {
                        if (backgroundRes != 0) text.setBackgroundResource(backgroundRes);
                        if (textColorRes != 0) text.setTextColor(context.getResources().getColor(textColorRes));
                    } catch (Exception ignored) {
                        // A missing resource leaves the plain look.
                    }
                    toast.setView(text);
                }
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, yOffset);
                }
                current = toast;
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
