// Stand-in for TUIKit core's CornerTransform (not served by any registry): a Glide transformation that rounds the corners by a radius in dp.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds all four corners alike; the real class can leave chosen corners square through
 * setExceptCorner, which this stub lacks.
 */
public class CornerTransform extends BitmapTransformation {

    private final int radiusPx;

    public CornerTransform(Context context, float radius) {
        radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return radiusPx <= 0 ? toTransform : TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return CornerTransform.class.getName().hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((CornerTransform.class.getName() + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
