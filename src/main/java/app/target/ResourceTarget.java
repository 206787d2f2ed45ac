/*
 * Glide custom target whose ready callback receives the transition as a ResourceTransition;
 * clearing the load needs no work since subclasses keep no view.
 */
package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.transition.ResourceTransition;

/**
 * Subclasses implement the overload that takes a ResourceTransition, while Glide calls the
 * Transition overload. That overload passes the transition through ResourceTransition.wrap and
 * forwards the result. The unchecked casts in wrap only adjust the generic type to fit wrap's
 * signature. A null transition stays null. The two constructors mirror CustomTarget's: one uses
 * the default size, the other a fixed width and height.
 */
public abstract class ResourceTarget<R> extends CustomTarget<R> {

    public ResourceTarget() {
        super();
    }

    public ResourceTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(@NonNull R resource, @Nullable ResourceTransition<? super R> transition);

    @Override
    public void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition) {
        onResourceReady(resource, wrap(transition));
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceTransition<? super T> wrap(Transition<? super T> transition) {
        return (ResourceTransition<? super T>) ResourceTransition.wrap((Transition<Object>) transition);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
