/*
 * Reply-quote model for a quoted custom sound message: the base class hands it the quoted message,
 * it keeps that message and its data path, and it names SoundReplyQuoteView as the view that draws
 * it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.SoundReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

public class CustomSoundReplyQuoteBean extends TUIReplyQuoteBean {
    private String dataPath;
    private CustomSoundMessageBean customMessageBean;

    /**
     * Gives the quoted message's duration, or 0 while no CustomSoundMessageBean has been
     * processed.
     */
    public int getDuring() {
        if (customMessageBean != null) {
            return customMessageBean.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // Any other message type is ignored, leaving both fields as they were.
        if (quoteMessageBean instanceof CustomSoundMessageBean) {
            customMessageBean = (CustomSoundMessageBean) quoteMessageBean;
            dataPath = customMessageBean.getDataPath();
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return SoundReplyQuoteView.class;
    }
}
