/*
 * Looks up a ResourceEncoder by resource type. getEncoder scans the entries in list order and
 * returns the first encoder whose registered type is the requested class or one of its supertypes,
 * or null when none matches.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.option.ResourceEncoder;

/**
 * Contains an ordered list of {@link ResourceEncoder ResourceEncoders}.
 */
public class ResourceEncoderRegistry {
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        for (EncoderEntry<?> entry : entries) {
            // The first match wins, so an entry registered for Object placed early would shadow
            // every later, more specific entry.
            if (entry.type.isAssignableFrom(resourceClass)) {
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> result = (ResourceEncoder<Z>) entry.encoder;
                return result;
            }
        }

        // Returns null rather than throwing, so callers have to handle an unencodable resource
        // type.
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> type, @NonNull ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
