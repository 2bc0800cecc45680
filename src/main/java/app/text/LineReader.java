package app.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads LF-terminated lines and drops one CR before the LF. All state changes happen under the
 * input stream's lock. A final line with no LF is never returned; EOFException is thrown instead.
 */
public class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public int end;
    public final InputStream input;
    public int pos;

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes and the specified charset.
     *
     * @param input    the {@code InputStream} to read data from.
     * @param charset  the charset used to decode data. Only the supported charset is accepted.
     * @throws IllegalArgumentException if {@code charset} is not the supported charset.
     * @throws NullPointerException     if {@code charset} is null.
     */
    public LineReader(InputStream input, Charset charset) {

        final int capacity = 8192;
        if (charset == null) {
            // throw null raises the NullPointerException that the contract promises.
            throw null;
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = input;
        this.charset = charset;

        this.buf = new byte[capacity];
    }

    public final void fillBuffer() throws IOException {
        // For this non-empty buffer, read returns at least one byte or -1, so end is never left at
        // 0.
        int result = input.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public String readLine() throws IOException {
        // Read more data if we are at the end of the buffered data.
        // Though it's an error to read after an exception, we will let {@code fillBuffer()}
        // throw again if that happens; thus we need to handle end == -1 as well as end == pos.

        // Lock while manipulating instance fields.
        synchronized (input) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The i != pos check keeps the CR lookup inside the current line, so "ab\r\n"
                    // yields "ab".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                // buf and count here are the stream's own fields, not the reader's. A CR left at
                // the end of one chunk is stripped here when the LF opens the next chunk.
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // Each pass saves the unread bytes first, because fillBuffer overwrites buf from
                // index 0.
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes this reader. This implementation closes the underlying input stream and releases the buffer.
     * Nothing is done if this reader has already been closed.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override public void close() throws IOException {
        // Setting buf to null makes later readLine calls fail and turns a second close into a
        // no-op.
        synchronized (input) {
            if (buf != null) {
                buf = null;
                input.close();
            }
        }
    }
}
