package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import app.input.InputDialogHelper;
import comment.item.CommentItem;
import comment.model.CommentAction;
import gh.l_2;
import hh.j_2;
import hh.k_2;
import nb.m_2;

/**
 * Handles an action chosen for a comment item. DELETE removes a reply. Every other action opens an
 * editor filled with the current text.
 */
public final class CommentActionHandler extends k_2 implements l_2 {
    public final ReaderCommentSelector selector;
    public final CommentItem commentAction;
    public final boolean isReply;

    public CommentActionHandler(ReaderCommentSelector selector, CommentItem commentAction, boolean isReply) {
        super(1);
        this.selector = selector;
        this.commentAction = commentAction;
        this.isReply = isReply;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentAction action = (CommentAction) obj;
        j_2.e(action, "action");
        if (action == CommentAction.DELETE) {
            // DELETE casts the item to ReplyData, so it applies only to replies.
            this.selector.getViewModel().deleteReply(((CommentItem.ReplyData) this.commentAction).reply.id);
        } else {
            CommentItem commentAction = this.commentAction;
            String str;
            // The editor starts with the reply's or the note's content. Any other CommentItem
            // subtype throws m_2.
            if (commentAction instanceof CommentItem.ReplyData) {
                str = ((CommentItem.ReplyData) commentAction).reply.content;
            } else {
                if (!(commentAction instanceof CommentItem.Note)) {
                    throw new m_2();
                }
                str = ((CommentItem.Note) commentAction).note.content;
            }
            ReaderCommentSelector readerCommentSelector = this.selector;
            // The result goes to ReplyUpdateAction, which trusts isReply. isReply must agree with
            // the item being ReplyData.
            InputDialogHelper.showInputDialog(readerCommentSelector.activity, str, new ReplyUpdateAction(this.isReply, readerCommentSelector, commentAction));
        }
        return vg.l_2.a;
    }
}
