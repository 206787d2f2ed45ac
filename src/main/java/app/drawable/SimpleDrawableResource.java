/*
 * Concrete resource for any drawable: wrap turns null into null rather than a resource, the class
 * reported is the drawable's runtime class, and recycling is a no-op.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Resource} wrapping a {@link Drawable}.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Wraps a {@link Drawable} in a {@link Resource} or returns
     * {@code null} if {@code drawable} is {@code null}.
     *
     * @param drawable The Drawable to wrap
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        return null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates bytes as four per pixel, e.g. 100x50 gives 20000; a missing intrinsic size of
        // -1 on one side makes the product negative, and max clamps it to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
