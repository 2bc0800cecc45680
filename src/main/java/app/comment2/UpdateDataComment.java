/*
 * Value carrying a Comment's id with a replacement AnnotationData; its fields match by name and
 * type the id and data fields of Comment, so only those two columns are involved.
 */
package app.comment2;

import androidx.annotation.Nullable;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import annotation.AnnotationData;

public final class UpdateDataComment {
    @PrimaryKey
    public final long id;

    /**
     * Uses the same AnnotationData type that CommentConverters turns into JSON text.
     */
    public final AnnotationData data;
    public UpdateDataComment(long id, @NotNull AnnotationData data) {
        super();
        this.id = id;
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDataComment)) {
            return false;
        }
        UpdateDataComment updateDataComment = (UpdateDataComment) obj;
        if (this.id != updateDataComment.id) {
            return false;
        }
        if (!Objects.equals(this.data, updateDataComment.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based mix as Comment, over only id and data.
        return (((int) (this.id ^ this.id >>> 32)) * 31) + this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb =new StringBuilder();
        sb.append("UpdateDataComment(id=");
        sb.append(this.id);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
