/*
 * Reply-quote model for a quoted custom text message: it copies the quoted message's text when
 * processing it and names TextReplyQuoteView as the view that draws it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomTextReplyQuoteBean extends TUIReplyQuoteBean {
    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // A non-matching message leaves text untouched, so it stays null unless setText was
        // called.
        if (quoteMessageBean instanceof CustomTextMessageBean) {
            CustomTextMessageBean customTextMessageBean = (CustomTextMessageBean) quoteMessageBean;
            text = customTextMessageBean.getText();
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    public String getText() {
        return text;
    }

    /**
     * Lets a caller replace the text taken from the quoted message.
     */
    public void setText(String text) {
        this.text = text;
    }
}
