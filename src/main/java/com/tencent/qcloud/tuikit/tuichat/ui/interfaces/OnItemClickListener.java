/*
 * Callbacks from chat message views to the chat screen: long press, copy a suggestion into the
 * input, open a "more" layer, feedback, and taps inside the full-text dialog. Every hook is empty
 * so a listener overrides only what it handles.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;

public abstract class OnItemClickListener {
    public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onCofyToInput(View view, int position, TUIMessageBean messageInfo, String text) {
    }

    public void onMoreLayers(View view, int position, TUIMessageBean messageInfo, MoreInfo info) {
    }

    public void onFeedback(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onFullTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onFullMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }
}
