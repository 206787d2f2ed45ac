/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates messages and delivers them within
 * this process. A sent message is stored in the sender's conversation and a copy in each
 * receiver's (the user, or every other member of the group), which counts as unread there; receivers
 * who are the logged-in user get it through the advanced message listeners.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    private final V2TIMManager im;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !im.msgListeners.contains(listener)) {
            im.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.msgListeners.remove(listener);
    }

    private V2TIMMessage created(int type, V2TIMElem elem) {
        V2TIMMessage message = new V2TIMMessage(type, elem);
        message.sender = im.getLoginUser();
        return message;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        elem.setDescription(description);
        elem.setExtension(extension);
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    /** Several messages forwarded as one; returns null for an empty list, as the real SDK does. */
    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList,
                                           String compatibleText) {
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        // compatibleText is dropped here; the real SDK keeps it as the text shown by clients that
        // cannot display merged messages.
        return created(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER, new V2TIMMergerElem(title, abstractList, messageList));
    }

    /** A new unsent message with the same content, for forwarding one message. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        V2TIMMessage copy = message.copyForSend();
        copy.sender = im.getLoginUser();
        return copy;
    }

    /**
     * Sends to receiver (one-to-one) or to groupID (exactly one of them must be set) and returns the
     * message ID, or null when the send fails at once. A message already sent cannot be sent again:
     * forward it with createForwardMessage. With onlineUserOnly nothing is stored, only listeners
     * of a logged-in receiver hear it. Since only one user is logged in at a time, listeners hear
     * messages sent to the logged-in user's own ID; other receivers find theirs in their conversations
     * and histories once they log in.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        int code = 0;
        String desc = null;
        final List<V2TIMMessage> heard = new ArrayList<>();
        synchronized (im.lock) {
            String me = im.getLoginUser();
            boolean toGroup = !TextUtils.isEmpty(groupID);
            V2TIMManager.Group group = toGroup ? im.groups.get(groupID) : null;
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (message == null || toGroup == !TextUtils.isEmpty(receiver)) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "message is null, or not exactly one of receiver and groupID is set";
            } else if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "message has already been sent";
            } else if (toGroup && group == null) {
                code = V2TIMManager.ERR_SVR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (toGroup && !group.members.containsKey(me)) {
                code = V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY;
                desc = "not a group member";
            } else {
                message.msgID = UUID.randomUUID().toString();
                message.timestamp = V2TIMManager.now();
                message.seq = ++im.seqCounter;
                message.sender = me;
                message.userID = toGroup ? null : receiver;
                message.groupID = toGroup ? groupID : null;
                message.priority = priority;
                message.offlinePushInfo = offlinePushInfo;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                int type = toGroup ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
                if (!onlineUserOnly) {
                    store(me, type, toGroup ? groupID : receiver, message, false);
                }
                List<String> receivers = new ArrayList<>();
                if (toGroup) {
                    receivers.addAll(group.members.keySet());
                    receivers.remove(me);
                } else if (!receiver.equals(me)) {
                    receivers.add(receiver);
                } else {
                    // A message to oneself is stored once and is also received by oneself.
                    heard.add(message);
                }
                for (String user : receivers) {
                    V2TIMMessage copy = message.copyDelivered();
                    if (!toGroup) {
                        copy.userID = me;
                    }
                    if (!onlineUserOnly) {
                        store(user, type, toGroup ? groupID : me, copy, true);
                    }
                    if (user.equals(me)) {
                        heard.add(copy);
                    }
                }
            }
        }
        if (code != 0) {
            if (message != null && message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            V2TIMManager.finish(callback, code, desc, null);
            return null;
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Reports 100 once for every kind of message; the real SDK reports upload
                    // progress step by step for image, sound, video and file messages.
                    callback.onProgress(100);
                    callback.onSuccess(message);
                }
                for (V2TIMMessage copy : heard) {
                    for (V2TIMAdvancedMsgListener listener : im.msgListeners) {
                        listener.onRecvNewMessage(copy);
                    }
                }
            }
        });
        return message.msgID;
    }

    /** Adds message to the user's conversation with peerID; call with the lock held. */
    private void store(String user, int type, String peerID, V2TIMMessage message, boolean incoming) {
        boolean[] created = new boolean[1];
        V2TIMManager.Conv conv = im.conv(user, type, peerID, created);
        conv.messages.add(message);
        conv.activeTime = message.timestamp;
        if (!message.isExcludedFromLastMessage()) {
            conv.lastMessage = message;
        }
        if (incoming && !message.isExcludedFromUnreadCount()) {
            conv.unread++;
        }
        if (user.equals(im.getLoginUser())) {
            im.notifyConv(conv, created[0]);
        }
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    private void history(int type, String peerID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (TextUtils.isEmpty(peerID) || count <= 0) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "empty ID or count not positive";
            } else {
                V2TIMManager.Conv conv = im.userConvs(me).get(
                        (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peerID);
                if (conv != null) {
                    for (int i = conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                        V2TIMMessage m = conv.messages.get(i);
                        if (lastMsg == null || m.seq < lastMsg.seq) {
                            result.add(m);
                        }
                    }
                }
            }
        }
        V2TIMManager.finish(callback, code, desc, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    /** Clears the unread count; for one-to-one chats the peer's copies become peer-read. */
    private void markRead(String conversationID, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (im.lock) {
            String me = im.getLoginUser();
            V2TIMManager.Conv conv = me == null ? null : im.userConvs(me).get(conversationID);
            if (me == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (conv != null) {
                for (V2TIMMessage m : conv.messages) {
                    m.read = true;
                }
                if (conv.type == V2TIMConversation.V2TIM_C2C) {
                    V2TIMManager.Conv peer = im.userConvs(conv.peerID).get("c2c_" + me);
                    if (peer != null) {
                        for (V2TIMMessage m : peer.messages) {
                            if (me.equals(m.userID)) {
                                m.peerRead = true;
                            }
                        }
                    }
                }
                if (conv.unread != 0) {
                    conv.unread = 0;
                    im.notifyConv(conv, false);
                }
            }
        }
        V2TIMManager.finish(callback, code, desc);
    }
}
