/*
 * Wraps a fragment in a no-argument function that returns it unchanged, so it can serve as the
 * owner producer passed to ViewModelStoreProvider.
 */
package com.example.pdf.viewer.screen.browser;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Nullable
   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
