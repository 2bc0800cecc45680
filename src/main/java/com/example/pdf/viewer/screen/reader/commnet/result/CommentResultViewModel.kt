/*
 * Builds one display list of a single PDF's comments and replies, and passes comment and reply
 * edits on to the comment DAO. The two observed DAO streams are combined, so a new emission from
 * either rebuilds the whole list on the default dispatcher. Loading is set true when collection
 * starts and cleared on the first rebuilt list. Each write method only launches a DAO call in
 * viewModelScope and touches no state of its own.
 */
package com.example.pdf.viewer.screen.reader.commnet.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.pdf.viewer.BaseApplication
import app.comment2.CommentReply
import app.comment2.UpdateCommentReply
import app.comment2.UpdateNoteComment
import comment.CommentListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CommentResultViewModel(
    application: BaseApplication,
    pdfId: Long
) : ViewModel() {
    private val commentDao = application.commentDatabase.pdfCommentDao

    /**
     * Both streams are bound to the pdfId given at construction, so one instance serves only one
     * PDF.
     */
    private val comments = commentDao.observeCommentsByPdfId(pdfId)
    private val replyList = commentDao.observeRepliesByPdfId(pdfId)

    // Comments grouped by page in ascending page order; each comment is followed by its replies and a divider.
    val commentModels: LiveData<List<CommentListItem>> =
        combine(comments, replyList) { comments, replyList ->
            mutableListOf<CommentListItem>().also { res ->
                comments.groupBy { it.data.pageNo }
                    .toSortedMap()
                    .forEach { (k, comments) ->
                        res.add(CommentListItem.Header(k + 1, comments.size))
                        // Within one page, comments run by descending rank. Replies stay oldest
                        // first, and a Divider follows every comment. Headers show page + 1, so
                        // stored page 0 is shown as 1.
                        res.addAll(
                            comments.sortedByDescending { it.data.rank }
                                .flatMap { comment ->
                                    val replies =
                                        replyList.filter { it.commentId == comment.id }.sortedBy { it.time }
                                    // A comment with two replies yields four items: CommentItem,
                                    // ReplyItem, ReplyItem, Divider.
                                    listOf(CommentListItem.CommentItem(comment)) +
                                            replies.map { CommentListItem.ReplyItem(it) } +
                                            CommentListItem.Divider
                                }
                        )
                    }
            }
        }
            .flowOn(Dispatchers.Default)
            .onStart { _loading.value = true }
            .onEach { if (_loading.value == true) _loading.value = false }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * This is declared after commentModels but still set before use, because asLiveData only runs
     * the onStart and onEach lambdas once the LiveData gains an active observer, after
     * construction ends.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Comment ids are Long, while the reply ids in deleteReply and updateReply are Int.
     */
    fun deleteComment(id: Long) {
        viewModelScope.launch {
            commentDao.deleteComment(id)
        }
    }

    fun deleteReply(id: Int) {
        viewModelScope.launch {
            commentDao.deleteReply(id)
        }
    }

    /**
     * The reply gets the pdfId passed by the caller, not the one given at construction.
     */
    fun insertReply(pdfId: Long, commentId: Long, text: String) {
        viewModelScope.launch {
            commentDao.insertReply(
                CommentReply(pdfId, commentId, text)
            )
        }
    }

    /**
     * The id and new text are wrapped in an UpdateNoteComment and saved through
     * updateCommentState.
     */
    fun updateNote(id: Long, text: String) {
        viewModelScope.launch {
            commentDao.updateCommentState(
                UpdateNoteComment(id, text)
            )
        }
    }

    fun updateReply(id: Int, text: String) {
        viewModelScope.launch {
            commentDao.updateReply(
                UpdateCommentReply(id, text)
            )
        }
    }
}
