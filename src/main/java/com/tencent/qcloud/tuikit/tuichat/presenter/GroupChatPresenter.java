/*
 * Data side of a group chat panel: after initListener it passes each newly received message of
 * its group to the registered callback, loads the group's history and sends text to the group
 * through the IM SDK.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class GroupChatPresenter {
    /**
     * Group whose messages are passed on, and which loadMessages and sendText use. While it is
     * null, every received message is dropped.
     */
    private String groupId;
    private IUIKitCallback<TUIMessageBean> newMessageCallback;

    /**
     * A single listener instance, so destroy removes exactly what initListener added.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Messages of other groups and one-to-one messages are dropped. Nothing is passed on
            // while no callback is registered.
            if (msg != null && groupId != null && TextUtils.equals(msg.getGroupID(), groupId)
                    && newMessageCallback != null) {
                newMessageCallback.onSuccess(ChatMessageBuilder.buildMessage(msg));
            }
        }
    };

    /**
     * New messages arrive only after this call. Pair it with destroy so the message manager stops
     * keeping this listener.
     */
    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNewMessageCallback(IUIKitCallback<TUIMessageBean> callback) {
        this.newMessageCallback = callback;
    }

    /** The latest count messages of the group, oldest first. */
    public void loadMessages(int count, final IUIKitCallback<List<TUIMessageBean>> callback) {
        // A null last message asks the SDK for the newest count messages of the group.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, count, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<TUIMessageBean> beans = new ArrayList<>();
                        if (messages != null) {
                            // The SDK returns history newest first, so walking from the end turns
                            // [m3, m2, m1] into [m1, m2, m3]. Messages the builder cannot convert
                            // are skipped, so the list may hold fewer than count.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                TUIMessageBean bean = ChatMessageBuilder.buildMessage(messages.get(i));
                                if (bean != null) beans.add(bean);
                            }
                        }
                        if (callback != null) callback.onSuccess(beans);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Errors are passed on with the module name "TUIChat" and the SDK's code
                        // and text.
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }

    public void sendText(String text, final IUIKitCallback<TUIMessageBean> callback) {
        // ChatMessageBuilder wraps the text as an SDK message before it is sent.
        V2TIMMessage message = ChatMessageBuilder.buildTextMessage(text).getV2TIMMessage();
        // A null receiver plus the group id sends the message to the group. The sent message comes
        // back in onSuccess and is converted to a bean the same way received ones are.
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) callback.onSuccess(ChatMessageBuilder.buildMessage(sent));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }
}
