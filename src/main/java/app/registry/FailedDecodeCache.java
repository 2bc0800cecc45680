/*
 * Maps a MultiClassKey to a list of classes, with an atomic holder for a single key.
 */
package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class FailedDecodeCache {
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    public final ArrayMap<MultiClassKey, List<Class<?>>> failedClassesByKey =
            new ArrayMap<>();
}
