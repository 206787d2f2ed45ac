/*
 * Draws a banner page indicator: the current page is a filled rounded bar, and every other page is
 * a hollow stroked circle, laid out left to right in page order. onDraw walks the pages and
 * advances a running x offset by each shape's width plus the configured spacing. onMeasure
 * reserves exactly that total width. All sizes are dp values converted once, when the fields are
 * initialised, using the display density.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class MyDrawableIndicator extends BaseIndicator {
    /**
     * With density 2.0 the bar is 16 px wide and 6 px tall, and the circle is 6 px across with a 2
     * px stroke.
     */
    private int rectHeight = dpToPx(3);
    private int rectWidth = dpToPx(8);

    private int circleDiameter = dpToPx(3);
    private int strokeWidth = dpToPx(1);

    /**
     * At density 2.0 the normal radius is (6 + 2) / 2 = 4 px and the selected radius is 6 / 2 = 3
     * px; the bar uses the selected radius for its rounded corners.
     */
    private int mNormalRadius = (circleDiameter + strokeWidth) / 2;
    private int mSelectedRadius = rectHeight / 2;
    private int maxRadius = Math.max(mSelectedRadius, mNormalRadius);

    public MyDrawableIndicator(Context context) {
        this(context, null);
    }

    public MyDrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page nothing is drawn, because a single dot tells the user nothing.
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            float radius = 0;
            if (config.getCurrentPosition() == i) {     // current position
                mPaint.setColor(config.getSelectedColor());
                mPaint.setStyle(Paint.Style.FILL);
                radius = mSelectedRadius;
                // The bar is centred vertically; the int division drops half a pixel when the
                // height difference is odd.
                RectF rect = new RectF(left, (getHeight() - rectHeight)/2, left + rectWidth, (getHeight() + rectHeight)/2);
                canvas.drawRoundRect(rect, radius, radius, mPaint);
                left += rectWidth + config.getIndicatorSpace();
            } else {
                mPaint.setColor(config.getNormalColor());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(strokeWidth);
                // The stroke is centred on the radius, so radius = (diameter - stroke) / 2 keeps
                // the outer edge at diameter / 2; at density 2.0 that is 2 px inside and 3 px
                // outside.
                radius = (circleDiameter - strokeWidth)/2.0F;
                // The centre sits radius + stroke/2 from left, which puts the circle's outer edge
                // exactly at left.
                canvas.drawCircle(left + radius + strokeWidth/2,getHeight() /2,radius, mPaint);
                left += circleDiameter + config.getIndicatorSpace();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Width is one bar plus (count - 1) circles and (count - 1) gaps; with 3 pages, a 10 px
        // gap and density 2.0 that is 16 + 20 + 12 = 48 px, and the height is max(6, 8) = 8 px.
        setMeasuredDimension(rectWidth + (count - 1) * config.getIndicatorSpace() + (count - 1) * circleDiameter, Math.max(rectHeight, circleDiameter + strokeWidth));
    }

    /**
     * Truncates rather than rounds, so 3 dp at density 1.5 gives 4 px, not 5.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
