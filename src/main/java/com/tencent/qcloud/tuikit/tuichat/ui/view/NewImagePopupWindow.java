/*
 * Shows a small image preview in a popup anchored to the bottom end of a given view. show() loads
 * the image path with Glide, places the popup, and schedules an automatic dismissal after ten
 * seconds. Tapping the preview hands the stored Uri to the registered OnHasPageClickListener and
 * closes the popup. The dismiss listener cancels the pending timer, so a manual or outside-touch
 * dismissal leaves no stale callback.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnHasPageClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;
import com.tencent.qcloud.tuikit.tuichat.util.JupmPageUtil;

public class NewImagePopupWindow extends PopupWindow {

    private Context mContext;
    private String mPath;
    private OnHasPageClickListener mItemClickListener;
    private ImageView ivImage;
    private Uri uriImage;

    /**
     * The handler and runnable are public and shared across calls; the runnable only dismisses
     * this popup.
     */
    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    /**
     * The path given here is replaced by the one passed to show(), and the Uri is what the click
     * listener later receives.
     */
    public NewImagePopupWindow(Context context, String videoData, Uri uriImage) {
        super(context);
        this.mContext = context;
        this.mPath = videoData;
        this.uriImage = uriImage;
        initView();
    }

    private void initView() {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.popup_new_one_image, null);
        ivImage = parent.findViewById(R.id.iv_image);
        parent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setItemClickListener must be called before the user can tap, since the
                        // listener is invoked without a null check.
                        mItemClickListener.onClickOneImage(uriImage);
                        dismiss();
                    }
                });

        this.setContentView(parent);
        // A null background leaves only the inflated layout visible.
        this.setBackgroundDrawable(null);
    }

    public void show(View view, String videoData) {
        mPath = videoData;
        Glide.with(mContext).load(videoData).into(ivImage);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // x is 20 px in from the end edge and y is 200 px plus 240 dp up from the bottom, measured
        // relative to the window that holds the anchor view.
        showAtLocation(view, Gravity.END | Gravity.BOTTOM, 20,200+ SelectTextHelper.dp2px(240));
        // The ten-second timer is posted on every show, and the dismiss listener below removes it.
        handler.postDelayed(runnable,10*1000);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
            }
        });

        // The shown path is recorded through JupmPageUtil once the popup is on screen.
        JupmPageUtil.saveState(videoData);
    }

    public void setItemClickListener(OnHasPageClickListener listener) {
        mItemClickListener = listener;
    }
}
