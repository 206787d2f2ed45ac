// Stand-in for TUIKit core's GlideEngine (not served by any registry): loads images into views and drawables through the served Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tuicore.TUIConfig;

public class GlideEngine {

    public interface LoadDrawableListener {
        void onLoadSuccess(Drawable drawable);

        void onLoadFailed();
    }

    public static void loadImage(ImageView imageView, Object uri) {
        if (imageView == null) return;
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void getLoadImageDrawable(String url, final LoadDrawableListener listener) {
        Context context = TUIConfig.getAppContext();
        if (context == null) {
            if (listener != null) listener.onLoadFailed();
            return;
        }
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (listener != null) listener.onLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) listener.onLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
