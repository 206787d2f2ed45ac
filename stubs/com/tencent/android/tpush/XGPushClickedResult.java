/* Stand-in for the Tencent push (TPNS/XG) SDK's XGPushClickedResult: a notification that was opened or cleared. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public long msgId;
    public String title = "";
    public String content = "";
    public String customContent = "";
    /** One of the NotificationAction types. */
    public long actionType;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
