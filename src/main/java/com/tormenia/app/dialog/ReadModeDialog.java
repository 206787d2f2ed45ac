/*
 * Bottom-sheet dialog that lets the user pick one of three reading modes, highlights the current
 * one and reports the choice to a listener. mMode is the shared state: setMode and onClick change
 * it, and switchMode repaints each row's text color, left icon and check mark from it. onCreate
 * must set the layout and look up the views before the first switchMode, and setMode repaints only
 * once those views exist. Every handled click ends by dismissing the dialog.
 */
package com.tormenia.app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.tormenia.app.R;

public class ReadModeDialog extends AppCompatDialog implements View.OnClickListener {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_SERIES = 2;
    public static final int MODE_THUMB = 3;

    /**
     * Starts at series, so a dialog shown without a call to setMode highlights that row.
     */
    private int mMode = MODE_SERIES;

    private View rly_mode_single;
    private View rly_mode_series;
    private View rly_mode_thumb;
    private View tv_cancel;

    private TextView tv_mode_single;
    private TextView tv_mode_series;
    private TextView tv_mode_thumb;

    private ImageView iv_mode_single, iv_mode_series, iv_mode_thumb;

    public ReadModeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        rly_mode_single = findViewById(R.id.rly_mode_single);
        rly_mode_series = findViewById(R.id.rly_mode_series);
        rly_mode_thumb = findViewById(R.id.rly_mode_thumb);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_mode_single = findViewById(R.id.tv_mode_single);
        tv_mode_series = findViewById(R.id.tv_mode_series);
        tv_mode_thumb = findViewById(R.id.tv_mode_thumb);

        iv_mode_single = findViewById(R.id.iv_mode_single);
        iv_mode_series = findViewById(R.id.iv_mode_series);
        iv_mode_thumb = findViewById(R.id.iv_mode_thumb);
    }

    private void initListener() {
        rly_mode_single.setOnClickListener(this);
        rly_mode_series.setOnClickListener(this);
        rly_mode_thumb.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_mode_layout);
        initView();
        initListener();
        switchMode();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    /**
     * Unknown values fall back to series, so setMode(7) behaves like setMode(MODE_SERIES). An
     * unchanged mode returns early with no repaint.
     */
    public void setMode(int mode) {
        if (mode != MODE_SINGLE && mode != MODE_SERIES && mode != MODE_THUMB) {
            mode = MODE_SERIES;
        }
        if (mMode == mode) return;
        mMode = mode;
        // rly_mode_single is assigned only in initView, so null means onCreate has not run yet.
        // The new mode is then only stored, and onCreate paints it through its own switchMode
        // call.
        if (rly_mode_single != null) {
            switchMode();
        }
    }

    private void switchMode() {
        Context context = getContext();
        int colorPrimary = ContextCompat.getColor(context, R.color.color_007aff);
        int colorFontPrimaryDark90 = ContextCompat.getColor(context, R.color.color_font_primary_dark_90);

        // Each of the three blocks does the same work for one row. Because mMode matches at most
        // one constant, at most one row gets the highlight color, the _1 icon and a visible check
        // image. The others get the _0 icon and their check image is gone.
        boolean checked = mMode == MODE_SINGLE;
        tv_mode_single.setTextColor(checked ? colorPrimary : colorFontPrimaryDark90);
        Drawable iconSingle = ContextCompat.getDrawable(context, checked ? R.drawable.icon_read_mode_single_1 : R.drawable.icon_read_mode_single_0);
        if (iconSingle != null) {
            // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds
            // are set to the icon's minimum size first. A freshly loaded drawable has empty bounds
            // and would not show.
            iconSingle.setBounds(0, 0, iconSingle.getMinimumWidth(), iconSingle.getMinimumHeight());
        }
        tv_mode_single.setCompoundDrawables(iconSingle, null, null, null);
        iv_mode_single.setVisibility(checked ? View.VISIBLE : View.GONE);

        checked = mMode == MODE_SERIES;
        tv_mode_series.setTextColor(checked ? colorPrimary : colorFontPrimaryDark90);
        Drawable iconSeries = ContextCompat.getDrawable(context, checked ? R.drawable.icon_read_mode_series_1 : R.drawable.icon_read_mode_series_0);
        if (iconSeries != null) {
            iconSeries.setBounds(0, 0, iconSeries.getMinimumWidth(), iconSeries.getMinimumHeight());
        }
        tv_mode_series.setCompoundDrawables(iconSeries, null, null, null);
        iv_mode_series.setVisibility(checked ? View.VISIBLE : View.GONE);

        checked = mMode == MODE_THUMB;
        tv_mode_thumb.setTextColor(checked ? colorPrimary : colorFontPrimaryDark90);
        Drawable iconThumb = ContextCompat.getDrawable(context, checked ? R.drawable.icon_read_mode_thumb_1 : R.drawable.icon_read_mode_thumb_0);
        if (iconThumb != null) {
            iconThumb.setBounds(0, 0, iconThumb.getMinimumWidth(), iconThumb.getMinimumHeight());
        }
        tv_mode_thumb.setCompoundDrawables(iconThumb, null, null, null);
        iv_mode_thumb.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public interface OnReadModeSelectListener {
        void onModeSelected(int mode);
    }

    private OnReadModeSelectListener mOnReadModeSelectListener;
    public void setOnReadModeSelectListener(OnReadModeSelectListener listener) { mOnReadModeSelectListener = listener; }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rly_mode_single:
                // Repaints only when the mode actually changes, but the listener hears about the
                // selection on every tap.
                if (mMode != MODE_SINGLE) {
                    mMode = MODE_SINGLE;
                    switchMode();
                }
                if (mOnReadModeSelectListener != null) {
                    mOnReadModeSelectListener.onModeSelected(MODE_SINGLE);
                }
                break;
            case R.id.rly_mode_series:
                if (mMode != MODE_SERIES) {
                    mMode = MODE_SERIES;
                    switchMode();
                }
                if (mOnReadModeSelectListener != null) {
                    mOnReadModeSelectListener.onModeSelected(MODE_SERIES);
                }
                break;
            case R.id.rly_mode_thumb:
                if (mOnReadModeSelectListener != null) {
                    mOnReadModeSelectListener.onModeSelected(MODE_THUMB);
                }
                break;
            default :
                break;
        }
        // Runs after every branch, so cancel and each selection all close the dialog.
        dismiss();
    }
}
