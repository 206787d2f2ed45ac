/*
 * Bottom dialog that previews a bitmap and offers two share types plus cancel. The caller sets the
 * bitmap and listener. onCreate sizes the preview as a fraction of the screen, shows the bitmap
 * and wires the buttons. onClick reports type 1 or 2 and then dismisses.
 */
package com.tormenia.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tormenia.app.R;

import app.util2.ScreenUtil2;

public class ShareScreenshotDialog extends AppCompatDialog implements View.OnClickListener {
    public interface OnShareTypeSelectListener {
        void onShareTypeSelected(int type);
    }
    private Bitmap bitmap;
    private OnShareTypeSelectListener mListener;

    public ShareScreenshotDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnShareTypeSelectListener(OnShareTypeSelectListener listener) {
        this.mListener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        // Read only in onCreate, so a bitmap set after onCreate has run is not displayed.
        this.bitmap = bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_screenshot);
        ImageView iv = findViewById(R.id.iv_share_image);
        View tv_cancel = findViewById(R.id.tv_cancel);
        View tv_share_type_one = findViewById(R.id.tv_share_type_one);
        View tv_share_type_two = findViewById(R.id.tv_share_type_two);

        ViewGroup.LayoutParams params = iv.getLayoutParams();
        int width = ScreenUtil2.getScreenWidth(getContext());
        int height = ScreenUtil2.getScreenHeight(getContext());
        // A zero screen dimension skips resizing and leaves the preview at the size the layout
        // gives it.
        if (width != 0 && height != 0) {
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            float base = 0.58f;
            Context context = getContext();
            // Converts the screen height to dp so that the short-screen check does not depend on
            // density.
            int dpHeight = px2dp(context, height);

            // smaller preview on short screens
            if (dpHeight < 690) {
                base = 0.48f;
            }
            // Both sides use the same factor, so the preview keeps the screen's aspect ratio.
            // Example: 1080×2400 px at density 3 is 800 dp tall, so base stays 0.58 and the
            // preview is 626×1392 px.
            params.height = (int) (height * base);
            params.width = (int) (width * base);

            iv.setLayoutParams(params);
        }

        iv.setImageBitmap(bitmap);
        tv_cancel.setOnClickListener(this);
        tv_share_type_one.setOnClickListener(this);
        tv_share_type_two.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp. For example, 1000 px at density
        // 2.75 is 363.6 dp, which gives 364.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_type_one:
                if (mListener != null) {mListener.onShareTypeSelected(1);}
                break;
            case R.id.tv_share_type_two:
                if (mListener != null) {mListener.onShareTypeSelected(2);}
                break;
            default :
        }
        // Cancel and any other click also reach this dismiss. A share choice calls the listener
        // before it.
        dismiss();
    }
}
