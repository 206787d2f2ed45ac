/*
 * Base of the chat screens: its content is a single container with id empty_view for the chat
 * panel. onCreate builds the ChatInfo (a GroupInfo for chatType 2) from the intent extras chatType,
 * chatId, chatName, faceUrl, groupType and memberCount and hands it to initChat.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);

        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int chatType = extras.getInt("chatType", ChatInfo.TYPE_C2C);
        ChatInfo chatInfo;
        if (chatType == ChatInfo.TYPE_GROUP) {
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupType(extras.getString("groupType"));
            groupInfo.setMemberCount(extras.getInt("memberCount", 0));
            chatInfo = groupInfo;
        } else {
            chatInfo = new ChatInfo();
        }
        chatInfo.setType(chatType);
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName"));
        chatInfo.setFaceUrl(extras.getString("faceUrl"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
