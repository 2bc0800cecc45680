/*
 * Handles the action picked for a comment or reply in the reader. Delete removes the reply through
 * the selector's view model, and every other action opens a NoteInputDialog whose submitted text
 * is saved by ReplyUpdateAction. The handler is a Kotlin one-argument function, and the model, the
 * selector and the isReply flag are fixed when it is built.
 */
package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import comment.NoteInputDialog;
import comment.CommentAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentActionHandler extends Lambda implements Function1 {
    public final ReaderCommentSelector selector;
    public final comment.model.CommentAction commentAction;
    public final boolean isReply;

    public CommentActionHandler(ReaderCommentSelector selector, comment.model.CommentAction commentAction, boolean isReply) {
        super(1);
        this.selector = selector;
        this.commentAction = commentAction;
        this.isReply = isReply;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentAction action = (CommentAction) obj;
        Intrinsics.checkNotNullParameter(action, "action");
        // Delete needs the held model to be ReplyData, since only that branch reads a reply id;
        // with CommentData the cast throws ClassCastException.
        if (action == CommentAction.DELETE) {
            this.selector.getViewModel().deleteReply(((comment.model.CommentAction.ReplyData) this.commentAction).reply.id);
        } else {
            comment.model.CommentAction commentAction = this.commentAction;
            String str;
            // The editor starts with the reply's or the note's content. Any other CommentAction model
            // subtype throws NoWhenBranchMatchedException.
            if (commentAction instanceof comment.model.CommentAction.ReplyData) {
                str = ((comment.model.CommentAction.ReplyData) commentAction).reply.reply;
            } else {
                if (!(commentAction instanceof comment.model.CommentAction.CommentData)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                str = ((comment.model.CommentAction.CommentData) commentAction).comment.note;
            }
            ReaderCommentSelector readerCommentSelector = this.selector;
            // isReply and the model are passed on to ReplyUpdateAction, which decides whether the
            // edited text updates a reply or the note.
            new NoteInputDialog(readerCommentSelector.getActivity(), str, new ReplyUpdateAction(this.isReply, readerCommentSelector, commentAction)).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
