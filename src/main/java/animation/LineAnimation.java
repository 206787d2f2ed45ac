/*
 * Fades a single line segment by interpolating its paint alpha over an Android Animation run. The
 * constructor stores the endpoints as offsets from their midpoint, setAlphaRange sets the fade
 * bounds and starts the animation, applyTransformation updates the paint each frame, and draw
 * strokes the segment.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    public final Paint paint = new Paint();

    public PointF startPoint, endPoint;
    public PointF midPoint;

    public int index;
    public float startOffset;
    public float startAlpha = 1;
    public float endAlpha = 0.4f;

    public LineAnimation(int index, PointF start, PointF end, int color, int strokeWidth) {
        this.index = index;

        // Endpoints are kept relative to the midpoint; for start (0,0) and end (10,4), midPoint is
        // (5,2) and the stored offsets are (-5,-2) and (5,2).
        midPoint = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        this.startPoint = new PointF(start.x - midPoint.x, start.y - midPoint.y);
        this.endPoint = new PointF(end.x - midPoint.x, end.y - midPoint.y);


        setColor(color);
        setStrokeWidth(strokeWidth);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear fade: with the defaults 1 and 0.4 at time 0.5, alpha is 0.7, which gives paint
        // alpha 178.
        float alpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
        setAlphaValue(alpha);
    }

    /**
     * 设置每条line的偏移时间
     */
    public void randomizeStartOffset(int maxOffset) {
        Random random = new Random();
        // nextInt(maxOffset) yields 0 to maxOffset-1, so the offset falls in 1..maxOffset;
        // maxOffset must be positive.
        this.startOffset = -random.nextInt(maxOffset) + maxOffset;
    }

    public void setAlphaRange(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        super.start();
    }


    public void draw(Canvas canvas) {
        // Coordinates are midpoint-relative, so the segment is centred on the canvas origin unless
        // the canvas is translated by midPoint first.
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    public void setAlphaValue(float alpha) {
        int colorAlpha = (int) (255 * alpha);
        paint.setAlpha(colorAlpha);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }
}
