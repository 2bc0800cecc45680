package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.CacheKey;

public class FailedDecodeCache {
    public final AtomicReference<CacheKey> keyHolder = new AtomicReference<>();

    /**
     * Maps each key to a list of classes. It is an unsynchronized ArrayMap.
     */
    public final ArrayMap<CacheKey, List<Class<?>>> failedClassesByKey =
            new ArrayMap<>();
}
