/*
 * Turns an owner producer into a ViewModelStore supplier. Each invoke calls ownerProducer again,
 * casts the result to ViewModelStoreOwner and returns that owner's store; a producer that returns
 * a non-owner fails with ClassCastException.
 */
package com.example.pdf.viewer.screen.local.browser;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalBrowserFragment$ViewModelStoreProvider extends Lambda implements Function0 {

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public LocalBrowserFragment$ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }


  public final Function0 ownerProducer;
}
