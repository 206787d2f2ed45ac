/*
 * Hosts a group chat in a bottom-anchored window that takes 90% of the display height. initChat
 * rejects non-group chat info with a toast. For group chats it builds a TUIGroupChatFragment
 * carrying the info under "chatInfo", attaches a GroupChatPresenter whose listeners are set up
 * first, and swaps the fragment into empty_view.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

public class TUIGroupChatPopuActivity extends TUIBaseChatActivity {
    private static final String TAG = TUIC2CChatActivity.class.getSimpleName();

    private TUIGroupChatFragment chatFragment;
    private GroupChatPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init group chat failed.");
            return;
        }
        // The cast relies on the isGroupChat check above passing only for group chat info.
        GroupInfo groupInfo = (GroupInfo) chatInfo;
        chatFragment = new TUIGroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", groupInfo);
        chatFragment.setArguments(bundle);

        presenter = new GroupChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the swap proceed even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(null);
        //设置宽度
        Display display = getWindowManager().getDefaultDisplay();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 is MATCH_PARENT for the width; the height is 90% of the display, e.g. a 2000 px
        // display gives 1800 px.
        getWindow().setLayout(-1, (int) (display.getHeight() * 0.9));
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
