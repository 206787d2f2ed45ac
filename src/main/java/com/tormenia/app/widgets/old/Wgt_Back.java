/*
 * Back button of the old page headers: a click finishes the hosting activity.
 */
package com.tormenia.app.widgets.old;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Wgt_Back extends FrameLayout {
    public Wgt_Back(Context context) { this(context, null); }

    public Wgt_Back(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }
}
