/* Stand-in for the Tencent IM SDK's internal IMContext: runs SDK callbacks on the app's main thread, as the real SDK does. */
package com.tencent.imsdk.common;

import android.os.Handler;
import android.os.Looper;

public class IMContext {
    private static final IMContext INSTANCE = new IMContext();
    private Handler mainHandler;

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public synchronized void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
