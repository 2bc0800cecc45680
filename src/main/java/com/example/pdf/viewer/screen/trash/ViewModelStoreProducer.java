/*
 * Supplies a ViewModelStore lazily. Each invoke calls the owner producer and returns that owner's
 * store, so the owner is looked up when the store is needed, not when this object is built.
 */
package com.example.pdf.viewer.screen.trash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;


    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner or the cast throws. A null store
        // fails the check on the next line.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;

    }
    
}
