/*
 * Holds two callbacks that take a DetailBookmarkModel, one for a click and one for a delete, and
 * gives the pair value-style equals, hashCode and toString over both.
 */
package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pdf.bookmark.DetailBookmarkModel;

public final class OnDetailBookmarkItemListener {
    public final Function1<DetailBookmarkModel, Unit> onClickListener;
    public final Function1<DetailBookmarkModel, Unit> onDeleteListener;

    public OnDetailBookmarkItemListener(Function1<? super DetailBookmarkModel, Unit> onClickListener, Function1<? super DetailBookmarkModel, Unit> onDeleteListener) {
        // The casts narrow the wildcard parameter types to the exact field types, which is sound
        // because a callback accepting any supertype of DetailBookmarkModel also accepts
        // DetailBookmarkModel.
        this.onClickListener = (Function1<DetailBookmarkModel, Unit>) onClickListener;
        this.onDeleteListener = (Function1<DetailBookmarkModel, Unit>) onDeleteListener;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDetailBookmarkItemListener)) {
            return false;
        }
        OnDetailBookmarkItemListener onDetailBookmarkItemListener = (OnDetailBookmarkItemListener) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so two wrappers
        // around the same callback objects compare equal.
        if (!Intrinsics.areEqual(this.onClickListener, onDetailBookmarkItemListener.onClickListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDeleteListener, onDetailBookmarkItemListener.onDeleteListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both callbacks must be non-null here, since each is dereferenced; a null one makes
        // hashCode throw NullPointerException even though equals accepts it.
        return (this.onClickListener.hashCode() * 31) + this.onDeleteListener.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnDetailBookmarkItemListener(onClickListener=");
        sb.append(this.onClickListener);
        sb.append(", onDeleteListener=");
        sb.append(this.onDeleteListener);
        sb.append(')');
        return sb.toString();
    }
}
