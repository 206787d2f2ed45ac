/*
 * Shows a centered yes/no dialog and notifies a listener only when the confirm view is tapped.
 * onCreate sets the layout, finds the confirm and cancel views and attaches onClick to both, in
 * that order, then sizes the window to three quarters of the screen width with height wrapping the
 * content.
 */
package com.tormenia.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tormenia.app.R;

import app.util2.ScreenUtil2;

public class LogoutConfirmDialog extends AppCompatDialog implements View.OnClickListener {
    private View tv_confirm;
    private View tv_cancel;

    private OnLogoutConfirmListener mOnLogoutConfirmListener;
    /**
     * Read only inside onClick, so it can be replaced at any time. A null listener makes confirm
     * act like cancel.
     */
    public void setOnLogoutConfirmListener(OnLogoutConfirmListener listener) {mOnLogoutConfirmListener = listener; }

    public LogoutConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in initView returns these views only after this call. Running initView
        // first would leave both fields null and crash initListener.
        setContentView(R.layout.logout_confirm_layout);
        initView();
        initListener();

        Window window = getWindow();
        if (window != null) {
            int screenWidth = ScreenUtil2.getScreenWidth(getContext());
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The float product is truncated. For example, a 720 px screen gives 540 px, and a
            // 1081 px screen gives 810 px.
            params.width = (int) (screenWidth * 0.75f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mOnLogoutConfirmListener != null) {
                    mOnLogoutConfirmListener.onConfirm();
                }
                // Both confirm and cancel close the dialog. Confirm calls the listener first.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default :
                break;
        }

    }

    public interface OnLogoutConfirmListener {
        void onConfirm();
    }
}
