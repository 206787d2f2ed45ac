/*
 * Loads images through Glide with a CornerTransform rounding radius, either into an ImageView or
 * as a Drawable passed to an ImageLoadListener. Requests use the application context, so they
 * follow the app's lifecycle rather than a screen's.
 */
package app.util2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tormenia.app.application.CJMLApplication
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform

/**
 * @Desc 图片unit
 */
object ImageLoader {

    fun loadImage(url: String?, radius: Float, loadImageListener: ImageLoadListener) {
        val drawableTransformationOptions = CornerTransform(CJMLApplication.instance, radius)
        // Original-size decoding skips downscaling to a target size, and the ALL disk cache
        // strategy keeps both the source and the transformed result.
        val requestOptions = RequestOptions().centerCrop()
            .transform(drawableTransformationOptions)
            .priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // DrawableTarget forwards only a successful result, so the listener hears nothing if the
        // load fails.
        Glide.with(CJMLApplication.instance).load(url).apply(requestOptions).into(DrawableTarget(loadImageListener))
    }

    /**
     * Glide handles the ImageView's sizing and clearing itself, with no listener involved.
     */
    fun displayRoundedImage(imageView: ImageView, filePath: String?, radius: Float) {
        val transformation = CornerTransform(CJMLApplication.instance, radius)
        val requestOptions = RequestOptions().centerCrop().transform(transformation)
        Glide.with(CJMLApplication.instance).load(filePath).apply(requestOptions).into(imageView)
    }

    /**
     * Bridges Glide's CustomTarget callbacks to an ImageLoadListener.
     */
    private class DrawableTarget(private val listener: ImageLoadListener) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            listener.onImageReady(resource)
        }

        /**
         * Left empty because this target keeps no reference to the drawable that would need
         * releasing.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    interface ImageLoadListener {
        fun onImageReady(drawable: Drawable)
    }
}
