package comment

import app.comment2.Comment
import app.comment2.CommentReply

/** A row of the all-comments list: a page header, a comment, one of its replies, or the line after them. */
sealed class CommentListItem {
    /** Page (1-based, as shown) and how many comments it has. */
    data class Header(@JvmField val page: Int, @JvmField val count: Int) : CommentListItem()

    data class CommentItem(@JvmField val comment: Comment) : CommentListItem()

    data class ReplyItem(@JvmField val reply: CommentReply) : CommentListItem()

    object Divider : CommentListItem()
}
