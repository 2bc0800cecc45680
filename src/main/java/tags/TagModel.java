/*
 * Immutable pairing of a database Tag with a selected flag. Equality, hashing and toString cover
 * both fields, so the same tag with a different selection gives an unequal model.
 */
package tags;

import kotlin.jvm.internal.Intrinsics;

import app.pdf.db.Tag;

public final class TagModel {

    public final Tag tag;

    public final boolean selected;

    public TagModel(Tag tag, boolean selected) {
        // Rejects a null tag with an exception, which lets hashCode call tag.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TagModel)) {
            return false;
        }

        TagModel other = (TagModel) object;

        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }

        return this.selected == other.selected;
    }

    @Override
    public int hashCode() {
        int result = this.tag.hashCode();
        // The flag adds 1 after the tag hash is multiplied by 31: a tag hash of 2 gives 63 when
        // selected and 62 when not.
        int temp = this.selected ? 1 : 0;
        result = 31 * result + temp;
        return result;
    }

    @Override
    public String toString() {
        return "TagModel(tag=" + this.tag + ", selected=" + this.selected + ')';
    }
}
