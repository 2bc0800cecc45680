/*
 * Turns an owner producer into a store producer: each invoke calls ownerProducer and returns that
 * owner's ViewModelStore.
 */
package com.example.pdf.viewer.screen.home.tag;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  @Override
  public Object invoke() {
    // The producer's result must be a ViewModelStoreOwner, otherwise the cast throws
    // ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    return viewModelStore;
  }

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
