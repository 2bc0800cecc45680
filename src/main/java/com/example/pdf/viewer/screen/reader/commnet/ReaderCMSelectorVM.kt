/*
 * Keeps the selected comment and exposes it, its replies and a note-empty flag as LiveData, while
 * passing edits to CommentDao. selectComment drives everything: it keeps _comment in step with the
 * database, and replyList switches its DAO stream whenever _comment changes. All writes launch in
 * viewModelScope. deleteComment, updateNote and insertReply do nothing while no comment is
 * selected.
 */
package com.example.pdf.viewer.screen.reader.commnet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import annotation.AnnotationData
import app.comment2.Comment
import app.comment2.CommentReply
import app.comment2.UpdateCommentReply
import app.comment2.UpdateNoteComment
import app.db.CommentDao
import com.example.pdf.viewer.utils.lifecycle.SingLiveEvent
import comment.model.CommentAction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReaderCMSelectorVM(
    private val commentDao: CommentDao
) : ViewModel() {
    private val _comment = MutableLiveData<Comment>()
    val comment: LiveData<Comment> get() = _comment
    /**
     * Each new comment value drops the previous reply stream and starts one for the new id, and a
     * null comment yields an empty list.
     */
    val replyList = comment.switchMap { comment ->
        if (comment == null) {
            liveData<List<CommentAction>> {
                emit(emptyList())
            }
        } else {
            // The selected comment's id must be non-null here.
            commentDao
                .observeRepliesByCommentId(commentId = comment.id!!)
                .map { replies ->
                    val re : MutableList<CommentAction> = ArrayList()
                    re.addAll(replies.map { CommentAction.ReplyData(it) })
                    // The comment itself goes at index 0, ahead of its replies, so a comment with
                    // two replies gives a list of three.
                    re.add(0, CommentAction.CommentData(comment))
                    re
                }.asLiveData(viewModelScope.coroutineContext)
        }
    }
    val noteEmpty = replyList.map {
        val commentData = it.firstOrNull { it is CommentAction.CommentData } as CommentAction.CommentData?
        if (commentData != null) {
            // True only when the list holds just the comment and its note is null or empty; one
            // reply makes the size 2 and the result false.
            commentData.comment.note.isNullOrEmpty() && it.size == 1
        } else false
    }
    private val _commentClicked = SingLiveEvent<AnnotationData>()
    val commentClicked: LiveData<AnnotationData> get() = _commentClicked

    fun deleteComment() {
        val commentId = _comment.value?.id ?: return
        viewModelScope.launch {
            commentDao.deleteComment(commentId)
        }
    }

    private var selecting: Job? = null

    fun selectComment(commentId: Long?) {
        // A new choice ends the watch on the comment chosen before, which would otherwise be
        // re-emitted on every change to the comment table.
        selecting?.cancel()
        selecting = viewModelScope.launch {
            if (commentId == null) {
                // Clearing the selection empties replyList through its null branch.
                _comment.value = null
            } else {
                // Keeps collecting until another comment is chosen, so later database changes to
                // this comment reach _comment.
                commentDao.observeComment(commentId).collect {
                    _comment.value = it
                }
            }
        }
    }

    fun setCommentClicked(data: AnnotationData) {
        _commentClicked.value = data
    }

    fun updateNote(text: String) {
        val commentId = _comment.value?.id ?: return
        viewModelScope.launch {
            commentDao.updateCommentState(
                UpdateNoteComment(commentId, text)
            )
        }
    }

    /**
     * Unlike the comment-level writes, deleteReply and updateReply act on a reply id directly and
     * never check for a selected comment.
     */
    fun deleteReply(replyId: Int) {
        viewModelScope.launch {
            commentDao.deleteReply(replyId)
        }
    }

    fun updateReply(replyId: Int, text: String) {
        viewModelScope.launch {
            commentDao.updateReply(
                UpdateCommentReply(replyId, text)
            )
        }
    }

    fun insertReply(text: String) {
        val comment = _comment.value ?: return
        viewModelScope.launch {
            // The new reply is tied to the selected comment through its pdfId and id.
            commentDao.insertReply(
                CommentReply(comment.pdfId, comment.id, text)
            )
        }
    }
}
