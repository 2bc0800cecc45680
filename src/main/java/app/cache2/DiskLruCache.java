/*
 * Declares a cache type with a key pattern, four entry-state words and get, edit, close and flush
 * methods, plus nested Snapshot and Editor types; the only fields it holds itself are these
 * constants.
 */
package app.cache2;

import okio.Sink;
import okio.Source;

import java.io.Closeable;
import java.io.Flushable;
import java.util.List;

public final class DiskLruCache implements Closeable, Flushable {

    /**
     * Keys must be 1 to 120 characters of lowercase letters, digits, underscore or hyphen; for
     * example "page_42" matches, while "Page" or a 121-character key does not.
     */
    public static final kotlin.text.Regex LEGAL_KEY_PATTERN =
            new kotlin.text.Regex("[a-z0-9_-]{1,120}");

    public static final String CLEAN = "CLEAN";
    public static final String DIRTY = "DIRTY";
    public static final String REMOVE = "REMOVE";
    public static final String READ = "READ";

    public final Snapshot get(String key) {
        throw null;
    }

    public final Editor edit(String key, long expectedSequenceNumber) {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public void flush() {
        throw null;
    }

    public final class Snapshot implements Closeable {
        public String key;
        public long length;
        public List<Source> sources;

        public DiskLruCache cache;

        @Override
        public void close() {
            throw null;
        }
    }

    public final class Editor {

        public final void commit() {
            throw null;
        }

        public final void abort() {
            throw null;
        }

        public final Sink newSink(int index) {
            throw null;
        }
    }
}
