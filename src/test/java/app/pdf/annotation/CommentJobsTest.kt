package app.pdf.annotation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import annotation.AnnotationData
import annotation.DrawComment
import annotation.HighlightComment
import annotation.NoteData
import annotation.TextData
import app.comment2.Comment
import app.overlay.OverlayTouchHandler
import com.example.pdf.viewer.database.PdfCommentDatabase
import com.github.barteksc.pdfviewer.PDFView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AnnotationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pdfutils.PdfCoordinates
import search.SearchPdfs
import style.CommentToolStyle
import style.DrawStyle

/**
 * The comment jobs the reader's PDF view runs without the activity: the gesture handler the view
 * builds (g0) with its tools, editors and renderers, and the comment database. Page 0 of
 * SearchPdfs shows at 1 px a point, so page points are view pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), PdfCommentDatabase::class.java)
        .build().getPdfCommentDao()
    private lateinit var view: PDFView
    private lateinit var handler: PdfGestureHandler
    private val created = mutableListOf<AnnotationData>()
    private val updated = mutableListOf<AnnotationData>()
    private val tools = mutableListOf<AnnotationType?>()
    private var time = 0L

    private fun show() {
        view = SearchPdfs.show(folder.root)
        handler = view.g0 as PdfGestureHandler
        view.setOnCommentListener(object : AnnotationListener {
            override fun selectCommentType(type: AnnotationType?) { tools += type }
            override fun onAnnotationChosen(comment: AnnotationData?) = true
            override fun onAnnotationCreated(comment: AnnotationData) { created += comment }
            override fun onAnnotationUpdated(comment: AnnotationData) { updated += comment }
        })
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val point = PdfCoordinates.pageToViewPoint(view, 0, PointF(x, y))
        if (action == MotionEvent.ACTION_DOWN) time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, point.x, point.y, 0))
    }

    private fun tap(x: Float, y: Float): Boolean {
        val point = PdfCoordinates.pageToViewPoint(view, 0, PointF(x, y))
        return handler.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0))
    }

    /** Hands the comments to the view and waits for the cache thread to lay them out. */
    private fun showComments(comments: List<AnnotationData>) {
        view.setComments(comments)
        SearchPdfs.idleUntil { handler.selectionManager.models.values.sumOf { it.size } == comments.size }
    }

    private fun pixel(x: Int, y: Int): Int {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    /**
     * The drawing tool records a stroke in its colour and width; ending the tool hands it over as
     * a drawing placed at the stroke's corner; it is stored and read back unchanged, and drawn.
     */
    @Test
    fun strokeIsMadeStoredAndDrawn() = runBlocking {
        show()
        view.G(DrawStyle(Color.RED, 4))
        assertEquals(AnnotationType.DRAWING, view.previewCommentType)
        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(MotionEvent.ACTION_MOVE, 150f, 200f)
        touch(MotionEvent.ACTION_UP, 200f, 200f)
        view.G(null)
        val stroke = created.single() as DrawComment
        assertEquals(listOf("M0,0L50,0L100,0", Color.RED, 4, 100f, 200f), listOf(stroke.path, stroke.color, stroke.strokeWidth, stroke.left, stroke.top))

        dao.insertComment(Comment(stroke.id, 7L, null, stroke))
        val stored = dao.observeCommentsByPdfId(7L).first().single().data
        assertEquals(stroke, stored)
        assertEquals(Color.WHITE, pixel(125, 200))
        showComments(listOf(stored))
        assertEquals(Color.RED, pixel(125, 200))
    }

    /** Highlights, notes and text overlays keep their kind and fields through the comment store. */
    @Test
    fun everyKindRoundTripsThroughTheStore() = runBlocking {
        val comments = listOf(
            HighlightComment(1, AnnotationType.UNDERLINE, 2, "fox", Color.BLUE, 4, 6),
            NoteData(2, 0, 10f, 20f, "see"),
            TextData(3, 1, "hi\nthere", 30f, 40f, 14f, Color.GREEN, 2f, 15f),
        )
        comments.forEach { dao.insertComment(Comment(it.id, 1L, null, it)) }
        assertEquals(comments, dao.observeCommentsByPdfId(1L).first().map { it.data }.sortedBy { it.id })
    }

    /** A highlight is painted in its own colour over its characters' lines. */
    @Test
    fun highlightIsPaintedInItsColour() {
        show()
        val text = view.pdfFile.d.c(view.pdfFile.c, 0)
        val start = text.indexOf("brown")
        showComments(listOf(HighlightComment(1, AnnotationType.HIGHLIGHT, 0, "brown", Color.BLUE, start, start + 4)))
        val line = (handler.selectionManager.models[0]!!.single() as app.shape.RectListShape).rects.single()
        assertEquals(Color.BLUE, pixel(line.left.toInt() - 1, line.centerY().toInt()))
    }

    /**
     * The note and text tools place their comment where the page is tapped, with the tool's colour
     * and text size, and end after one placement.
     */
    @Test
    fun noteAndTextArePlacedAtTheTap() {
        show()
        view.G(CommentToolStyle(AnnotationType.NOTE, Color.RED, 14f))
        assertTrue(tap(60f, 80f))
        view.G(CommentToolStyle(AnnotationType.TEXT_OVERLAY, Color.GREEN, 18f))
        assertTrue(tap(120f, 90f))
        val note = created[0] as NoteData
        val text = created[1] as TextData
        assertEquals(listOf(0, 60f, 80f, ""), listOf(note.pageNo, note.x, note.y, note.text))
        assertEquals(listOf(0, 120f, 90f, 18f, Color.GREEN), listOf(text.pageNo, text.x, text.y, text.textSize, text.color))
        assertEquals(listOf<AnnotationType?>(null, null), tools)
        assertNull(handler.activeMode)
    }

    /**
     * A tap selects a drawing and opens its editor; dragging it moves it, a colour change reaches
     * the editor, and deselecting reports the moved, recoloured drawing. Once deleted from the
     * store it is gone from the page.
     */
    @Test
    fun drawingIsSelectedMovedRecolouredAndDeleted() = runBlocking {
        show()
        val drawing = DrawComment(5, 0, "M0,0L100,0L100,100L0,100Z", Color.RED, 4, 100f, 100f, 1f, 1f)
        dao.insertComment(Comment(5, 1L, null, drawing))
        showComments(dao.observeCommentsByPdfId(1L).first().map { it.data })
        tap(150f, 150f)
        val editor = handler.activeEditor as OverlayTouchHandler
        touch(MotionEvent.ACTION_DOWN, 150f, 150f)
        touch(MotionEvent.ACTION_MOVE, 170f, 160f)
        touch(MotionEvent.ACTION_UP, 170f, 160f)
        view.I(DrawComment(5, 0, drawing.path, Color.BLUE, 8, 100f, 100f, 1f, 1f))
        assertEquals(Color.BLUE, (editor.shape.annotation as DrawComment).color)
        handler.dismissEditor(true)
        val moved = updated.single() as DrawComment
        assertEquals(listOf(120f, 110f, Color.BLUE, 8), listOf(moved.left, moved.top, moved.color, moved.strokeWidth))

        dao.deleteComment(5)
        view.setComments(dao.observeCommentsByPdfId(1L).first().map { it.data })
        SearchPdfs.idleUntil { handler.selectionManager.models.isEmpty() }
        assertEquals(Color.WHITE, pixel(100, 150))
    }
}
