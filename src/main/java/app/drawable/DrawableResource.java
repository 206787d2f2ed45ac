/*
 * Base Glide resource holding one drawable, checked at construction; initialize prepares the
 * underlying bitmap or first GIF frame for drawing, and get returns copies built from the
 * drawable's constant state.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.io.ScanSaveConfig;

/**
 * A {@link Resource} wrapping a {@link android.graphics.drawable.Drawable}.
 *
 * @param <T> The type of wrapped {@link android.graphics.drawable.Drawable}.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>,
        Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) ScanSaveConfig.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // newDrawable yields a separate object sharing the underlying state, so callers changing
        // bounds or alpha don't affect each other; without a constant state the wrapped drawable
        // itself is shared.
        return (T) (constantState == null ? drawable : constantState.newDrawable());
    }
}
