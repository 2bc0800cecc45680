/*
 * Wraps AddTagViewModel.itemTagClicked as a one-argument function, so a view model method can
 * serve as the click callback of the tag list adapter.
 */
package com.example.pdf.viewer.screen.home.tag.addtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tags.TagModel;

public final class ItemTagClickedReference extends FunctionReferenceImpl implements Function1 {
    public ItemTagClickedReference(Object obj) {
        // The name and descriptor only describe the target for reflection; invoke below calls the
        // method directly on the receiver.
        super(1, obj, AddTagViewModel.class, "itemTagClicked", "itemTagClicked(Lcom/example/pdf/viewer/screen/home/tag/addtag/adapter/TagModel;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        ((AddTagViewModel) this.receiver).itemTagClicked((TagModel) p0);
        return Unit.INSTANCE;
    }
}
