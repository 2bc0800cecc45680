package app.registry;

import androidx.collection.ArrayMap;

import app.result.ResultCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.CacheKey;

import app.resource.ProgressUpdate;
import app.resource.ResourcePath;

/**
 * Holds {@link ResourcePath}s keyed by {@link CacheKey}, plus a shared empty path built
 * from {@link Object} types.
 */
public class DecodePathRegistry {

    public static final ResourcePath<?, ?, ?> EMPTY_DECODE_PATH;

    /**
     * An unsynchronized ArrayMap, so callers must coordinate concurrent access.
     */
    public final ArrayMap<CacheKey, ResourcePath<?, ?, ?>> decodePaths =
            new ArrayMap<>();
    public final AtomicReference<CacheKey> currentKey =
            new AtomicReference<>();


    static {
        // The single step uses Object for every type, no further decoders, and a null final
        // argument. The empty path below wraps exactly this one step.
        ProgressUpdate<Object, Object, Object> decodePath =
                new ProgressUpdate<>(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.emptyList(),
                        new ResultCallback<>(),
                        null);
        EMPTY_DECODE_PATH =
                new ResourcePath<>(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.singletonList(decodePath),
                        null);
    }
}
