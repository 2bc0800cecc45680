/*
 * A list of Glide Encoder entries, each pairing a data class with the encoder for that class.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    /**
     * Kept in insertion order, so any scan over it meets earlier registrations first.
     */
    public final List<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> resourceClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> resourceClass, @NonNull Encoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
