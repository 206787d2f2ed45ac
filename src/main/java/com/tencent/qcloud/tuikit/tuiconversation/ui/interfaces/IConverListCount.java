/*
 * Callback that receives a conversation list along with a flag saying whether the list's order
 * changed.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface IConverListCount {
    void getConverstationList(List<ConversationInfo> list, boolean isOrderChanged);
}
