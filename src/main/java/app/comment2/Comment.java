/*
 * Immutable Room row of table comment that ties one AnnotationData to a document by pdfId, with an
 * optional free-text note. Equality and hashing cover all four fields. CommentConverters maps the
 * data field to and from a JSON string, and CommentHelper reads the id as a millisecond time.
 */
package app.comment2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import annotation.AnnotationData;

@Entity(tableName = "comment")
public final class Comment {

    @PrimaryKey
    public final long id;

    public final long pdfId;

    /**
     * May be null; CommentHelper.getDisplayNote then shows the annotation type name instead.
     */
    public final String note;

    public final AnnotationData data;

    public Comment(long id, long pdfId, String note, AnnotationData data) {
        this.id = id;
        this.pdfId = pdfId;
        this.note = note;
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Comment)) {
            return false;
        }

        Comment comment = (Comment) obj;
        if (this.id != comment.id) {
            return false;
        }
        if (this.pdfId != comment.pdfId) {
            return false;
        }
        if (!Objects.equals(this.note, comment.note)) {
            return false;
        }
        if (!Objects.equals(this.data, comment.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        long id1 = this.id;
        long pdfId1 = this.pdfId;
        String string = this.note;
        // Folds a long into an int by XORing its high and low 32 bits, e.g. id 0x100000001 gives 1
        // ^ 1 = 0; each later field is mixed in by multiplying by 31.
        int result = (int) (id1 ^ id1 >>> 32);
        result = result * 31 + (int) (pdfId1 ^ pdfId1 >>> 32);
        result = result * 31 + (string != null ? string.hashCode() : 0);
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb =new StringBuilder();
        sb.append("Comment(id=");
        sb.append(this.id);
        sb.append(", pdfId=");
        sb.append(this.pdfId);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
