/*
 * Scan frame of the live VIN scanner (activity_scan_vin_cjml): dims the screen outside a wide
 * centred strip and outlines the strip; setVertical turns the strip upright.
 */
package com.telnero.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class VinScanRectView extends View {

    /**
     * Dim colour 0x80000000 is black at about half opacity, so the camera preview stays visible
     * behind the mask.
     */
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint();
    /**
     * getScanRect reads this on every call, so a change shows at the next draw; setVertical
     * invalidates to force that draw.
     */
    private boolean vertical = false;

    public VinScanRectView(Context context) {
        this(context, null);
    }

    public VinScanRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinScanRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x80000000);
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke is centred on the strip edges, so half of it lies inside the strip.
        framePaint.setStrokeWidth(4f);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        invalidate();
    }

    public boolean isVertical() {
        return vertical;
    }

    /** The strip: 90% of the width and 1/6 of it high (swapped when vertical), centred. */
    public Rect getScanRect() {
        int w = getWidth();
        int h = getHeight();
        int rw, rh;
        if (vertical) {
            // Upright strip, e.g. a 1080x1920 view: rh = 1728, rw = 288; integer division rounds
            // down.
            rh = h * 9 / 10;
            rw = rh / 6;
        } else {
            // Wide strip, e.g. 1080 wide: rw = 972, rh = 162, left = 54. Before layout the view is
            // 0x0, so the rect is empty at 0,0.
            rw = w * 9 / 10;
            rh = rw / 6;
        }
        int left = (w - rw) / 2;
        int top = (h - rh) / 2;
        return new Rect(left, top, left + rw, top + rh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getScanRect();
        int w = getWidth();
        int h = getHeight();
        // Full-width bands above and below, then side pieces only between top and bottom, so no
        // area is dimmed twice.
        canvas.drawRect(0, 0, w, r.top, maskPaint);
        canvas.drawRect(0, r.bottom, w, h, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, maskPaint);
        canvas.drawRect(r, framePaint);
    }
}
