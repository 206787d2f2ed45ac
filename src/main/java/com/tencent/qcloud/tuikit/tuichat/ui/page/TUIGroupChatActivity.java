/*
 * Group chat screen opened through TUICore.startActivity("TUIGroupChatActivity", bundle). The
 * bundle carries chatType, chatId (group id), chatName, faceUrl, groupType, memberCount, an
 * optional msgseq and the member's permissionSet. It lists the group's history from the IM SDK,
 * appends new messages of this group as they arrive and sends typed text to the group.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class TUIGroupChatActivity extends AppCompatActivity {
    private final GroupInfo groupInfo = new GroupInfo();
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg != null && TextUtils.equals(msg.getGroupID(), groupInfo.getId())) {
                addLine(msg);
            }
        }
    };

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

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(groupInfo.getChatName());
        root.addView(title);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(groupInfo.getId())) return;
            input.setText("");
            sendText(text);
        });

        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        if (!TextUtils.isEmpty(groupInfo.getId())) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupInfo.getId(), 50, null,
                    new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> messages) {
                            if (messages == null) return;
                            // The history comes newest first; the list shows oldest first.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                addLine(messages.get(i));
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
        }
    }

    private void sendText(String text) {
        TextMessageBean bean = ChatMessageBuilder.buildTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), null, groupInfo.getId(), 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        addLine(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    private void addLine(V2TIMMessage message) {
        TUIMessageBean bean = ChatMessageBuilder.buildMessage(message);
        if (bean == null) return;
        lines.add(message.getSender() + ": " + bean.onGetDisplayString());
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        TransferMessageAgent.removeStackActivity(this);
        super.onDestroy();
    }
}
