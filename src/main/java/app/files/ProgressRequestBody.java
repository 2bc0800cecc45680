/*
 * Streams a file as an OkHttp request body in 8192-byte reads and, before writing each read,
 * offers the percentage sent so far to a channel. The percentage divides the uploaded counter by
 * totalLength, or by the file's own length when totalLength is null. Starting uploaded at an
 * offset and giving a larger totalLength therefore reports progress within a bigger total. writeTo
 * mutates uploaded, so a second write continues from the count the first one left, and equals and
 * hashCode change after a write.
 */
package app.files;

import java.io.File;
import java.io.FileInputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import kotlinx.coroutines.channels.Channel;

public final class ProgressRequestBody extends RequestBody {
    public final File file;
    public final String content_type;
    public final Channel<Integer> progress;
    /**
     * Bytes counted as sent, starting from the constructor value; writeTo adds each read to it.
     */
    public long uploaded;
    /**
     * Denominator for the percentage; null means the file length read at write time.
     */
    public final Long totalLength;

    public ProgressRequestBody(File file, String content_type, Channel<Integer> progress, long uploaded, Long totalLength) {
        this.file = file;
        this.content_type = content_type;
        this.progress = progress;
        this.uploaded = uploaded;
        this.totalLength = totalLength;
    }

    // Applies the defaults selected by the bit mask: 8 for the uploaded count, 16 for the total length.
    public ProgressRequestBody(File file, String content_type, Channel progress, long uploaded, Long totalLength, int defaultsMask) {
        // Example: mask 24 sets both bits, giving uploaded 0 and totalLength null whatever values
        // were passed.
        this(file, content_type, progress, (defaultsMask & 8) != 0 ? 0L : uploaded, (defaultsMask & 16) != 0 ? null : totalLength);
    }

    public ProgressRequestBody(File file, String content_type, Channel<Integer> progress) {
        this(file, content_type, progress, 0L, null, 24);
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            Long totalLength = this.totalLength;
            // An empty file never reaches the division because the first read returns -1, but an
            // explicit totalLength of 0 with a non-empty file throws ArithmeticException.
            long total = totalLength != null ? totalLength.longValue() : this.file.length();
            byte[] buffer = new byte[8192];
            FileInputStream input = new FileInputStream(this.file);
            try {
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Uses the count before this read, so with uploaded starting at 0 and total
                    // equal to the file length the last value offered is below 100; example: 10000
                    // bytes give 0, then 100*8192/10000 = 81.
                    int percent = (int) ((100 * this.uploaded) / total);
                    // offer never waits; a value the channel cannot take at once is not delivered,
                    // and the write carries on.
                    this.progress.offer(percent);
                    this.uploaded += (long) read;
                    sink.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, e);
                }
            }
            CloseableKt.closeFinally(input, null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public long contentLength() {
        // Reports the size of this file alone, even when totalLength is set for the percentage.
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        // MediaType.get throws IllegalArgumentException when content_type is not a valid media
        // type string.
        return MediaType.get(this.content_type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressRequestBody)) {
            return false;
        }
        ProgressRequestBody progressRequestBody = (ProgressRequestBody) obj;
        if (!Intrinsics.areEqual(this.file, progressRequestBody.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_type, progressRequestBody.content_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, progressRequestBody.progress)) {
            return false;
        }
        if (!(this.uploaded == progressRequestBody.uploaded) || !Intrinsics.areEqual(this.totalLength, progressRequestBody.totalLength)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((this.file.hashCode() * 31) + this.content_type.hashCode()) * 31) + this.progress.hashCode()) * 31) + (int) (this.uploaded ^ (this.uploaded >>> 32))) * 31;
        Long totalLength2 = this.totalLength;
        return hashCode + (totalLength2 == null ? 0 : totalLength2.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgressRequestBody(file=");
        sb.append(this.file);
        sb.append(", content_type=");
        sb.append(this.content_type);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", uploaded=");
        sb.append(this.uploaded);
        sb.append(", totalLength=");
        sb.append(this.totalLength);
        sb.append(')');
        return sb.toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
