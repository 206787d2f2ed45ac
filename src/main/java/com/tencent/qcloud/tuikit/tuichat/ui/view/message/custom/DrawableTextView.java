/*
 * A TextView that centres its text together with one compound drawable by setting padding and
 * shifting the canvas. onDraw runs this adjustment before every normal draw.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Centers the text together with its compound drawable by padding and shifting the canvas
    private Canvas getTopCanvas(Canvas canvas) {

        Drawable[] drawables = getCompoundDrawables();
        if (drawables == null) {
            return canvas;
        }
        // The left drawable is preferred; without one, the right drawable (index 2) drives the
        // horizontal case.
        Drawable drawableLeft = drawables[0];
        if (drawableLeft == null) {
            drawableLeft = drawables[2];
        }
        if (drawableLeft != null) {
            float contentWidth = drawableLeft.getIntrinsicWidth() + getPaint().measureText(getText().toString()) + getCompoundDrawablePadding();
            // Padding pushes the content to the left edge, and the shift moves it right by half
            // the spare width. For example, width 200 and content 120 give right padding 80 and a
            // shift of 40, so the content spans 40 to 160.
            setPadding(0, 0, (int) (getWidth() - contentWidth), 0);
            canvas.translate((getWidth() - contentWidth) / 2, 0);

        } else {
            Drawable drawableTop = drawables[1];
            if (drawableTop == null) {
                drawableTop = drawables[3];
            }
            if (drawableTop == null) {
                return canvas;
            }
            float contentHeight = drawableTop.getIntrinsicHeight() + getPaint().getTextSize() + getCompoundDrawablePadding();
            // Top padding puts the content at the bottom, and the negative shift then lifts it by
            // half the spare height, which centres it vertically.
            setPadding(0, (int) (getHeight() - contentHeight), 0, 0);

            canvas.translate(0, (contentHeight - getHeight()) / 2);

        }
        return canvas;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(getTopCanvas(canvas));
    }
}
