/*
 * Home button of the old page headers: a click brings the main tab screen back to the front.
 */
package com.tormenia.app.widgets.old;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tormenia.app.ui.activitys.main.MainTabActivity;

public class Wgt_Home extends FrameLayout {
    public Wgt_Home(Context context) { this(context, null); }

    public Wgt_Home(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        });
    }
}
