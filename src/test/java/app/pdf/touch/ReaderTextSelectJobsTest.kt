/*
 * Runs text selection through the real reader. A PDF is opened by SearchPdfs, touches given in
 * page points are converted to view points and dispatched to the PDF view, and the selection state
 * is reached through the view's gesture handler. The tests cover a long press selecting a word
 * with its neighbours, a drag of the end handle that grows the selection, Copy to the clipboard,
 * and highlight, underline and strike-through comments in the store. Native graphics mode gives
 * the reader real Canvas and Bitmap drawing.
 */
package app.pdf.touch

import android.content.ClipboardManager
import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import annotation.HighlightComment
import app.pdf.annotation.PdfGestureHandler
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AnnotationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import pdf.select.SelectionGeometry
import pdfutils.PdfCoordinates
import search.SearchPdfs

/** Text selection in the reader: the view's own gesture handler, its menu, the clipboard and the comment store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTextSelectJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var reader: PdfViewActivity
    private val view get() = reader.binding.pdfView
    /**
     * The selector is reached through the handler's field g0 and cast to TextSelectState. These
     * getters read afresh on each access, so they always refer to the current reader.
     */
    private val state get() = (view.g0 as PdfGestureHandler).textSelector as TextSelectState
    /**
     * This holds the down time of the current gesture. Every event uses it until the next
     * ACTION_DOWN, so the events form one gesture.
     */
    private var time = 0L

    @Before
    fun open() {
        ShadowEnvironment.addExternalDir("sdcard")
        reader = SearchPdfs.openReader(app)
    }

    /** The middle of "brown" on page 1, in page points. */
    private fun brown(): PointF = SearchPdfs.centreOf(view, "brown")

    private fun touch(action: Int, page: PointF) {
        // Page 0 points are converted on every event, so any change to the view's scroll or zoom
        // is taken into account.
        val point = PdfCoordinates.pageToViewPoint(view, 0, page)
        if (action == MotionEvent.ACTION_DOWN) time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, point.x, point.y, 0))
    }

    private fun hold(page: PointF) = longPress(page, state, ::touch)

    /** Taps the menu's item: 0 Copy, 1 Highlight, 2 Underline, 3 Strike-through. */
    private fun menu(item: Int) {
        // The menu must already be showing, and its children follow the order listed above, so an
        // index picks one item.
        assertTrue(state.popup.popupWindow.isShowing)
        (state.popup.popupWindow.contentView as ViewGroup).getChildAt(item).performClick()
        SearchPdfs.idle()
    }

    /**
     * A long press selects the word with its neighbours; dragging the end handle down to the next
     * line grows the selection; Copy puts it on the clipboard.
     */
    @Test
    fun longPressAndCopyToClipboard() {
        hold(brown())
        assertEquals("quick brown fox", state.touchHandler.selectedPage.text)
        val handle = SelectionGeometry.endHandlePosition(view, state.touchHandler.selectedPage)
        val secondLine = state.touchHandler.draggedPage.elements[1].bounds
        val line = state.touchHandler.selectedPage.lastElement().bounds
        // The target keeps the handle's offset and moves it down by the gap between the two lines'
        // bottoms, landing 1 point inside the second line's right edge. For example, with line
        // bottoms at 100 and 120 and the handle at y 103, the target y is 123.
        val target = PointF(secondLine.right - 1, handle.y + secondLine.bottom - line.bottom)
        touch(MotionEvent.ACTION_DOWN, handle)
        touch(MotionEvent.ACTION_MOVE, target)
        // Selection answers on its own thread, so the test polls until the selection spans two
        // elements before lifting.
        SearchPdfs.idleUntil { state.touchHandler.selectedPage.elements.size == 2 }
        touch(MotionEvent.ACTION_UP, target)
        SearchPdfs.idle()
        menu(0)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text joins the selected lines with a newline, and copying clears the
        // selection.
        assertEquals("quick brown fox\njumps over the fox", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(state.touchHandler.selectedPage)
    }

    /** Highlight, Underline and Strike-through each store a comment of their kind on the selected text. */
    @Test
    fun markupStoresACommentOfEachKind() {
        // Each pass long-presses again before picking item 1, then 2, then 3.
        for (item in 1..3) {
            hold(brown())
            menu(item)
        }
        val dao = app.commentDatabase.pdfCommentDao
        // Storing happens asynchronously, so the query is wrapped in a lambda and polled until
        // three rows exist.
        val stored = { runBlocking { dao.observeCommentsByPdfId(reader.viewModel.pdfId!!).first() } }
        SearchPdfs.idleUntil { stored().size == 3 }
        assertEquals(setOf(AnnotationType.HIGHLIGHT, AnnotationType.UNDERLINE, AnnotationType.STRIKE_THROUGH), stored().map { it.data.commentType }.toSet())
        // Every stored comment is on page 0 and holds the same three words the long press
        // selected.
        assertTrue(stored().all { it.data.pageNo == 0 && (it.data as HighlightComment).text == "quick brown fox" })
    }
}
