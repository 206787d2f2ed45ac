/*
 * Holds one main-thread Handler shared by callers that post delayed work to the UI thread.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {

    private static volatile HandlerHolder instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerHolder() {
    }

    public static HandlerHolder getInstance() {
        if (instance == null) {
            synchronized (HandlerHolder.class) {
                if (instance == null) {
                    instance = new HandlerHolder();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Hands msg to the listener on the main thread; a null listener drops it.
     */
    public void sendMessage(final listener.DownloadListener listener, final android.os.Message msg) {
        if (listener != null) {
            handler.post(() -> listener.onHandlerData(msg));
        }
    }
}
