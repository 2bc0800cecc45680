/*
 * Supplies the fragment's argument Bundle to the lazy navigation-argument reader. When
 * getArguments() is null it throws an IllegalStateException whose message names the fragment, so
 * arguments must exist before they are first read.
 */
package com.example.pdf.viewer.screen.local.browser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalBrowserFragment$ArgumentsProvider extends Lambda implements Function0 {

  public final Fragment fragment;

  @Override
  public Object invoke() {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      StringBuilder value = new StringBuilder();
      value.append("Fragment ");
      value.append(fragment);
      value.append(" has null arguments");
      throw new IllegalStateException(value.toString());
    } else {
      return arguments;
    }
  }

  public LocalBrowserFragment$ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
