/*
 * Confirmation dialog set up through chained setters that only store values. populate() must then
 * be called to copy the values into the layout's views, choose which buttons are visible and
 * attach click listeners, so changes made after populate appear only if it runs again. populate
 * returns at once when there is no activity. It swallows any exception, which leaves the remaining
 * steps undone.
 */
package dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anim.Rotate3dAnimation;
import app.util3.StringUtil;

public class ConfirmDialog extends Dialog {

    public String title;

    public String subtitle;

    public String content;

    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;

    public Activity activity;
    public boolean showIcon;
    /**
     * Defaults to true, so unless it is changed the confirm button shows and the cancel button is
     * hidden.
     */
    public boolean showButton = true;

    public ConfirmDialog(Activity activity) {
        super(activity, 2131886325);
        this.activity = activity;

        setContentView(2131493053);
    }

    public void populate() {
        if (this.activity == null) {
            return;
        }


        try {
            final Button confirmTextView = (Button) getWindow().findViewById(2131297148);
            final TextView subtitleTextView = (TextView) getWindow().findViewById(2131297149);
            TextView titleTextView = (TextView) getWindow().findViewById(2131297624);
            TextView iconTextView = (TextView) getWindow().findViewById(2131297620);
            TextView contentTextView = (TextView) getWindow().findViewById(2131297625);
            TextView cancelTextView = (TextView) getWindow().findViewById(2131297147);


            if (this.showIcon) {

                iconTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                iconTextView.setVisibility(View.INVISIBLE);
            }


            if (this.showButton) {
                cancelTextView.setVisibility(View.GONE);
                confirmTextView.setVisibility(View.VISIBLE);
            } else {
                cancelTextView.setVisibility(View.VISIBLE);
                confirmTextView.setVisibility(View.GONE);
            }

            // A non-empty subtitle hides the confirm button whatever showButton says and shows the
            // subtitle view instead.
            if (!StringUtil.isEmpty(this.subtitle)) {
                confirmTextView.setVisibility(View.GONE);
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(this.subtitle);
            }

            titleTextView.setText(this.title);
            contentTextView.setText(this.content);

            // 设置宽高
            Window window = getWindow();
            // Width is 80% of the display and height wraps the content; a 720-pixel-wide display
            // gives 576.
            Display display = this.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
            lp.width = (int) (display.getWidth() * 0.8F); // 宽度设置为屏幕的0.8
            window.setAttributes(lp);


            // Listeners are attached only if they were set before populate; a null listener leaves
            // its button without a handler.
            if (this.positiveListener != null) {
                confirmTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The caller's listener runs before the spin animation starts.
                        ConfirmDialog.this.positiveListener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);

                        // The pivot is the button's centre; for example, a 200x80 button pivots at
                        // (100, 40).
                        float pivotX = confirmTextView.getWidth() / 2.0f;
                        float pivotY = confirmTextView.getHeight() / 2.0f;
                        float distXY =0;

                        Animation mShowAnimation = new Rotate3dAnimation(1, 360f, 0.0f, pivotX, pivotY, distXY);
                        mShowAnimation.setDuration(500L);
                        mShowAnimation.setInterpolator(new LinearInterpolator());
                        mShowAnimation.setFillAfter(true);
                        // The rotation repeats without end; only the delayed clearAnimation below
                        // stops it, 100000 ms (100 seconds) after the click.
                        mShowAnimation.setRepeatCount(Animation.INFINITE);
                        confirmTextView.startAnimation(mShowAnimation);

                        // Handler() binds to the looper of the thread running the click, which is
                        // the main thread, so clearAnimation runs there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                confirmTextView.clearAnimation();
                            }
                        }, 100000L);
                    }
                });
            }

            if (this.negativeListener != null) {
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.this.negativeListener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // The close image always dismisses, whichever buttons are shown.
            ImageView closeImageView = (ImageView) getWindow().findViewById(2131296558);
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog.this.dismiss();
                }
            });

        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Setters return this so calls can be chained before populate.
     */
    public ConfirmDialog setShowButton(boolean showButton) {
        this.showButton = showButton;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ConfirmDialog setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public ConfirmDialog setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }
}
