/*
 * Builds an empty string set. The constructor wraps, in an AtomicReference, a SetTable with size
 * and mask zero, 64 symbol slots and 32 buckets. create() supplies a seed derived from the clock.
 */
package util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentStringSet {

    // ------------------------------------------------------------------
    // Inner types
    // ------------------------------------------------------------------

    public static final class SetTable {

        public SetTable(
                int size,
                int mask,
                String[] symbols,
                SetBucket[] buckets
        ) {

        }
    }

    public static final class SetBucket {

    }

    // ------------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------------

    public ConcurrentStringSet(final int seed) {

        SetTable initial =
                new SetTable(
                        0,
                        0,
                        new String[1 << 6],
                        new SetBucket[1 << 5]
                );

        new AtomicReference<>(initial);

    }

    // ------------------------------------------------------------------
    // Factory
    // ------------------------------------------------------------------

    public static ConcurrentStringSet create() {
        final long now = System.currentTimeMillis();
        // Folding the high 32 bits of the millisecond time into the low ones uses the whole
        // timestamp, and setting the low bit at the call keeps the seed odd.
        final int seed = (int) (now + (now >>> 32));

        return new ConcurrentStringSet(seed | 1);
    }
}
