/*
 * Room entity for the table of PDFs that can carry tags, keyed only by file path, with value
 * equality on that path.
 */
package app.pdf.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "pdf_with_tag")
public final class PdfRecord {

    /**
     * Being the primary key, each path appears in at most one row.
     */
    @PrimaryKey
    public final String path;

    public PdfRecord(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfRecord)) {
            return false;
        }
        PdfRecord other = (PdfRecord) o;
        return Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // Hashing dereferences path, so it needs a non-null path even though equals accepts null.
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "PdfWithTag(path=" + path + ')';
    }
}
