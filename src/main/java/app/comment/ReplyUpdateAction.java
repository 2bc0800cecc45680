/*
 * Saves edited text from a NoteInputDialog opened by CommentActionHandler. The text goes to the
 * selector's view model as either a reply update or a note update, chosen by the isReply flag
 * fixed at construction.
 */
package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import comment.model.CommentAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyUpdateAction extends Lambda implements Function1 {
    public final boolean isReply;
    public final ReaderCommentSelector selector;
    public final CommentAction comment;

    public ReplyUpdateAction(boolean isReply, ReaderCommentSelector selector, CommentAction comment) {
        super(1);
        this.isReply = isReply;
        this.selector = selector;
        this.comment = comment;
    }

    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        Intrinsics.checkNotNullParameter(content, "it");
        if (this.isReply) {
            // With isReply true the held model must be ReplyData, because its reply id names the
            // reply to update; otherwise the cast throws.
            this.selector.getViewModel().updateReply(((CommentAction.ReplyData) this.comment).reply.id, content);
        } else {
            this.selector.getViewModel().updateNote(content);
        }
        return kotlin.Unit.INSTANCE;
    }
}
