/*
 * Stamps a drawable (the app logo) onto a copy of a bitmap: it is scaled to a fifth of the
 * bitmap's width and drawn semi-transparent in the bottom-right corner. Returns null when either
 * image is missing.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Draws on a mutable copy of src, so the caller's bitmap is not modified. The copy keeps src's
 * config, or uses ARGB_8888 when src reports none. A recycled src or a failed copy also returns
 * null. The mark keeps its aspect ratio when it reports an intrinsic size and is square otherwise;
 * the margin is a fortieth of the width, at least 1. Example: a 1000x800 bitmap and a 200x100 mark
 * give markW 200, markH 100 and margin 25, drawn into (775, 675, 975, 775). Alpha 160 of 255 goes
 * through a filtering Paint for bitmap drawables, or onto the drawable itself otherwise.
 */
public final class WatermarkUtils {

    private WatermarkUtils() {
    }

    public static Bitmap addWatermark(Context context, Bitmap src, int drawableRes) {
        if (context == null || src == null || src.isRecycled()) {
            return null;
        }
        Drawable mark = ContextCompat.getDrawable(context, drawableRes);
        if (mark == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap.Config config = src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap out = src.copy(config, true);
        if (out == null) {
            return null;
        }
        Canvas canvas = new Canvas(out);
        int markW = Math.max(1, w / 5);
        int iw = mark.getIntrinsicWidth();
        int ih = mark.getIntrinsicHeight();
        int markH = (iw > 0 && ih > 0) ? markW * ih / iw : markW;
        int margin = Math.max(1, w / 40);
        Rect dst = new Rect(w - margin - markW, h - margin - markH, w - margin, h - margin);
        if (mark instanceof BitmapDrawable && ((BitmapDrawable) mark).getBitmap() != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(160);
            canvas.drawBitmap(((BitmapDrawable) mark).getBitmap(), null, dst, paint);
        } else {
            mark.setBounds(dst);
            mark.setAlpha(160);
            mark.draw(canvas);
        }
        return out;
    }
}
