/*
 * Holds a File as a Glide resource that does no decoding, sizing or cleanup of its own.
 */
package filecache;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        // A null file fails here with a NullPointerException rather than later in get().
        this.file = (File) Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final File get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1, whatever the file's length.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
