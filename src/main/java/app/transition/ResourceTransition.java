/*
 * Glide Transition as handed to ResourceTarget subclasses; wrap adapts any Glide Transition.
 */
package app.transition;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

/**
 * wrap returns null for null and returns a transition that already implements this interface
 * unchanged. Any other transition gets an anonymous adapter whose transition call forwards the
 * same arguments to it and returns its result.
 */
public interface ResourceTransition<R> extends Transition<R> {

    @Nullable
    static <R> ResourceTransition<R> wrap(@Nullable final Transition<R> transition) {
        if (transition == null) {
            return null;
        }
        if (transition instanceof ResourceTransition) {
            return (ResourceTransition<R>) transition;
        }
        return new ResourceTransition<R>() {
            @Override
            public boolean transition(R current, ViewAdapter adapter) {
                return transition.transition(current, adapter);
            }
        };
    }
}
