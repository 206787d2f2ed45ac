/* Stand-in for the Tencent push (TPNS/XG) SDK's XGPushTextMessage: a pass-through (non-notification) message. */
package com.tencent.android.tpush;

public class XGPushTextMessage {
    public String title = "";
    public String content = "";
    public String customContent = "";

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
