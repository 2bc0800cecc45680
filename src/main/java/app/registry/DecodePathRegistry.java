/*
 * Keeps a cache of Glide LoadPaths keyed by MultiClassKey, together with a single holder for a
 * key. EMPTY_DECODE_PATH is built once per class load and shared by all instances. Its only
 * DecodePath has no decoders and uses UnitTranscoder, which hands the resource back unchanged.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Holds {@link LoadPath}s keyed by {@link MultiClassKey}, plus a shared empty path built
 * from {@link Object} types.
 */
public class DecodePathRegistry {

    public static final LoadPath<?, ?, ?> EMPTY_DECODE_PATH;

    /**
     * An ArrayMap keeps small maps compact; it is not synchronized, so callers must coordinate any
     * concurrent access.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> decodePaths =
            new ArrayMap<>();
    /**
     * Holds at most one MultiClassKey at a time, and it can be swapped atomically without locking
     * the map.
     */
    public final AtomicReference<MultiClassKey> currentKey =
            new AtomicReference<>();


    static {
        // With an empty decoder list this path has nothing to decode with, so it can only act as a
        // marker value.
        DecodePath<Object, Object, Object> decodePath =
                new DecodePath<>(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.emptyList(),
                        new UnitTranscoder<>(),
                        null);
        EMPTY_DECODE_PATH =
                new LoadPath<>(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.singletonList(decodePath),
                        null);
    }
}
