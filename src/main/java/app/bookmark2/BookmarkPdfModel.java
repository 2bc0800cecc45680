/*
 * Holds one bookmarked PDF entry together with two list-selection flags as an immutable value. A
 * changed selection is expressed by building a new instance, and equality covers the entry and
 * both flags, so two models differ whenever either flag differs. The four-argument constructor
 * lets callers pass a bit mask that forces flags off before delegating to the three-argument one.
 */
package app.bookmark2;

import java.util.Objects;

import app.pdf.data.RecentWithBookmarks;

public final class BookmarkPdfModel {
    public final RecentWithBookmarks bookmarkPdf;
    public final boolean selected;
    public final boolean selectedMode;

    /**
     * Example: defaults of 6 has both bits set, so selected=true and selectedMode=true both become
     * false, while defaults of 0 keeps both values as passed.
     */
    public BookmarkPdfModel(RecentWithBookmarks bookmarkPdf, boolean selected, boolean selectedMode, int defaults) {
        // bit 2 of defaults resets selected, bit 4 resets selectedMode to false
        this(bookmarkPdf, (defaults & 2) != 0 ? false : selected, (defaults & 4) != 0 ? false : selectedMode);
    }

    public BookmarkPdfModel(RecentWithBookmarks bookmarkPdf, boolean selected, boolean selectedMode) {
        this.bookmarkPdf = bookmarkPdf;
        this.selected = selected;
        this.selectedMode = selectedMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkPdfModel)) {
            return false;
        }
        BookmarkPdfModel other = (BookmarkPdfModel) o;
        if (!Objects.equals(bookmarkPdf, other.bookmarkPdf)) {
            return false;
        }
        if (selected != other.selected) {
            return false;
        }
        return selectedMode == other.selectedMode;
    }

    @Override
    public int hashCode() {
        // The hash dereferences bookmarkPdf, so it needs a non-null entry even though equals
        // tolerates null. Example: entry hash h, selected true, selectedMode false gives
        // ((h*31)+1)*31+0.
        int result = bookmarkPdf.hashCode() * 31;
        result = (result + (selected ? 1 : 0)) * 31;
        return result + (selectedMode ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BookmarkPdfModel(bookmarkPdf=" + bookmarkPdf + ", selected=" + selected
                + ", selectedMode=" + selectedMode + ')';
    }
}
