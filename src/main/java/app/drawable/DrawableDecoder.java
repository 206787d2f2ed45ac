/*
 * Pass-through decoder: b accepts every source and options, and a ignores width, height and
 * options, returning the source drawable wrapped as a SimpleDrawableResource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements u0.e_2<Drawable, Drawable> {

    @Nullable
    @Override
    public Resource<Drawable> a(@NonNull Drawable source, int width,
                                int height, @NonNull u0.d_2 options) {
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean b(@NonNull Drawable source, @NonNull u0.d_2 options) {
        return true;
    }
}
