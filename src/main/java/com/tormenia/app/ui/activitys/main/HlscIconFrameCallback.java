/*
 * Receives the second icon image in the chain that HomeActivity.renderHlscIcon starts. It appends
 * that drawable as a 500 ms frame after the first, puts the animation on the icon view, makes the
 * icon and its frame visible, starts the loop, and shows the badge count from the icon info.
 */
package com.tormenia.app.ui.activitys.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import app.util2.ImageLoader;

public class HlscIconFrameCallback implements ImageLoader.ImageLoadListener {

    /**
     * Gives access to both the activity and the icon info carried from the first step.
     */
    public final HlscIconLoadCallback loadCallback;

    public HlscIconFrameCallback(HlscIconLoadCallback loadCallback) {
        this.loadCallback = loadCallback;

    }

    @Override
    public void onImageReady(@NonNull Drawable drawable) {
        loadCallback.activity.mAnimationDrawable.addFrame(drawable, 500);
        loadCallback.activity.mIvMachineEnter.setImageDrawable(loadCallback.activity.mAnimationDrawable);
        loadCallback.activity.mIvMachineEnter.setVisibility(View.VISIBLE);
        loadCallback.activity.mFlMachineEnter.setVisibility(View.VISIBLE);
        loadCallback.activity.mAnimationDrawable.start();
        loadCallback.activity.showHlscBadge(loadCallback.info.badge);
    }

}
