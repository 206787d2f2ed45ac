/*
 * Turns a pass-through push Intent into a MessageData and hands that object to two later hooks.
 * buildMessage copies the task id, sequence id, message body and timestamp extras plus the host
 * package name, and returns null if anything throws. onMessageBefore passes the object to
 * reportClick and onMessage passes it to dispatchMessage. Both cast the Object back to MessageData
 * and do nothing for null. Only a non-empty message body reaches the MessageListener.
 */
package com.meizu.cloud.pushsdk.throughmessage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.response.MessageListener;
import com.meizu.cloud.pushsdk.response.data.MessageData;
import com.meizu.cloud.pushsdk.response.handler.MessageHandler;

/**
 * 穿透消息数据处理
 */
public class ThroughMessageHandler extends MessageHandler {
    private static final String TAG = "ThroughMessageHandler";

    @Override
    public Object getMessage(Context mContext, Intent intent) {
        return buildMessage(mContext, intent);
    }

    @Override
    public String getMethod() {
        return "message";
    }

    @Override
    public void onMessageBefore(Context mContext, Object message) {
        reportClick(mContext, (MessageData) message);
    }

    @Override
    public void onMessage(Context mContext, Object message, MessageListener listener) {
        dispatchMessage(mContext, (MessageData) message, listener);
    }

    /**
     * Any exception while reading the Intent is caught and becomes a null result, which
     * reportClick and dispatchMessage treat as nothing to do; an extra that is absent just leaves
     * its field null, since getStringExtra returns null for it.
     */
    public MessageData buildMessage(Context mContext, Intent intent) {
        com.meizu.cloud.pushsdk.f.a_2.c(TAG, "getMessage start");
        try {
            MessageData messageData = new MessageData();
            messageData.setTaskId(intent.getStringExtra("extra_app_push_task_Id"));
            messageData.setSeqId(intent.getStringExtra("extra_app_push_seq_Id"));
            messageData.setThroughMessage(intent.getStringExtra("message"));
            messageData.setPushTimestamp(intent.getStringExtra("extra_app_push_task_timestamp"));
            messageData.setPackageName(mContext.getPackageName());
            com.meizu.cloud.pushsdk.f.a_2.c(TAG, "getMessage success");
            return messageData;
        } catch (Exception e) {
            com.meizu.cloud.pushsdk.f.a_2.b(TAG, "getMessage error, " + e.getMessage());
            return null;
        }
    }

    public void reportClick(Context mContext, MessageData data) {
        if (data == null) {
            return;
        }
        // All four values come from the same MessageData, so an extra that was missing from the
        // Intent is passed on here as null.
        com.meizu.cloud.pushsdk.k.a_2.b(mContext, data.getPackageName(), data.getTaskId(), data.getSeqId(),
                data.getPushTimestamp());
    }

    public void dispatchMessage(final Context mContext, final MessageData data, final MessageListener listener) {
        // A missing or empty message body stops here, so the listener is never called for a blank
        // pass-through message.
        if (data == null || listener == null || TextUtils.isEmpty(data.getThroughMessage())) {
            return;
        }
        // The third argument given to the listener is built by this call chain from the task id,
        // sequence id and timestamp of the same message.
        String response = com.meizu.cloud.pushsdk.c.a_2.a().c(data.getTaskId()).b(data.getSeqId())
                .a(data.getPushTimestamp()).a().e();
        listener.onMessage(mContext, data.getThroughMessage(), response);
    }

}
