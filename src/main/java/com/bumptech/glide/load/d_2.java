/*
 * Asks a list of image header parsers in turn for an image's orientation or type, stopping at the
 * first one that gives a definite answer. Both methods wrap a stream that cannot mark in a
 * RecyclableBufferedInputStream that takes its buffers from the given array pool. They then mark
 * the stream and reset it after every parser, so each parser reads from the same start. A null
 * stream returns -1 or UNKNOWN without calling any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class d_2 {
    /**
     * Returns the first orientation other than -1, in list order. It returns -1 when the stream is
     * null, the list is empty or no parser knows. An IOException from a parser still passes
     * through the finally reset before it propagates.
     */
    public static int a(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5242880 bytes is 5 MiB; a parser that reads past this limit may invalidate the mark that
        // reset relies on.
        inputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            // Each parser reads from the marked start, so the stream is reset after every attempt.
            try {
                int b = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (b != -1) {
                    orientation = b;
                    break;
                }
            } finally {
                inputStream.reset();
            }
        }
        return orientation;
    }

    /**
     * Uses the same loop as the orientation lookup but returns the first type other than UNKNOWN,
     * and UNKNOWN for a null stream or when no parser matches.
     */
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
