/*
 * Centered dialog that shows a VIN string set by the caller and offers a single analyze action.
 * The layout is set in the constructor, and onCreate fills the text, wires the click and sizes the
 * window. That makes setVin effective only if it is called before the dialog is first shown. A
 * click calls the optional AnalyzeCallback and then always dismisses the dialog.
 */
package com.tormenia.app.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tormenia.app.R;

public class VinFromClipboardDialog extends AppCompatDialog implements View.OnClickListener {

    private String mVin;
    private AnalyzeCallback mOnAnalyzeCallback;

    public VinFromClipboardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }


    public void setVin(String vin) {
        mVin = vin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvVin = findViewById(R.id.tv_vin);
        TextView tvAnalyze = findViewById(R.id.tv_analyze);
        // mVin is copied into the view only here; calling setVin after the dialog is created does
        // not update the text.
        tvVin.setText(mVin);
        tvAnalyze.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Width is four fifths of the shorter screen side, so it stays the same in either
            // orientation. For example, a 1080 by 2340 screen gives 1080 * 4 / 5 = 864 pixels.
            attributes.width = Math.min(metrics.widthPixels, metrics.heightPixels) * 4 / 5;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void init() {

        // Set in the constructor so that findViewById in onCreate finds the layout's views.
        setContentView(R.layout.dialog_vin_from_clipboard);


    }

    public void setOnAnalyzeCallback(AnalyzeCallback onAnalyzeCallback) {
        mOnAnalyzeCallback = onAnalyzeCallback;
    }

    @Override
    public void onClick(View v) {
        // The callback is optional; without one the click only dismisses the dialog.
        if (mOnAnalyzeCallback != null) {
            mOnAnalyzeCallback.onAnalyze();
        }
        dismiss();
    }

    public interface AnalyzeCallback {
        void onAnalyze();
    }
}
