/*
 * Group chat screen opened through TUICore.startActivity("TUIGroupChatActivity", bundle). The
 * bundle carries chatType, chatId (group id), chatName, faceUrl, groupType, memberCount, an
 * optional msgseq and the member's permissionSet. It lists the group's history from the IM SDK,
 * appends new messages of this group as they arrive and sends typed text to the group.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import java.util.List;

public class TUIGroupChatActivity extends TextChatActivity {
    private final GroupInfo groupInfo = new GroupInfo();

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferMessageAgent.addStackActivity(this);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        groupInfo.setId(extras.getString("chatId"));
        groupInfo.setChatName(extras.getString("chatName"));
        groupInfo.setFaceUrl(extras.getString("faceUrl"));
        groupInfo.setGroupType(extras.getString("groupType"));
        groupInfo.setMemberCount(extras.getInt("memberCount", 0));
        showChat(groupInfo.getChatName());
    }

    @Override
    protected String chatId() {
        return groupInfo.getId();
    }

    @Override
    protected boolean isOfThisChat(V2TIMMessage msg) {
        return TextUtils.equals(msg.getGroupID(), groupInfo.getId());
    }

    @Override
    protected void loadHistory(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupInfo.getId(), 50, null, callback);
    }

    @Override
    protected void send(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, null, groupInfo.getId(), 0, false, null, callback);
    }

    @Override
    protected void onDestroy() {
        TransferMessageAgent.removeStackActivity(this);
        super.onDestroy();
    }
}
