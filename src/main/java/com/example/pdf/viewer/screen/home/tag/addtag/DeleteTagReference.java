/*
 * Wraps AddTagViewModel.deleteTag as a one-argument function so it can be handed to code that
 * expects a callback taking a boxed Long.
 */
package com.example.pdf.viewer.screen.home.tag.addtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteTagReference extends FunctionReferenceImpl implements Function1 {
    public DeleteTagReference(Object obj) {
        // Arity 1, the bound receiver, owner class, method name and JVM descriptor describe the
        // target for Kotlin reflection and reference equality.
        super(1, obj, AddTagViewModel.class, "deleteTag", "deleteTag(J)V", 0);
    }

    public final void invoke(long tagId) {
        ((AddTagViewModel) this.receiver).deleteTag(tagId);
    }

    @Override
    public Object invoke(Object tagId) {
        // The generic path unboxes the argument, so passing null or anything other than a Long
        // throws before deleteTag runs.
        invoke(((Long) tagId).longValue());
        return Unit.INSTANCE;
    }
}
