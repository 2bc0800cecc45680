package app.pdf.touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.PDFView
import markup.MarkupAction
import markup.PdfViewListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pdf.select.SelectionGeometry
import pdfutils.PdfCoordinates
import search.SearchPdfs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextSelectJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var view: PDFView
    private lateinit var state: TextSelectState
    private val chosen = mutableListOf<Pair<MarkupAction, String>>()
    private var time = 0L

    /** Shows the test PDF with the selection state over it; returns the middle of "brown" in page points. */
    private fun show(): PointF {
        view = SearchPdfs.show(folder.root)
        state = TextSelectState(view, PdfViewListener { action, selection -> chosen += action to selection.text })
        // The state alone takes the touches, in place of the gesture handler that holds it in the reader.
        view.g0 = state
        return SearchPdfs.centreOf(view, "brown")
    }

    private fun touch(action: Int, page: PointF) {
        val point = PdfCoordinates.pageToViewPoint(view, 0, page)
        if (action == MotionEvent.ACTION_DOWN) time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, point.x, point.y, 0))
    }

    private fun hold(page: PointF) = longPress(page, state, ::touch)

    /**
     * A long press on a word selects it with a word on each side and shows the menu; dragging the
     * end handle down to the next line grows the selection; Copy hands the selected text to the
     * listener and clears the selection.
     */
    @Test
    fun longPressSelectsHandleGrowsAndCopyHandsTextOver() {
        hold(show())
        assertEquals("quick brown fox", state.touchHandler.selectedPage.text)
        assertTrue(state.popup.popupWindow.isShowing)
        // The selected line is tinted on the page, the rest of the page is not.
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val selected = state.touchHandler.selectedPage.firstElement().bounds
        assertNotEquals(Color.WHITE, bitmap.getPixel(selected.left.toInt() + 1, selected.top.toInt() + 1))
        assertEquals(Color.WHITE, bitmap.getPixel(selected.left.toInt() - 5, selected.top.toInt() + 1))

        val handle = SelectionGeometry.endHandlePosition(view, state.touchHandler.selectedPage)
        val secondLine = state.touchHandler.draggedPage.elements[1].bounds
        val line = state.touchHandler.selectedPage.lastElement().bounds
        val target = PointF(secondLine.right - 1, handle.y + secondLine.bottom - line.bottom)
        touch(MotionEvent.ACTION_DOWN, handle)
        touch(MotionEvent.ACTION_MOVE, target)
        SearchPdfs.idleUntil { state.touchHandler.selectedPage.elements.size == 2 }
        touch(MotionEvent.ACTION_UP, target)
        SearchPdfs.idle()
        assertEquals("quick brown fox\njumps over the fox", state.touchHandler.selectedPage.text)
        assertTrue(state.popup.popupWindow.isShowing)

        (state.popup.popupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        SearchPdfs.idle()
        assertEquals(listOf(MarkupAction.COPY to "quick brown fox\njumps over the fox"), chosen)
        assertNull(state.touchHandler.selectedPage)
        assertFalse(state.popup.popupWindow.isShowing)
    }

    /**
     * With a markup tool chosen, holding a word selects that word alone, and releasing hands it to
     * the listener with the tool's action and clears the selection, without the menu.
     */
    @Test
    fun markupToolTakesTheHeldWord() {
        val brown = show()
        state.onPageEvent(MarkupAction.UNDERLINE)
        hold(brown)
        assertEquals(listOf(MarkupAction.UNDERLINE to "brown"), chosen)
        assertNull(state.touchHandler.selectedPage)
        assertFalse(state.popup.popupWindow.isShowing)
    }
}
