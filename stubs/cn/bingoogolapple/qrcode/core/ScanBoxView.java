// Stand-in for BGAQRCode (not served by any registry): the scan frame drawn over the camera preview; only its width is set here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    private int rectWidth = 600;
    private final Paint paint = new Paint();

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public int getRectWidth() {
        return rectWidth;
    }

    /** The frame rectangle, centred in this view. */
    public Rect getFramingRect() {
        int w = Math.min(rectWidth, getWidth() > 0 ? getWidth() : rectWidth);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - w) / 2;
        return new Rect(left, top, left + w, top + w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getFramingRect(), paint);
    }
}
