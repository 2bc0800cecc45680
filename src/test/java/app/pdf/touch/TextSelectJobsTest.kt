package app.pdf.touch

import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView
import markup.MarkupAction
import markup.PdfViewListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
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
