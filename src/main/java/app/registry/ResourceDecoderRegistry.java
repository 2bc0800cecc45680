/*
 * Groups decoder entries by bucket name. getOrCreateEntries registers a name on first use and
 * returns the stored list itself, so callers add entries to that list directly. getDecodersFor
 * walks the buckets in registration order and returns the distinct resource classes of every entry
 * that can accept the given data class and produce the requested type. Both methods synchronize on
 * the instance.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.option.ResourceDecoder;

/**
 * Holds {@link ResourceDecoder} entries grouped into named buckets, kept in the order the
 * buckets were first requested.
 */
public class ResourceDecoderRegistry {
    /**
     * Fixes the search order of the buckets; each name appears once, in the order it was first
     * requested.
     */
    public final List<String> bucketNames = new ArrayList<>();
    public final Map<String, List<DecoderEntry<?, ?>>> entriesByBucket = new HashMap<>();

    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getOrCreateEntries(@NonNull String bucketName) {
        // contains scans the list linearly, which keeps duplicates out of the bucket order.
        if (!bucketNames.contains(bucketName)) {
            bucketNames.add(bucketName);
        }

        List<DecoderEntry<?, ?>> entries = entriesByBucket.get(bucketName);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByBucket.put(bucketName, entries);
        }

        return entries;
    }

    public static class DecoderEntry<T, R> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> decoder;
        public final Class<R> resourceClass;

        public DecoderEntry(
                @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
                ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * For example, an entry for InputStream to Bitmap handles (BufferedInputStream, Object),
         * because it accepts any InputStream subtype and Bitmap is assignable to Object.
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getDecodersFor(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketNames) {
            List<DecoderEntry<?, ?>> entries = entriesByBucket.get(bucket);
            // A bucket can be named without yet having a list in the map, so it is skipped rather
            // than dereferenced.
            if (entries == null) {
                continue;
            }
            for (DecoderEntry<?, ?> entry : entries) {
                // The first bucket that yields a resource class decides its position; later
                // matches of the same class are skipped.
                if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    // handles has already checked that the entry's resource class is assignable to
                    // R, which backs this unchecked cast.
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }
}
