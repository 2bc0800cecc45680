/*
 * Two value types for comment actions: CommentData wraps a Comment and ReplyData wraps a
 * CommentReply. Each type's equals, hashCode and toString depend only on that one field. Both
 * reject a null field at construction, so hashCode can dereference it without a check.
 */
package comment.model;

import app.comment2.Comment;
import app.comment2.CommentReply;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommentAction {

    /**
     * The marker argument is ignored; subclasses pass null to reach this overload.
     */
    public CommentAction(DefaultConstructorMarker marker) {}

    public CommentAction() {}

    public static final class CommentData extends CommentAction {
        public final Comment comment;

        public CommentData(Comment comment) {
            super(null);
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.comment = comment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // The exact-type check means a ReplyData is never equal to a CommentData.
            if (!(o instanceof CommentData)) return false;
            CommentData other = (CommentData)o;

            if (!Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses only the wrapped comment, which matches equals, so equal instances hash alike.
            return this.comment.hashCode();
        }

        @Override
        public String toString() {
            return "CommentData(comment=" + this.comment + ')';
        }
    }

    public static final class ReplyData extends CommentAction {
        public final CommentReply reply;

        public ReplyData(CommentReply reply) {
            super(null);
            Intrinsics.checkNotNullParameter(reply, "reply");
            this.reply = reply;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // The exact-type check means a CommentData is never equal to a ReplyData.
            if (!(o instanceof ReplyData)) return false;
            ReplyData other = (ReplyData)o;

            if (!Intrinsics.areEqual(this.reply, other.reply)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.reply.hashCode();
        }

        @Override
        public String toString() {
            return "ReplyData(reply=" + this.reply + ')';
        }
    }
}
