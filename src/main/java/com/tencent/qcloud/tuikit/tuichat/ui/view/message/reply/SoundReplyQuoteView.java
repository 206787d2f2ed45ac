/*
 * Quote box above a reply to a voice message: shows the voice length in seconds.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomSoundReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class SoundReplyQuoteView extends TUIReplyQuoteView {
    private final TextView textView;

    public SoundReplyQuoteView(Context context) {
        super(context);
        textView = new TextView(context);
        // The duration text view is the only content this box adds.
        addView(textView);
    }

    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean quoteBean) {
        if (quoteBean instanceof CustomSoundReplyQuoteBean) {
            // Other quote types leave the text unchanged. A 5-second voice message shows as [语音]
            // 5".
            textView.setText("[语音] " + ((CustomSoundReplyQuoteBean) quoteBean).getDuring() + "\"");
        }
    }
}
