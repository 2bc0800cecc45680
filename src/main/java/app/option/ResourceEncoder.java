package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Encoder} for the data held by a {@link Resource}.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * This takes the options, so the strategy can depend on the request.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
