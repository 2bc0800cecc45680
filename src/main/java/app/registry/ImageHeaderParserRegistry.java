package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains an ordered list of {@link ImageHeaderParser ImageHeaderParsers}.
 */
public final class ImageHeaderParserRegistry {
    /**
     * A plain ArrayList with no locking of its own.
     */
    public final List<ImageHeaderParser> parsers = new ArrayList<>();

}
