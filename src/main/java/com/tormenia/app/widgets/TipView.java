/*
 * A LinearLayout that shows one centered line of text on a solid background, with the colors and
 * text read from XML attributes. The three-argument constructor reads them and then calls
 * initView, which builds the TextView from those fields, so the fields must be set first.
 */
package com.tormenia.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tormenia.app.R;

public class TipView extends LinearLayout {
    public Context context;
    public int backgroundColor;
    public int textColor;
    /**
     * Size in sp; no attribute sets it, and initView reads it only when it runs, so a later change
     * has no effect on an existing TextView.
     */
    public int textSize = 14;
    public String text;
    public TextView textView;
    public int displayDuration = 2000;

    public Handler handler = new Handler();

    public TipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each call adds another TextView; the constructor calls it once.
     */
    public final void initView() {
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(backgroundColor);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        this.addView(textView);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipView);
        // The background falls back to white and the text color to #666666. Missing text gives
        // null, which TextView shows as empty.
        backgroundColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        textColor = typedArray.getColor(2, Color.parseColor("#666666"));
        text = typedArray.getString(1);
        // A TypedArray must be recycled after reading so the shared instance can be reused.
        typedArray.recycle();

        initView();
    }
}
