/*
 * Checks that the comment database stores each kind of comment data and returns it unchanged,
 * using an in-memory Room database. Three comments of different classes are wrapped in Comment
 * rows under pdf id 1. They are read back through the observing query and sorted by id, so the
 * query's own order does not matter.
 */
package app.pdf.annotation

import android.app.Application
import android.graphics.Color
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import annotation.HighlightComment
import annotation.NoteData
import annotation.TextData
import app.comment2.Comment
import com.example.pdf.viewer.database.PdfCommentDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AnnotationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comment database; the reader's own comment jobs are in ReaderCommentJobsTest. */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), PdfCommentDatabase::class.java)
        .build().getPdfCommentDao()

    /** Highlights, notes and text overlays keep their kind and fields through the comment store. */
    @Test
    fun everyKindRoundTripsThroughTheStore() = runBlocking {
        val comments = listOf(
            HighlightComment(1, AnnotationType.UNDERLINE, 2, "fox", Color.BLUE, 4, 6),
            NoteData(2, 0, 10f, 20f, "see"),
            TextData(3, 1, "hi\nthere", 30f, 40f, 14f, Color.GREEN, 2f, 15f),
        )
        // Each row takes the data's own id and pdf id 1, so one query by pdf id returns all three.
        comments.forEach { dao.insertComment(Comment(it.id, 1L, null, it)) }
        // Data-class equality checks every field, including the text with a newline, the colours
        // and the float positions.
        assertEquals(comments, dao.observeCommentsByPdfId(1L).first().map { it.data }.sortedBy { it.id })
    }
}
