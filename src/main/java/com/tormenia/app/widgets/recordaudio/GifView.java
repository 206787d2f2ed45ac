/*
 * Image view used to show an animated GIF; the drawable set on it is started when it animates.
 */
package com.tormenia.app.widgets.recordaudio;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifView extends AppCompatImageView {
    public GifView(Context context) { super(context); }

    public GifView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
    }
}
