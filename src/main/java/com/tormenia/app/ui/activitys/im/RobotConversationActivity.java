/*
 * One-to-one chat with the service robot. The intent's "chatId" names the robot's IM user and
 * "chatName" the title. It lists the conversation history from the IM SDK, appends replies as they
 * arrive and sends typed text. While it is on the ActivityStack, CJMLCommonActivity skips its
 * clipboard check and SendMessageToRobotDialog only dismisses itself over it.
 */
package com.tormenia.app.ui.activitys.im;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TextChatActivity;

import java.util.List;

import stack.ActivityStack;

public class RobotConversationActivity extends TextChatActivity {
    private String robotId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        robotId = getIntent().getStringExtra("chatId");
        showChat(getIntent().getStringExtra("chatName"));
    }

    @Override
    protected String chatId() {
        return robotId;
    }

    @Override
    protected boolean isOfThisChat(V2TIMMessage msg) {
        return TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(msg.getSender(), robotId);
    }

    @Override
    protected void loadHistory(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(robotId, 50, null, callback);
    }

    @Override
    protected void send(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, robotId, null, 0, false, null, callback);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
