/*
 * Returns the wrapped fragment itself, so the view model lazy takes this fragment as the owner of
 * its ViewModelStore.
 */
package com.example.pdf.viewer.screen.local.browser;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalBrowserFragment$FragmentProvider extends Lambda implements Function0 {

  @Override
  public Object invoke() {
    return fragment;
  }

  public LocalBrowserFragment$FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }


  public final Fragment fragment;
}
