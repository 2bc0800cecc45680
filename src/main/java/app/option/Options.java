/*
 * Holds explicit values for Option keys and acts as a Glide Key. get falls back to each option's
 * default. updateDiskCacheKey passes every stored pair to that option's Updater, so the digest
 * reflects only the values set here. Equality and hash come from the backing map.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

  /**
   * Uses Glide's CachedHashCodeArrayMap, which keeps the computed hash code between hashCode
   * calls; this matters because Options itself serves as a key.
   */
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<Option<?>, Object>();

  public void putAll(@NonNull Options other) {
    // Entries from other replace any existing values for the same option key, since keys match by
    // key string.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull Option<T> option) {
    // containsKey is checked first so that an explicitly stored null is returned as null instead
    // of the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.value;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Follows the ArrayMap's index order; options that were never put here add nothing to the
    // digest, even when they have defaults.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);

      updateDiskCacheKey(option, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> void updateDiskCacheKey(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
    // The key is encoded once with Key.CHARSET and cached on the Option; two threads may both
    // encode it, which yields the same bytes.
    if (option.keyBytes == null) {
      option.keyBytes = option.key.getBytes(Key.CHARSET);
    }
    option.updater.update(option.keyBytes, (T) value, md);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
