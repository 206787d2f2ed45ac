/*
 * Stand-in for TUIKit TUIChat's TUIReplyQuoteBean: the model of a quoted message shown above a
 * reply. It keeps the quoted message bean and names the view class that draws it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    private TUIMessageBean messageBean;

    /** Keeps the quoted message and lets the subclass copy what it shows. */
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        this.messageBean = quoteMessageBean;
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public abstract Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass();
}
