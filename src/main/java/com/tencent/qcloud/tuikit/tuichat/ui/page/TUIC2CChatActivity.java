/*
 * One-to-one chat screen. The app opens its chats as groups; this screen only accepts a chatType 1
 * ChatInfo and otherwise closes.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override
    public void initChat(ChatInfo chatInfo) {
        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
            finish();
        }
    }
}
