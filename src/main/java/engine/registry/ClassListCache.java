/*
 * Caches lists of classes keyed by a resource, data and transcode class triple; every read and
 * write locks the map.
 */
package engine.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.io.MultiClassKey;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> getClasses(@NonNull Class<?> resourceClass, @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
        // Taking the key with getAndSet(null) gives this thread sole use of it. A concurrent
        // caller finds null and builds its own key, and the key goes back to keyRef only after the
        // read.
        MultiClassKey key = this.keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, transcodeClass);
        } else {
            key.set(resourceClass, dataClass, transcodeClass);
        }
        List<Class<?>> result;
        synchronized (this.cache) {
            result = this.cache.get(key);
        }
        this.keyRef.set(key);
        return result;
    }

    public void putClasses(@NonNull Class<?> resourceClass, @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> classes) {
        synchronized (this.cache) {
            // A fresh key is stored, since the recycled lookup key is re-set on every getClasses
            // call.
            this.cache.put(new MultiClassKey(resourceClass, dataClass, transcodeClass), classes);
        }
    }
}
