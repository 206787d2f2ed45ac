/* Stand-in for the Tencent push (TPNS/XG) SDK's XGPushShowedResult: a notification that was shown. */
package com.tencent.android.tpush;

/**
 * Unlike the SDK class, this stub has no getters for msgId, title or content, only the public
 * fields.
 */
public class XGPushShowedResult {
    public long msgId;
    public String title = "";
    public String content = "";
    public String customContent = "";
    public int notifactionId;
    public int pushChannel;

    public String getCustomContent() {
        return customContent;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", notifactionId=" + notifactionId
                + ", pushChannel=" + pushChannel + "]";
    }
}
