/*
 * Screen for renaming a group. It reads a GroupInfo from the launching intent, prefills the edit
 * field with that object's introduction value, shows the group's face image, and sends the edited
 * text through GroupManagerPresenter when the confirm view is tapped. On success it updates the
 * local GroupInfo, tells the static listener the new name, and finishes; on error it stays open so
 * the user can retry. A text watcher keeps the delete icon visible only while the field has text.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.InputUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter;

public class GroupNameChangeActivity extends BaseLightActivity implements View.OnClickListener {
    private EditText editText;
    private TitleBarLayout titleBarLayout;
    private GroupInfo groupInfo;
    private GroupManagerPresenter presenter;
    /**
     * Static, so it is shared by every instance of this screen. It must be registered through
     * setOnGroupNameChangedListener before launch to be notified, and it stays set until it is
     * replaced.
     */
    private static OnGroupNameChangedListener changedListener;
    private ImageView mIvHeader;
    private TextView mTvMsgOk;
    private ImageView mIvDelete;
    private boolean isEditModel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_name);
        editText = findViewById(R.id.group_name_text);
        mIvHeader = findViewById(R.id.iv_header);
        mTvMsgOk = findViewById(R.id.tv_msg_ok);
        mIvDelete = findViewById(R.id.iv_delete);
        titleBarLayout = findViewById(R.id.group_notice_title_bar);
        // The caller must put a GroupInfo under the "groupInfo" extra; without it, the
        // getIntroduction call below throws.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        presenter = new GroupManagerPresenter();
        // The introduction value is what this screen treats as the current name. The cursor is
        // moved to the end so typing appends.
        if (!TextUtils.isEmpty(groupInfo.getIntroduction())) {
            editText.setText(groupInfo.getIntroduction());
            editText.setSelection(editText.getText().toString().length());
        }
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.modify_group_name), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        GlideEngine.loadImage(mIvHeader, groupInfo.getFaceUrl());
        // Sets the initial delete-icon state. After this, afterTextChanged keeps the icon in step
        // with edits.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            mIvDelete.setVisibility(View.VISIBLE);
        } else {
            mIvDelete.setVisibility(View.GONE);
        }
        mIvDelete.setOnClickListener(this);
        mTvMsgOk.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String et = editable.toString();
                if (TextUtils.isEmpty(et)) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    // Under 16 characters, the field's filters are replaced with
                    // InputUtil.getFilter(""). For example, typing a 5-character name reapplies it
                    // on every change, while at 16 or more characters the current filters stay as
                    // they are.
                    if (et.length() < 16) {
                        editText.setFilters(new InputFilter[]{InputUtil.getFilter("")});
                    }
                }
            }
        });
    }

    /**
     * Returns real screen height minus usable height, for example 2400 - 2280 = 120. When the real
     * height is not larger, it returns 0.
     */
    private int getNavigateBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return (realHeight > usableHeight) ? realHeight - usableHeight : 0;
    }

    /**
     * Decor height minus the visible frame's bottom minus the navigation bar height. For example,
     * 2400 - 1500 - 120 = 780, which is at least 0, so the result is true.
     */
    private boolean isSoftInputShown() {
        final View rootView = getWindow().getDecorView();
        int softKeyboardHeight = rootView.getHeight();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return softKeyboardHeight - r.bottom - getNavigateBarHeight() >= 0;
    }

    private void setGroupName(String name) {
        // An unchanged name sends no request: the screen stays open and shows no toast.
        if (TextUtils.equals(name, groupInfo.getIntroduction())) {
            return;
        }

        // The success path updates the in-memory GroupInfo so it matches the server, then
        // notifies, toasts and closes. The error path only toasts the code and message.
        presenter.modifyGroupName(groupInfo, name, 1, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                groupInfo.setIntroduction(name);
                if (changedListener != null) {
                    changedListener.onChanged(name);
                }
                ToastUtil.toastShortMessage(getResources().getString(R.string.modify_group_name_success));
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("modifyGroupNotice error , errCode " + errCode + " errMsg " + errMsg);
            }
        });
    }

    /**
     * Focus is requested first so the keyboard targets the field. It toggles only when
     * isSoftInputShown reports false, because toggling an open keyboard would hide it.
     */
    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!isSoftInputShown()) {
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * Hides the keyboard using the field's window token, then drops focus from the field.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    /**
     * Replaces any earlier listener. Passing null makes a successful rename skip the notification.
     */
    public static void setOnGroupNameChangedListener(OnGroupNameChangedListener listener) {
        changedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDelete) {
            // Clearing the text triggers afterTextChanged, which hides the delete icon.
            editText.setText("");
        } else if (v == mTvMsgOk) {
            String name = editText.getText().toString();
            // An empty name is ignored here, and an unchanged name is ignored in setGroupName, so
            // neither sends a request.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            setGroupName(name);
        }
    }

    /**
     * Receives the new name only after the server accepts the change.
     */
    public interface OnGroupNameChangedListener {
        void onChanged(String groupName);
    }
}
