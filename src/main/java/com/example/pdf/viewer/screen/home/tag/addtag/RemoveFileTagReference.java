/*
 * Wraps AddTagViewModel.removeFileTag as a one-argument function taking a Tag, for use as a
 * per-item click callback such as FileTagAdapter's.
 */
package com.example.pdf.viewer.screen.home.tag.addtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.pdf.db.Tag;

public final class RemoveFileTagReference extends FunctionReferenceImpl implements Function1 {
    public RemoveFileTagReference(Object obj) {
        super(1, obj, AddTagViewModel.class, "removeFileTag", "removeFileTag(Lcom/example/pdf/viewer/database/tag/Tag;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        ((AddTagViewModel) this.receiver).removeFileTag((Tag) p0);
        return Unit.INSTANCE;
    }
}
