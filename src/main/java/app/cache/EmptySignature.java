package app.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} that adds nothing to the digest.
 */
public final class EmptySignature implements Key {

    /**
     * Shared instance: it holds no state, so one object serves every caller.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // It's fixed. Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
