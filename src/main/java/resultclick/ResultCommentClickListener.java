/*
 * Sends a click on a comment result row to one of two static dispatchers on
 * CMResultCommentViewHolder. The dispatcher is chosen by the kind fixed when the listener is
 * built.
 */
package resultclick;

import android.view.View;

import com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultCommentViewHolder;

import comment.CommentListItem;

/** A comment row's click: kind 0 is the row itself, 1 its more button. */
public final class ResultCommentClickListener implements View.OnClickListener {
    private final CMResultCommentViewHolder holder;
    private final CommentListItem.CommentItem content;
    private final int kind;

    public ResultCommentClickListener(CMResultCommentViewHolder holder, CommentListItem.CommentItem content, int kind) {
        this.holder = holder;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, not only 1, goes to the more-button dispatcher. The holder, item
        // and clicked view are passed on unchanged.
        if (kind == 0) {
            CMResultCommentViewHolder.dispatchClick(holder, content, view);
        } else {
            CMResultCommentViewHolder.dispatchMoreClick(holder, content, view);
        }
    }
}
