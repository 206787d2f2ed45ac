// Stand-in for the Meizu push SDK (not served by any registry): base of the handlers that turn a push Intent into a message; handle runs the steps in order.
package com.meizu.cloud.pushsdk.response.handler;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.response.MessageListener;

public abstract class MessageHandler {
    public abstract Object getMessage(Context context, Intent intent);

    public abstract String getMethod();

    public abstract void onMessageBefore(Context context, Object message);

    public abstract void onMessage(Context context, Object message, MessageListener listener);

    /** Builds the message from the Intent, then runs the before-hook and the delivery. */
    public void handle(Context context, Intent intent, MessageListener listener) {
        Object message = getMessage(context, intent);
        onMessageBefore(context, message);
        onMessage(context, message, listener);
    }
}
