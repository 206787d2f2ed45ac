/*
 * Keeps data classes paired with encoders in registration order. A lookup returns the encoder of
 * the first entry whose class equals, or is a supertype of, the requested one, or null if none
 * does. Registration and lookup share the instance lock.
 */
package engine.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import load.Encoder;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <Data> void register(@NonNull Class<Data> dataClass, @NonNull Encoder<Data> encoder) {
        entries.add(new EncoderEntry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <Data> Encoder<Data> getEncoder(@NonNull Class<Data> dataClass) {
        int size = entries.size();
        // The size read once stays valid, because register needs the same lock and cannot add
        // entries during the loop.
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                return (Encoder<Data>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
