/*
 * Room row of table comment_reply holding one reply text, attached to a comment by commentId and
 * to a document by pdfId, with a creation time. The short constructor fills in id 0 and the
 * current time.
 */
package app.comment2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "comment_reply")
public final class CommentReply {

    @PrimaryKey(
            autoGenerate = true
    )
    public final int id;

    public final long pdfId;

    public final long commentId;

    @NonNull
    public final String reply;

    public final long time;

    public CommentReply(int id, long pdfId, long commentId, @NonNull String reply, long time) {
        super();
        this.id = id;
        this.pdfId = pdfId;
        this.commentId = commentId;
        this.reply = reply;
        this.time = time;
    }

    public CommentReply(long pdfId, long commentId, @NonNull String reply) {
        // The time is taken when the object is built, not when it is inserted, in
        // System.currentTimeMillis units.
        this(0, pdfId, commentId, reply, System.currentTimeMillis());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentReply)) {
            return false;
        }
        CommentReply commentReply = (CommentReply) obj;
        // All five fields take part in equality, so a reply built with id 0 does not equal its
        // stored copy once Room has given that copy a different id.
        if (this.id != commentReply.id) {
            return false;
        }
        if (this.pdfId != commentReply.pdfId) {
            return false;
        }
        if (this.commentId != commentReply.commentId) {
            return false;
        }
        if (!Objects.equals(this.reply, commentReply.reply)) {
            return false;
        }
        if (this.time != commentReply.time) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + (int) (this.pdfId ^ this.pdfId >>> 32);
        result = result * 31 + (int) (this.commentId ^ this.commentId >>> 32);
        result = result * 31 + this.reply.hashCode();
        result = result * 31 + (int) (this.time ^ this.time >>> 32);
        return result;
    }

    @Override
    public String toString() {
        return "CommentReply(id=" + this.id + ", pdfId=" + this.pdfId + ", commentId="
                + this.commentId + ", reply=" + this.reply + ", time=" + this.time + ')';
    }

}
