/*
 * Wraps an arbitrary object as a Glide cache key. Two different parts of the key decide identity:
 * in-memory lookups use the wrapped object's equals and hashCode, while the disk cache digest is
 * built from its toString text, so objects that print the same text feed identical bytes to the
 * digest even when equals says they differ.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

/**
 * Uses object.toString() for the digest.
 */
public final class ObjectKey implements Key {
    /**
     * Never null after construction, and read directly by every other method here.
     */
    public final Object key;

    public ObjectKey(@NonNull Object key) {
        // Null is rejected here, so equals, hashCode and updateDiskCacheKey can use key without null
        // checks.
        this.key = Objects.requireNonNull(key, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the toString text goes into the digest, encoded with the Key interface's CHARSET;
        // the object's other state has no effect on disk cache lookups.
        messageDigest.update(key.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Delegates to the wrapped object's equals, so equality of keys is exactly equality of
            // what they wrap.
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
        return "ObjectKey{" +
                "object=" + key +
                '}';
    }
}
