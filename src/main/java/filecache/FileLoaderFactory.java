/*
 * Decodes a File into a Glide resource by wrapping it unchanged, and accepts every file.
 */
package filecache;

import androidx.annotation.NonNull;

import app.option.Options;
import app.option.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, so no reading or scaling happens here.
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
