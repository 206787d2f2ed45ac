/*
 * One-to-one chat with the service robot. The intent's "chatId" names the robot's IM user and
 * "chatName" the title. It lists the conversation history from the IM SDK, appends replies as they
 * arrive and sends typed text. While it is on the ActivityStack, CJMLCommonActivity skips its
 * clipboard check and SendMessageToRobotDialog only dismisses itself over it.
 */
package com.tormenia.app.ui.activitys.im;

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
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

import stack.ActivityStack;

public class RobotConversationActivity extends AppCompatActivity {
    private String robotId;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg != null && TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(msg.getSender(), robotId)) {
                addLine(msg);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        robotId = getIntent().getStringExtra("chatId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("chatName"));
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
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(robotId)) return;
            input.setText("");
            V2TIMMessage message = ChatMessageBuilder.buildTextMessage(text).getV2TIMMessage();
            V2TIMManager.getMessageManager().sendMessage(message, robotId, null, 0, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage sent) {
                            addLine(sent);
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
        });

        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        if (!TextUtils.isEmpty(robotId)) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(robotId, 50, null,
                    new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> messages) {
                            if (messages == null) return;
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

    private void addLine(V2TIMMessage message) {
        TUIMessageBean bean = ChatMessageBuilder.buildMessage(message);
        if (bean == null) return;
        lines.add(message.getSender() + ": " + bean.onGetDisplayString());
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
