package app.cache2;

import hh.j_2;

import coroutine.intrinsics.a0_2;
import coroutine.intrinsics.b0_2;
import coroutine.intrinsics.e_2;
import coroutine.intrinsics.g_2;
import coroutine.intrinsics.h_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.cache2.c_2;

/**
 * Copies each chunk read from upstream into cacheSink as it passes through. The done flag makes
 * sure the cache entry is finished or aborted only once, whichever happens first.
 */
public final class CacheWritingSource implements a0_2 {
    public final h_2 upstream;
    public final c_2 editor;
    public final g_2 cacheSink;
    public boolean done;

    public CacheWritingSource(h_2 upstream,
                              c_2 editor,
                              g_2 cacheSink) {
        this.upstream = upstream;
        this.editor = editor;
        this.cacheSink = cacheSink;
    }

    @Override
    public long I4(e_2 sink, long byteCount) {
        long bytesRead;
        j_2.e(sink, "sink");
        try {
            bytesRead = readUpstream(sink, byteCount);
        } catch (IOException e) {
            // A failed upstream read aborts the cache entry, unless it was already completed. The
            // original IOException is then rethrown unchanged.
            if (!done) {
                done = true;
                editor.a();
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

        // Copies bytesRead bytes starting at sink.s - bytesRead. For example, with sink.s = 100
        // and bytesRead = 30, this copies 30 bytes from offset 70.
        sink.c(cacheSink.a0(), sink.s - bytesRead, bytesRead);
        cacheSink.d2();
        return bytesRead;
    }

    /** Reads from upstream; declares IOException so that it can be caught above. */
    private long readUpstream(e_2 sink, long byteCount) throws IOException {
        return upstream.I4(sink, byteCount);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public b0_2 b0() {
        return upstream.b0();
    }

    @Override
    public void close() throws IOException {
        // The entry is aborted only if xh.d_2.g returns false within 100 ms. upstream is closed in
        // every case.
        if (!done
                && !xh.d_2.g(this, 100, TimeUnit.MILLISECONDS)) {
            done = true;
            editor.a();
        }
        upstream.close();
    }
}
