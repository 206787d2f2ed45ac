/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage: one message with a single element. Created by
 * V2TIMMessageManager.create*Message; sending fills in ID, sender, receiver, time and status.
 */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int priority = V2TIM_PRIORITY_DEFAULT;
    boolean read;
    boolean peerRead;
    V2TIMOfflinePushInfo offlinePushInfo;
    private final int elemType;
    private final V2TIMElem elem;
    private String cloudCustomData;
    private String localCustomData;
    private int localCustomInt;
    private boolean excludedFromUnreadCount;
    private boolean excludedFromLastMessage;

    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    /** A not yet sent copy with the same element and custom data, as used for forwarding. */
    V2TIMMessage copyForSend() {
        V2TIMMessage copy = new V2TIMMessage(elemType, elem);
        copy.cloudCustomData = cloudCustomData;
        copy.localCustomData = localCustomData;
        copy.localCustomInt = localCustomInt;
        copy.excludedFromUnreadCount = excludedFromUnreadCount;
        copy.excludedFromLastMessage = excludedFromLastMessage;
        return copy;
    }

    /** The receiving side's own copy of a sent message, with the same ID, time and element. */
    V2TIMMessage copyDelivered() {
        V2TIMMessage copy = copyForSend();
        copy.localCustomData = null;
        copy.localCustomInt = 0;
        copy.msgID = msgID;
        copy.timestamp = timestamp;
        copy.seq = seq;
        copy.sender = sender;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.userID = userID;
        copy.groupID = groupID;
        copy.status = status;
        copy.priority = priority;
        copy.offlinePushInfo = offlinePushInfo;
        return copy;
    }

    public String getMsgID() { return msgID; }

    /** Seconds since the epoch at which the message was sent (0 before sending). */
    public long getTimestamp() { return timestamp; }

    public long getSeq() { return seq; }

    public String getSender() { return sender; }

    /**
     * Stays null in these stubs, since sending copies nickName and faceUrl but never sets them;
     * the real SDK fills both from the sender's profile.
     */
    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    /** The other side of a one-to-one chat: the receiver for own messages, the sender for received ones. */
    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public boolean isSelf() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        return sender != null && sender.equals(loginUser);
    }

    public boolean isRead() { return read || isSelf(); }

    public boolean isPeerRead() { return peerRead; }

    public int getStatus() { return status; }

    public int getPriority() { return priority; }

    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null; }

    public V2TIMCustomElem getCustomElem() { return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null; }

    public V2TIMImageElem getImageElem() { return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null; }

    public V2TIMSoundElem getSoundElem() { return elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) elem : null; }

    public V2TIMVideoElem getVideoElem() { return elem instanceof V2TIMVideoElem ? (V2TIMVideoElem) elem : null; }

    public V2TIMFileElem getFileElem() { return elem instanceof V2TIMFileElem ? (V2TIMFileElem) elem : null; }

    public V2TIMMergerElem getMergerElem() { return elem instanceof V2TIMMergerElem ? (V2TIMMergerElem) elem : null; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String cloudCustomData) { this.cloudCustomData = cloudCustomData; }

    public String getLocalCustomData() { return localCustomData; }

    public void setLocalCustomData(String localCustomData) { this.localCustomData = localCustomData; }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int localCustomInt) { this.localCustomInt = localCustomInt; }

    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

    public void setExcludedFromUnreadCount(boolean excluded) { this.excludedFromUnreadCount = excluded; }

    public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }

    public void setExcludedFromLastMessage(boolean excluded) { this.excludedFromLastMessage = excluded; }
}
