/*
 * Room result type pairing one tagged-PDF row with all tags linked to it through the
 * cross-reference table; Room fills both fields when a query returns this type.
 */
package app.pdf.db;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;
import java.util.Objects;

public final class PdfWithTags {

    /**
     * The PdfRecord columns are read straight from the query result row.
     */
    @Embedded
    public final PdfRecord pdf;

    /**
     * Room takes the embedded row's path, finds cross-reference rows whose pdfPath equals it, and
     * loads the Tag rows whose tagId matches those rows.
     */
    @Relation(
            parentColumn = "path",
            entityColumn = "tagId",
            entity = Tag.class,
            associateBy = @Junction(value = PdfTagCrossRef.class,

                    // foreign key's column
                    parentColumn = "pdfPath",
                    entityColumn = "tagId")
    )
    public final List<Tag> tags;

    public PdfWithTags(PdfRecord pdf, List<Tag> tags) {
        this.pdf = pdf;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfWithTags)) {
            return false;
        }
        PdfWithTags other = (PdfWithTags) o;
        if (!Objects.equals(pdf, other.pdf)) {
            return false;
        }
        return Objects.equals(tags, other.tags);
    }

    @Override
    public int hashCode() {
        // Both pdf and tags must be non-null here. Equality compares the tag list in order, so
        // equal tags loaded in a different order make the objects unequal.
        return tags.hashCode() + pdf.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PdfWithListTag(pdf=" + pdf + ", tags=" + tags + ')';
    }
}
