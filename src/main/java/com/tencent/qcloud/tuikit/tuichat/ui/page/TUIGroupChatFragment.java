/*
 * Group chat panel placed by TUIGroupChatPopuActivity and TUIBottomSheetChatDialogFragment. Its
 * arguments carry the GroupInfo as "chatInfo"; it lists the group's messages through the
 * GroupChatPresenter set by the host, appends new ones and sends typed text.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.ArrayList;
import java.util.List;

public class TUIGroupChatFragment extends Fragment {
    /**
     * The host sets this before the view is created. Without it, or without a group id, the panel
     * shows an empty list and the send button does nothing.
     */
    private GroupChatPresenter presenter;
    private GroupInfo groupInfo;
    /**
     * Backing list of the ArrayAdapter: addLine appends here and then tells the adapter to
     * refresh.
     */
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    public GroupInfo getChatInfo() {
        return groupInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The host stores the GroupInfo under the key "chatInfo". A missing argument leaves
            // groupInfo null and the panel inert.
            groupInfo = (GroupInfo) getArguments().getSerializable("chatInfo");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        // Zero height with weight 1 lets the list take all the space the input bar leaves.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar);

        // The group id is handed to the presenter first, because loadMessages and sendText read it
        // from there. New messages reach addLine only once the presenter's listener has been
        // registered through initListener.
        if (presenter != null && groupInfo != null && !TextUtils.isEmpty(groupInfo.getId())) {
            presenter.setGroupId(groupInfo.getId());
            presenter.setNewMessageCallback(new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    addLine(data);
                }
            });
            presenter.loadMessages(50, new IUIKitCallback<List<TUIMessageBean>>() {
                @Override
                public void onSuccess(List<TUIMessageBean> data) {
                    // History arrives oldest first, so appending in order keeps the newest line at
                    // the bottom.
                    for (TUIMessageBean bean : data) addLine(bean);
                }
            });
            send.setOnClickListener(v -> {
                String text = input.getText().toString();
                // Empty input sends nothing. Otherwise the field is cleared at once, before the
                // send result comes back.
                if (TextUtils.isEmpty(text)) return;
                input.setText("");
                presenter.sendText(text, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        // Your own message appears only after the SDK confirms the send, so a
                        // failed send adds no line.
                        addLine(data);
                    }
                });
            });
        }
        return root;
    }

    private void addLine(TUIMessageBean bean) {
        if (bean == null) return;
        // Each line is sender, colon, then display text. For example, sender u1 with text hi gives
        // "u1: hi".
        lines.add(bean.getSender() + ": " + bean.onGetDisplayString());
        // The refresh is posted to the UI thread so it works whichever thread the callback runs
        // on. It is skipped once the view or activity is gone.
        if (adapter != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the presenter's SDK listener together with the view, so messages stop arriving
        // once the panel is gone.
        if (presenter != null) presenter.destroy();
        super.onDestroyView();
    }
}
