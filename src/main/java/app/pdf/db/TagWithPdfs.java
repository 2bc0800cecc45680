/*
 * Room result type pairing one tag with the paths of all PDFs linked to it through the
 * cross-reference table. Only the path column of each linked PDF row is loaded, so callers get
 * plain strings rather than PdfRecord objects.
 */
package app.pdf.db;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;
import java.util.Objects;

public final class TagWithPdfs {

    @Embedded
    public final Tag tag;

    /**
     * Room matches the tag's tagId against cross-reference rows, follows their pdfPath to
     * PdfRecord rows by path, and the projection keeps only that path column.
     */
    @Relation(
            parentColumn = "tagId",
            entity = PdfRecord.class,
            entityColumn = "path",
            projection = {"path"},
            associateBy = @Junction(value = PdfTagCrossRef.class,

                    // foreign key's column
                    parentColumn = "tagId",
                    entityColumn = "pdfPath")
    )
    public final List<String> paths;

    public TagWithPdfs(Tag tag, List<String> paths) {
        this.tag = tag;
        this.paths = paths;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagWithPdfs)) {
            return false;
        }
        TagWithPdfs other = (TagWithPdfs) o;
        if (!Objects.equals(tag, other.tag)) {
            return false;
        }
        // Path lists compare in order, so the same paths loaded in a different order make two
        // instances unequal.
        return Objects.equals(paths, other.paths);
    }

    @Override
    public int hashCode() {
        // Both tag and paths must be non-null for this hash.
        return paths.hashCode() + tag.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "TagWithListPdf(tag=" + tag + ", paths=" + paths + ')';
    }
}
