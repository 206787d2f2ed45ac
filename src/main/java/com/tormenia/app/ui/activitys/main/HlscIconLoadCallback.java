/*
 * Handles the first icon image: it adds the image as a 500 ms frame to the activity's current
 * AnimationDrawable, then loads icon2 at 30 dp. That second image goes to HlscIconFrameCallback,
 * which adds it and starts the animation.
 */
package com.tormenia.app.ui.activitys.main;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.bean.HlscIconInfo;

import app.util2.DensityUtil;
import app.util2.ImageLoader;

public class HlscIconLoadCallback implements ImageLoader.ImageLoadListener {

    public final HomeActivity activity;
    public final HlscIconInfo info;


    public HlscIconLoadCallback(HomeActivity activity, HlscIconInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onImageReady(@NonNull Drawable drawable) {
        activity.mAnimationDrawable.addFrame(drawable, 500);
        ImageLoader.INSTANCE.loadImage(info.icon2, DensityUtil.dip2px(activity, 30), new HlscIconFrameCallback(this));
    }
}
