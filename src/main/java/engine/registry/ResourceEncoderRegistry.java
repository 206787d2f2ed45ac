/*
 * Keeps resource classes paired with encoders in registration order. A lookup returns the encoder
 * of the first entry whose class equals, or is a supertype of, the requested one. Both methods
 * hold the instance lock.
 */
package engine.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import load.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        this.entries.add(new Entry<>(resourceClass, encoder));
    }

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        for (Entry<?> entry : this.entries) {
            // The first match wins, so an entry for Object added early shadows later, narrower
            // entries; when nothing matches, the method returns null.
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final ResourceEncoder<T> encoder;
        public final Class<T> resourceClass;

        public Entry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> candidate) {
            return this.resourceClass.isAssignableFrom(candidate);
        }
    }
}
