/*
 * Caches q_2 values by a data, resource and transcode class triple, under a lock on the map.
 * Lookups borrow one recycled MultiClassKey from keyRef, whereas stores insert a new key, since
 * later lookups re-set the recycled one.
 */
package engine.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.q_2;

import transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.io.MultiClassKey;

public class DecodePathCache {
    public static final q_2<?, ?, ?> EMPTY_PATH = new q_2(Object.class, Object.class, Object.class, Collections.singletonList(new com.bumptech.glide.load.engine.g_2(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(), null)), null);
    public final ArrayMap<MultiClassKey, q_2<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    @Nullable
    public <Data, TResource, Transcode> q_2<Data, TResource, Transcode> getDecodePath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = getLookupKey(dataClass, resourceClass, transcodeClass);
        q_2<?, ?, ?> value;
        synchronized (this.cache) {
            value = this.cache.get(key);
        }
        // The key is parked only after the map read. Other threads that find keyRef null build
        // their own key, so none of them can re-set this one mid-lookup.
        this.keyRef.set(key);
        return (q_2<Data, TResource, Transcode>) value;
    }

    public final MultiClassKey getLookupKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = this.keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void putDecodePath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable q_2<?, ?, ?> decodePath) {
        synchronized (this.cache) {
            ArrayMap<MultiClassKey, q_2<?, ?, ?>> arrayMap = this.cache;
            MultiClassKey multiClassKey = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            // Storing EMPTY_PATH for null lets getDecodePath return a non-null marker for a known
            // miss, while null still means the triple was never stored; isEmptyPath tests for that
            // marker.
            if (decodePath == null) {
                decodePath = EMPTY_PATH;
            }
            arrayMap.put(multiClassKey, decodePath);
        }
    }

    public boolean isEmptyPath(@Nullable q_2<?, ?, ?> result) {
        return EMPTY_PATH.equals(result);
    }
}
