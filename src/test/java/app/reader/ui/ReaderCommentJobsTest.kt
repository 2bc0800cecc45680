package app.reader.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import annotation.AnnotationData
import annotation.DrawComment
import annotation.NoteData
import annotation.TextData
import app.comment2.Comment
import app.comment2.CommentReply
import app.pdf.annotation.PdfGestureHandler
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment
import com.spdfreader.pdfviewer.R
import comment.CommentListItem
import comment.NoteInputDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupWindow
import pdfutils.PdfCoordinates
import search.SearchPdfs
import java.io.File
import java.time.Duration

/**
 * The comment jobs through the reader as the app joins them: PdfViewActivity opens a SearchPdfs
 * file (three 300 x 400 pt pages), its comment button, tool bar, config panel and comment sheet
 * drive CommentController and ReaderCommentSelector, and the comments land in the app's comment store.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderCommentJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val dao get() = app.commentDatabase.pdfCommentDao
    private lateinit var reader: PdfViewActivity
    private val pdfView get() = reader.binding.pdfView
    private val gestures get() = pdfView.g0 as PdfGestureHandler
    private val pdfId get() = reader.viewModel.pdfId!!

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun open(): PdfViewActivity {
        SearchPdfs.show(app.filesDir)
        val intent = Intent(app, PdfViewActivity::class.java).putExtra("path", File(app.filesDir, "search.pdf").path)
        reader = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        waitFor { pdfView.pdfFile != null && reader.viewModel.pdfId != null }
        return reader
    }

    private fun stored(): List<Comment> = runBlocking { dao.observeCommentsByPdfId(pdfId).first() }

    private fun replies(): List<CommentReply> = runBlocking { dao.observeRepliesByPdfId(pdfId).first() }

    private fun shown() = gestures.selectionManager.models.values.sumOf { it.size }

    private fun click(parent: View, id: Int) {
        parent.findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    private fun tool(id: Int) = click(reader.binding.commentLayout.toolLayout, id)

    private fun touch(action: Int, x: Float, y: Float, page: Int = 0) {
        val point = PdfCoordinates.pageToViewPoint(pdfView, page, PointF(x, y))
        val now = SystemClock.uptimeMillis()
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0))
    }

    /** A tap, confirmed once the double-tap time has passed. */
    private fun tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        waitFor { true }
    }

    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(MotionEvent.ACTION_UP, toX, toY)
        waitFor { true }
    }

    private fun pixel(x: Float, y: Float): Int {
        val point = PdfCoordinates.pageToViewPoint(pdfView, 0, PointF(x, y))
        val bitmap = Bitmap.createBitmap(pdfView.width, pdfView.height, Bitmap.Config.ARGB_8888)
        pdfView.draw(Canvas(bitmap))
        return bitmap.getPixel(point.x.toInt(), point.y.toInt())
    }

    /** Stores [data] for the open PDF and waits until the page view shows it. */
    private fun give(vararg data: AnnotationData) {
        runBlocking { data.forEach { dao.insertComment(Comment(it.id, pdfId, null, it)) } }
        waitFor { shown() == data.size }
    }

    /** Types [text] in the note dialog the last click opened and posts it. */
    private fun post(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as NoteInputDialog
        dialog.binding.input.setText(text)
        click(dialog.binding.root, R.id.post)
        assertTrue(!dialog.isShowing)
    }

    private val selector get() = reader.binding.commentSelector

    @Test
    fun strokeWithChosenColourAlphaAndWidthIsStoredAndDrawn() {
        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.draw_btn)
        assertEquals(ViewState.COMMENT_INPUT, reader.viewModel.state.value)
        val config = reader.binding.commentLayout.configLayout.listener
        config.onColorPicked(Color.RED)
        config.onAlphaChanged(128)
        config.onStrokeWidthChanged(6f)
        waitFor { true }
        drag(100f, 200f, 200f, 200f)
        reader.binding.doneCommentBtn.performClick()
        waitFor { stored().size == 1 && shown() == 1 }

        val stroke = stored().single().data as DrawComment
        assertEquals(listOf(0x80FF0000.toInt(), 6, 100f, 200f), listOf(stroke.color, stroke.strokeWidth, stroke.left, stroke.top))
        val drawn = pixel(150f, 200f)
        assertEquals(listOf(255, 127), listOf(Color.red(drawn), Color.green(drawn)))
        assertEquals(ViewState.READING, reader.viewModel.state.value)
    }
}
