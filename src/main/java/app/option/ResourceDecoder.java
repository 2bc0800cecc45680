package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes resource data of a particular type.
 *
 * @param <T> The type of the resource data that will be decoded.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns <code>true</code> if this decoder can decode the given source.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a {@link Resource} containing the decoded data, or null.
   *
   * @param width   The ideal width of the decoded resource.
   * @param height  The ideal height of the decoded resource.
   * @param options Contains the full set of options available.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
