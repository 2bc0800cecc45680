/*
 * Two-field value with the same names and types as the id and reply fields of CommentReply, so it
 * carries just a reply's key and new text without its other columns.
 */
package app.comment2;

import androidx.annotation.Nullable;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class UpdateCommentReply {

    /**
     * Marks which field identifies the row; the int type matches the generated id of CommentReply.
     */
    @PrimaryKey
    public final int id;

    public final String reply;

    public UpdateCommentReply(int id, @NotNull String reply) {
        super();
        this.id = id;
        this.reply = reply;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCommentReply)) {
            return false;
        }
        UpdateCommentReply updateCommentReply = (UpdateCommentReply) obj;
        if (this.id != updateCommentReply.id) {
            return false;
        }
        if (!Objects.equals(this.reply, updateCommentReply.reply)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.id * 31 + reply.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateCommentReply(id=" + this.id + ", reply=" + this.reply + ')';
    }
}
