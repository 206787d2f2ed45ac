/*
 * Shows a centered confirmation dialog with a confirm and a cancel action, and reports
 * confirmation to a listener supplied by the caller. onCreate sets the content view, then looks up
 * the two buttons and wires them to onClick, so initView has to run before initListener. The
 * window is then sized to three quarters of the screen width.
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

public class ChangeBindPhoneDialog extends AppCompatDialog implements View.OnClickListener{
    private View tv_bind_change_phone;
    private View tv_cancel;

    private OnChangeBindPhoneListener mOnChangeBindPhoneListener;
    /**
     * May be set before or after the dialog is shown, because onClick reads the field at click
     * time and skips the call when it is null.
     */
    public void setOnChangeBindPhoneListener(OnChangeBindPhoneListener listener) {mOnChangeBindPhoneListener = listener; }

    public ChangeBindPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        tv_bind_change_phone = findViewById(R.id.tv_bind_change_phone);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        tv_bind_change_phone.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since findViewById finds these views only once the layout is
        // set.
        setContentView(R.layout.change_bind_phone_layout);
        initView();
        initListener();

        Window window = getWindow();
        if (window != null) {
            int screenWidth = ScreenUtil2.getScreenWidth(getContext());
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // For example, a 1080 px wide screen gives an 810 px wide dialog, and the height
            // follows the content.
            params.width = (int) (screenWidth * 0.75f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_change_phone:
                if (mOnChangeBindPhoneListener != null) {
                    mOnChangeBindPhoneListener.onConfirm();
                }
                // The dialog is dismissed after the listener returns, whether or not a listener
                // was set.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default :
                break;
        }

    }

    public interface OnChangeBindPhoneListener {
        void onConfirm();
    }
}
