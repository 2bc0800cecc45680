/*
 * Value pairing a Comment's id with a new note, shaped like the id and note fields of Comment;
 * unlike the other update classes, the note may be null.
 */
package app.comment2;

import androidx.annotation.Nullable;
import androidx.room.PrimaryKey;

import java.util.Objects;

public final class UpdateNoteComment {

    @PrimaryKey
    public final long id;

    /**
     * A null note makes CommentHelper.getDisplayNote show the type name instead.
     */
    @Nullable
    public final String note;

    public UpdateNoteComment(long id, @Nullable String note) {
        this.id = id;
        this.note = note;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNoteComment)) {
            return false;
        }
        UpdateNoteComment updateNoteComment = (UpdateNoteComment) obj;
        if (this.id != updateNoteComment.id) {
            return false;
        }
        if (!Objects.equals(this.note, updateNoteComment.note)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) (this.id ^ this.id >>> 32);
        // A null note hashes as 0, which is consistent with Objects.equals treating two nulls as
        // equal.
        result = result * 31 + (this.note == null ? 0 : this.note.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpdateNoteComment(id=" + this.id + ", note=" + this.note + ')';
    }

}
