/*
 * A bottom dialog that joins a group and then embeds that group's chat inside itself. onCreateView
 * inflates the layout and calls initview, which finds the title and close views before chat()
 * runs, because the join callbacks write to the title. chat() rebuilds a ChatInfo from the
 * arguments and asks the IM SDK to join that group. On success, or on error code 10013, it hands
 * the ChatInfo to initChat, which places a TUIGroupChatFragment into the empty_view container and
 * then refreshes the title with the server's group name. Missing arguments, no logged-in user or
 * unusable chat info dismiss the dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupSkipInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

public class TUIBottomSheetChatDialogFragment extends DialogFragment {
    private static final String TAG = TUIBottomSheetChatDialogFragment.class.getSimpleName();
    /**
     * Created in initChat, so it stays null until the join callback reaches that point.
     */
    private TUIGroupChatFragment chatFragment;

    private RelativeLayout mEmptyView;
    private TextView mTvChatName;
    private ImageView mIvClose;
    /**
     * Created in initChat, which calls initListener on it before handing it to the chat fragment.
     */
    private GroupChatPresenter presenter;

    private void chat() {
        Bundle bundle = getArguments();
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + bundle);
        // Both arguments and a logged-in user are required; if either is missing, the dialog
        // closes at once.
        if (bundle != null && TUILogin.isUserLogined()) {
            final ChatInfo chatInfo = getChatInfo();
            TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
            if (chatInfo != null) {
                // The answer comes by callback, so the title and the chat panel appear only after
                // the SDK responds.
                V2TIMManager.getInstance().joinGroup(chatInfo.getId(), "jiaqun", new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        // Error code 10013 is treated like success and opens the chat; any other
                        // error leaves the dialog open with no chat and no message.
                        if (code == 10013) {
                            mTvChatName.setText(chatInfo.getChatName());
                            initChat(chatInfo);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        mTvChatName.setText(chatInfo.getChatName());
                        initChat(chatInfo);
                    }
                });

            } else {
                ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
                TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Rebuilds the chat from argument keys: chatType 1 gives a plain ChatInfo, 2 gives a
     * GroupInfo, and any other value returns null. The caller must already have checked that the
     * arguments are not null.
     */
    private ChatInfo getChatInfo() {
        Bundle intent = getArguments();
        int chatType = intent.getInt("chatType", 0);
        ChatInfo mChatInfo;
        if (chatType == 1) {
            mChatInfo = new ChatInfo();
        } else if (chatType == 2) {
            mChatInfo = new GroupInfo();
        } else {
            return null;
        }
        // These fields are filled for both types, and the locate message is converted from the
        // serialized V2TIMMessage through ChatMessageBuilder.
        mChatInfo.setType(chatType);
        mChatInfo.setId(intent.getString("chatId"));
        mChatInfo.setChatName(intent.getString("chatName"));
        // 草稿内容
        DraftInfo draft = new DraftInfo();
        draft.setDraftText(intent.getString("draftText"));
        draft.setDraftTime(intent.getLong("draftTime", 0));
        mChatInfo.setDraft(draft);
        mChatInfo.setTopChat(intent.getBoolean("isTopChat", false));
        mChatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage)intent.getSerializable("locateMessage")));
        mChatInfo.setAtInfoList((List)intent.getSerializable("atInfoList"));
        mChatInfo.setAtSkinInfo((GroupSkipInfo)intent.getSerializable("atInfo"));
        mChatInfo.setFaceUrl(intent.getString("faceUrl"));
        // Group-only fields; the casts hold because chatType 2 created a GroupInfo above.
        if (chatType == 2) {
            ((GroupInfo)mChatInfo).setGroupName(intent.getString("groupName"));
            ((GroupInfo)mChatInfo).setGroupType(intent.getString("groupType"));
            ((GroupInfo)mChatInfo).setJoinType(intent.getInt("joinType", 0));
            ((GroupInfo)mChatInfo).setMemberCount(intent.getInt("memberCount", 0));
            ((GroupInfo)mChatInfo).setMessageReceiveOption(intent.getBoolean("receiveOption", false));
            ((GroupInfo)mChatInfo).setNotice(intent.getString("notice"));
            ((GroupInfo)mChatInfo).setOwner(intent.getString("owner"));
            ((GroupInfo)mChatInfo).setMemberDetails((List)intent.getSerializable("memberDetails"));
        }

        // An empty or missing chatId still yields null after all fields are set, which chat()
        // turns into a toast and a dismissal.
        if (TextUtils.isEmpty(mChatInfo.getId())) {
            return null;
        }
        return mChatInfo;
    }

    /**
     * When TUIChatUtils.isGroupChat rejects the type, this only logs and toasts an error, and the
     * dialog stays open with no chat panel.
     */
    private void initChat(ChatInfo chatInfo) {
        // 设置聊天面板
        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
            chatFragment = new TUIGroupChatFragment();
            Bundle bundle = new Bundle();
            GroupInfo groupInfo = (GroupInfo)chatInfo;
            bundle.putSerializable("chatInfo", groupInfo);
            bundle.putBoolean("innerGroup", true);
            chatFragment.setArguments(bundle);
            presenter = new GroupChatPresenter();
            presenter.initListener();
            chatFragment.setPresenter(presenter);
            // Replaces whatever is inside empty_view; commitAllowingStateLoss lets this run from
            // the SDK callback even after state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();

            List<String> groupIDList = new ArrayList<>();
            groupIDList.add(groupInfo.getId());
            // The name from the arguments is shown first, then this lookup overwrites it with the
            // server's group name, and an error keeps the first name.
            V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    // Only the first result is read, since exactly one ID was requested.
                    if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.size() <= 0) {
                        return;
                    }
                    V2TIMGroupInfo v2TIMGroupInfo = v2TIMGroupInfoResults.get(0).getGroupInfo();
                    mTvChatName.setText(v2TIMGroupInfo.getGroupName());
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        } else {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init group chat failed.");
        }
    }

    private void initview(View view) {
        mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
        mTvChatName = (TextView) view.findViewById(R.id.tv_chat_name);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        // chat() runs only after mTvChatName is found, because its callbacks set the title text.
        chat();
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TUIBottomSheetChatDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Integer math keeps 90% of the screen height, so 1920 / 10 * 9 gives 1728.
     */
    public int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels / 10 * 9; // 90%;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_bottom_sheet, container, false);
        initview(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // need to dynamically set their height
        Display d = getDialog().getWindow().getWindowManager().getDefaultDisplay(); // get screen width height
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Reapplied on every resume as full display width and 90% of the height at the bottom, so
        // a 2000-pixel display height gives 1800 pixels.
        params.height = (int) (d.getHeight() * 0.9);
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }
}
