/*
 * Room join-table entity linking one tag to one PDF path, which gives tags and PDFs a many-to-many
 * relation through rows of this table.
 */
package app.pdf.db;

import androidx.room.Entity;

import java.util.Objects;

/**
 * The composite key allows one row per tag and path pair, so the same tag cannot be linked to the
 * same PDF twice.
 */
@Entity(primaryKeys = {"tagId", "pdfPath"}, tableName = "pdf_and_tag_cross_ref")
public final class PdfTagCrossRef {
    public final long tagId;
    public final String pdfPath;

    public PdfTagCrossRef(long tagId, String pdfPath) {
        this.tagId = tagId;
        this.pdfPath = pdfPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfTagCrossRef)) {
            return false;
        }
        PdfTagCrossRef other = (PdfTagCrossRef) o;
        if (tagId != other.tagId) {
            return false;
        }
        return Objects.equals(pdfPath, other.pdfPath);
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int and only that part is multiplied by 31. Example: tagId
        // 3 with path hash h gives h + 93; pdfPath must be non-null.
        return pdfPath.hashCode() + (int) (tagId ^ (tagId >>> 32)) * 31;
    }

    @Override
    public String toString() {
        return "PdfAndTagCrossRef(tagId=" + tagId + ", pdfPath=" + pdfPath + ')';
    }
}
