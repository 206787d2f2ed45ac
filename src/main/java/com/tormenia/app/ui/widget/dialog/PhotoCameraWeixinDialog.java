/*
 * Popup that offers cancel, goWx, select-picture and take-photo buttons and reports the choice
 * through ActionListener. A Runnable posted when the popup is built fires after 1500 ms if nothing
 * was chosen; it dismisses the popup and calls onSelectPicture. Every button click, and every
 * dismissal through the dismiss listener, first removes that pending Runnable, so at most one
 * callback fires per popup.
 */
package com.tormenia.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.tormenia.app.R;
import com.tormenia.app.databinding.DialogPhotoCameraWeixinBinding;

import razerdp.basepopup.BasePopupWindow;

public class PhotoCameraWeixinDialog extends BasePopupWindow {

    public ActionListener listener;
    public Handler handler = new Handler();

    // 1.5 秒内无操作时自动进入选择图片
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reads the listener field, which the constructor assigns before posting this
            // Runnable.
            dismiss(false);
            listener.onSelectPicture();
        }
    };

    public PhotoCameraWeixinDialog(Context context, @NonNull final ActionListener listener) {
        super(context);
        setContentView(R.layout.dialog_photo_camera_weixin);
        DialogPhotoCameraWeixinBinding binding = DialogPhotoCameraWeixinBinding.bind(getContentView());
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling any listener method.
                handler.removeCallbacks(runnable);
                dismiss();
            }
        });
        binding.goWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                dismiss(false);
                listener.onGoWeixin();
            }
        });
        binding.selectPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                dismiss(false);
                listener.onSelectPicture();
            }
        });
        binding.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                dismiss(false);
                listener.onTakePhoto();
            }
        });

        // Must be assigned before postDelayed so the timed Runnable never sees a null listener.
        this.listener = listener;
        handler.postDelayed(runnable, 1500);
        // Removes the timer however the popup closes, so a dismissed popup can no longer trigger
        // onSelectPicture.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
            }
        });
    }

    public interface ActionListener {
        void onGoWeixin();

        void onSelectPicture();

        void onTakePhoto();
    }
}
