/*
 * Describes one named setting: a non-empty key, a default value, and an Updater that writes the
 * key bytes and a chosen value into a MessageDigest. Options uses these as map keys and returns
 * the default value when no explicit value is stored. When Options builds a disk cache key, it
 * caches the encoded key in keyBytes.
 */
package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {

  public final T value;

  public final Updater<T> updater;

  public final String key;

  /**
   * Adds nothing to the digest, so options built with of() leave the cache key unchanged.
   */
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  // Lazily filled with the encoded key.
  public volatile byte[] keyBytes;

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
    // The double cast through Updater<?> lets the one shared Object updater serve any T.
    return new Option<>(key, value, (Updater<T>) (Updater<?>) EMPTY_UPDATER);
  }

  public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;

    this.updater = Objects.requireNonNull(updater, "Argument must not be null");
  }

  public interface Updater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }

  /**
   * Equality and hashCode use only the key, so two options with the same key but different
   * defaults or updaters count as the same map entry in Options.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{key='" + key + '\'' + '}';
  }
}
