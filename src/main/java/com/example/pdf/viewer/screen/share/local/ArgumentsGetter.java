/*
 * Supplies a fragment's arguments bundle on demand as a Kotlin zero-argument function, for lazy
 * readers such as NavArgsLazy.
 */
package com.example.pdf.viewer.screen.share.local;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda<Bundle> implements Function0<Bundle>
{
	public final Fragment fragment;

	public ArgumentsGetter(Fragment fragment)
	{
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Bundle invoke()
	{
		final Bundle bundle = fragment.getArguments();
		if (bundle != null)
		{
			return bundle;
		}
		// Missing arguments are an error here rather than a null result, and the message names the
		// fragment.
		throw new IllegalStateException(
				"Fragment "
						+ fragment
						+ " has null arguments"
		);
	}
}
