/*
 * Sets up a string table sized from a requested capacity. The constructor rounds the capacity up
 * to a power of two and derives a bit count from a quarter of it. It allocates an int hash area
 * eight times that size and a String area twice that size, then builds a MapTable from them inside
 * an AtomicReference. create() supplies a capacity of 64 and an odd seed taken from the clock.
 * toString prints fixed zeros for every count.
 */
package util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentStringMap {

    public static final class MapTable {

        public MapTable(
                int size,
                int sharedMask,
                int tertiaryStart,
                int[] hash,
                String[] linked,
                int spillCount,
                int spillEnd
        ) {

        }
    }

    // ---------------------------------------------------------------------

    public ConcurrentStringMap(
            int initialSize,
            boolean shared,
            int seed,
            boolean intern
    ) {

        // Round the size up to a power of two, at least 16.
        if (initialSize < 16) {

            // For example, 10 becomes 16, while 16 itself passes both tests and is kept as is.
            initialSize = 16;

        } else if ((initialSize & initialSize - 1) != 0) {

            // Doubling from 16: a request of 100 goes 16, 32, 64, 128 and stops at 128.
            int size = 16;

            while (size < initialSize) {

                size += size;
            }

            initialSize = size;
        }

        int additionalPrimarySlots = initialSize >> 2;

        final int bits;
        {
            int size = additionalPrimarySlots;
            // With 128, a quarter is 32, which is under 64, so bits is 4; with 512 the quarter is
            // 128, giving 5.
            bits =
                    size < 64 ? 4 :
                            size <= 256 ? 5 :
                            size <= 1024 ? 6 :
                            7;
        }

        int[] hashArea =
                new int[initialSize << 3];

        String[] stringArea =
                new String[initialSize << 1];

        // For 128 the hash area holds 1024 ints, so spillCount is 896 and spillEnd is 1024.
        int spillCount =
                hashArea.length - initialSize;

        int spillEnd =
                hashArea.length;

        new AtomicReference<>(
                new MapTable(
                        initialSize,
                        0,
                        bits,
                        hashArea,
                        stringArea,
                        spillCount,
                        spillEnd
                )
        );
    }

    // ---------------------------------------------------------------------

    public static ConcurrentStringMap create() {

        long time =
                System.currentTimeMillis();

        int seed =
                (int) (time + (time >>> 32));

        // Setting the low bit makes the seed odd whatever the clock reads.
        seed |= 1;

        return new ConcurrentStringMap(
                64,
                true,
                seed,
                true
        );
    }

    // ---------------------------------------------------------------------

    @Override
    public String toString() {

        return String.format(
                "[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",

                ConcurrentStringMap.class.getName(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
    }

}
