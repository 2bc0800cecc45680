/*
 * Gives an image transformation that returns the input resource unchanged for any width and height
 * and writes nothing into the cache key digest.
 */
package image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.option.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T>
{
	
	/**
	 * The class keeps no state, so this one shared instance can serve every type argument.
	 */
	public static final Transformation<?> IDENTITY = new IdentityTransformation<>();
	
	
	@Override
	@NonNull
	public Resource<T> transform( @NonNull Context context, @NonNull Resource<T> resource, int width, int height )
	{
		return resource;
	}


	@Override
	public void updateDiskCacheKey( @NonNull MessageDigest messageDigest )
	{
	}
}
