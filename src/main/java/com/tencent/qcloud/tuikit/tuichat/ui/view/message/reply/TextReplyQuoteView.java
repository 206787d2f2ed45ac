/*
 * Quote box above a reply to a text message: shows the quoted text on one line.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomTextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

/**
 * The one TextView is built in the constructor and reused. Each onDrawReplyQuote call only
 * replaces its text and never adds views.
 */
public class TextReplyQuoteView extends TUIReplyQuoteView {
    private final TextView textView;

    public TextReplyQuoteView(Context context) {
        super(context);
        textView = new TextView(context);
        // One line with an end ellipsis, so a long quote is cut off with "…" instead of making the
        // quote box taller.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
    }

    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean quoteBean) {
        // A bean of any other type changes nothing, so the text set by the previous call stays on
        // screen.
        if (quoteBean instanceof CustomTextReplyQuoteBean) {
            textView.setText(((CustomTextReplyQuoteBean) quoteBean).getText());
        }
    }
}
