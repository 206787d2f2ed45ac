/*
 * The plain text chat that both chat screens show (TUIGroupChatActivity for a group,
 * RobotConversationActivity for the service robot): a title, the conversation's messages oldest
 * first, and an input with a send button. Subclasses name the conversation, say which incoming
 * messages belong to it, and load its history and send through the IM SDK.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public abstract class TextChatActivity extends AppCompatActivity {
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg != null && isOfThisChat(msg)) {
                addLine(msg);
            }
        }
    };

    /** The conversation's id (group id or robot user id); nothing is loaded or sent while it is empty. */
    protected abstract String chatId();

    /** Whether a newly received message belongs to this conversation. */
    protected abstract boolean isOfThisChat(V2TIMMessage msg);

    protected abstract void loadHistory(V2TIMValueCallback<List<V2TIMMessage>> callback);

    protected abstract void send(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback);

    /** Builds the screen under title, then listens for new messages and loads the history. */
    protected void showChat(String title) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        root.addView(titleView);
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
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(chatId())) return;
            input.setText("");
            send(ChatMessageBuilder.buildTextMessage(text).getV2TIMMessage(), new V2TIMSendCallback<V2TIMMessage>() {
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
        if (!TextUtils.isEmpty(chatId())) {
            loadHistory(new V2TIMValueCallback<List<V2TIMMessage>>() {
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

    private void addLine(V2TIMMessage message) {
        TUIMessageBean bean = ChatMessageBuilder.buildMessage(message);
        if (bean == null) return;
        lines.add(message.getSender() + ": " + bean.onGetDisplayString());
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }
}
