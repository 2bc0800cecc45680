package com.example.pdf.viewer.screen.reader.commnet

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import annotation.NoteData
import app.comment2.Comment
import com.example.pdf.viewer.database.PdfCommentDatabase
import comment.model.CommentAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SearchPdfs.idleUntil

/** The comment sheet's jobs on the selected comment, through its view model and the comment store. */
@RunWith(RobolectricTestRunner::class)
class CommentSelectorJobsTest {
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), PdfCommentDatabase::class.java)
        .build().getPdfCommentDao()

    /**
     * The selected comment leads its replies; a note written to it is kept; a reply is added,
     * edited and deleted; deleting the comment removes it from the store.
     */
    @Test
    fun noteAndRepliesOfTheSelectedComment() = runBlocking {
        dao.insertComment(Comment(9, 1L, null, NoteData(9, 0, 5f, 5f, "")))
        val vm = ReaderCMSelectorVM(dao)
        var list = emptyList<CommentAction>()
        var noteEmpty: Boolean? = null
        vm.replyList.observeForever { list = it }
        vm.noteEmpty.observeForever { noteEmpty = it }
        vm.selectComment(9)
        idleUntil { list.size == 1 }
        assertEquals(true, noteEmpty)

        vm.updateNote("remember this")
        idleUntil { (list[0] as CommentAction.CommentData).comment.note == "remember this" }
        assertEquals(false, noteEmpty)

        vm.insertReply("first")
        idleUntil { list.size == 2 }
        val reply = (list[1] as CommentAction.ReplyData).reply
        assertEquals(listOf(1L, 9L, "first"), listOf(reply.pdfId, reply.commentId, reply.reply))
        vm.updateReply(reply.id, "edited")
        idleUntil { (list[1] as CommentAction.ReplyData).reply.reply == "edited" }
        vm.deleteReply(reply.id)
        idleUntil { list.size == 1 }

        vm.deleteComment()
        idleUntil { runBlocking { dao.observeCommentsByPdfId(1L).first().isEmpty() } }
    }
}
