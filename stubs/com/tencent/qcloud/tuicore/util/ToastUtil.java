/* Stand-in for TUIKit core's ToastUtil: toasts from any thread (shown on the main thread with the app context). */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = TUIConfig.getAppContext();
                if (context != null && message != null) {
                    Toast.makeText(context, message, duration).show();
                }
            }
        });
    }
}
