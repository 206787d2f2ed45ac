/*
 * Stand-in for TUIKit TUIChat's GlideEnginePs: the PictureSelector (v2) image engine, loading
 * previews, folder covers and grid thumbnails with Glide.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEnginePs implements ImageEngine {
    private static GlideEnginePs instance;

    private GlideEnginePs() {
    }

    public static GlideEnginePs createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEnginePs.class) {
                if (instance == null) {
                    instance = new GlideEnginePs();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * This stub ignores longImageView and always loads into imageView. PictureSelector passes
     * longImageView so that the engine can show very tall images in it.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
