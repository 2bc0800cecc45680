/*
 * Returns the fragment it holds as the ViewModelStoreOwner; ViewModelStoreProvider calls it to
 * reach the fragment's own ViewModelStore.
 */
package com.example.pdf.viewer.screen.home.tag;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
