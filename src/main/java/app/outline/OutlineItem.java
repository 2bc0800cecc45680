/*
 * Wraps a PdfOutline in one of two final subclasses, so callers can tell an empty outline from a
 * named one by its type and still read the same outline field.
 */
package app.outline;

import document.PdfOutline;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OutlineItem {
    public final PdfOutline outline;

    public OutlineItem(PdfOutline outline, DefaultConstructorMarker $constructor_marker) {
        this.outline = outline;
    }

    public final static class EmptyOutline extends OutlineItem {
        public EmptyOutline(PdfOutline outline) {
            super(outline, null);
        }
    }

    public final static class NamedOutline extends OutlineItem {
        public NamedOutline(PdfOutline outline) {
            super(outline, null);
            // Only NamedOutline rejects a null outline, and the check runs after super has already
            // stored it.
            Intrinsics.checkNotNullParameter(outline, "outline");
        }
    }
}
