/*
 * Gives a lazy view model lookup the ViewModelStore of the activity that hosts the given fragment.
 */
package com.example.pdf.viewer.screen.home.tag;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    // requireActivity throws if the fragment is detached, so the store can only be fetched while
    // attached.
    ComponentActivity activityRef = this.fragment.requireActivity();
    ViewModelStore viewModelStore = activityRef.getViewModelStore();
    return viewModelStore;
  }

  public ActivityViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
