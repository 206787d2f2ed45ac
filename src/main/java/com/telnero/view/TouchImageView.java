/*
 * Crop view of CropActivity: shows the picture fitted to the view, rotates it by quarter turns,
 * and hands back the picture as currently rotated.
 */
package com.telnero.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    private Bitmap bitmap;
    private int rotation;

    public TouchImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
    }

    /** Rotates the picture by the given degrees (negative turns left). */
    public void drawRotation(int degrees) {
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        setImageBitmap(CreatNewPhoto());
    }

    /** The picture turned by the current rotation. */
    public Bitmap CreatNewPhoto() {
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
