package app.cache2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Copies each chunk read from upstream into cacheSink as it passes through. The done flag makes
 * sure the cache entry is finished or aborted only once, whichever happens first.
 */
public final class CacheWritingSource implements Source {
    public final BufferedSource upstream;
    public final CacheRequest editor;
    public final BufferedSink cacheSink;
    public boolean done;

    public CacheWritingSource(BufferedSource upstream,
                              CacheRequest editor,
                              BufferedSink cacheSink) {
        this.upstream = upstream;
        this.editor = editor;
        this.cacheSink = cacheSink;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            bytesRead = readUpstream(sink, byteCount);
        } catch (IOException e) {
            // A failed upstream read aborts the cache entry, unless it was already completed. The
            // original IOException is then rethrown unchanged.
            if (!done) {
                done = true;
                editor.abort();
            }
            throw sneakyThrow(e);
        }

        // A return of -1 ends the stream, and only then is cacheSink closed.
        if (bytesRead == -1) {
            if (!done) {
                done = true;
                cacheSink.close(); // The cache response is complete!
            }
            return -1;
        }

        // Copies bytesRead bytes starting at sink.size() - bytesRead. For example, with
        // sink.size() = 100 and bytesRead = 30, this copies 30 bytes from offset 70.
        sink.copyTo(cacheSink.getBuffer(), sink.size() - bytesRead, bytesRead);
        cacheSink.emitCompleteSegments();
        return bytesRead;
    }

    /** Reads from upstream; declares IOException so that it can be caught above. */
    private long readUpstream(Buffer sink, long byteCount) throws IOException {
        return upstream.read(sink, byteCount);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public void close() throws IOException {
        // The entry is aborted only if Util.discard returns false within 100 ms. upstream is closed
        // in every case.
        if (!done
                && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            done = true;
            editor.abort();
        }
        upstream.close();
    }
}
