package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import comment.item.CommentItem;
import gh.l_2;
import hh.j_2;
import hh.k_2;

/**
 * Receives the edited text from the input dialog. isReply, not the item's class, decides what gets
 * updated.
 */
public final class ReplyUpdateAction extends k_2 implements l_2 {
    public final boolean isReply;
    public final ReaderCommentSelector selector;
    public final CommentItem comment;

    public ReplyUpdateAction(boolean isReply, ReaderCommentSelector selector, CommentItem comment) {
        super(1);
        this.isReply = isReply;
        this.selector = selector;
        this.comment = comment;
    }

    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        j_2.e(content, "it");
        if (this.isReply) {
            // The item must be ReplyData here, or the cast throws. The reply id chooses which
            // reply changes.
            this.selector.getViewModel().updateReply(((CommentItem.ReplyData) this.comment).reply.id, content);
        } else {
            // Non-reply edits replace the single note's content.
            this.selector.getViewModel().updateNote(content);
        }
        return vg.l_2.a;
    }
}
