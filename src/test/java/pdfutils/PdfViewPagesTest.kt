package pdfutils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.c_2
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.source.PdfFileSource
import d5.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewPagesTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val loaded = mutableListOf<Int>()
    private val pages = mutableListOf<Int>()

    private fun show(mode: c_2): PDFView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PDFView(activity, null)
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 400)
        val builder = view.b_2(PdfFileSource(TestPdfs.write(File(folder.root, "doc.pdf"))), null)
        builder.b = OnLoadCompleteListener { loaded += it }
        builder.c = OnPageChangeListener { page, _ -> pages += page }
        builder.p = mode
        builder.k = 10
        builder.a()
        return view
    }

    /** The pages are opened, laid out, reported and drawn; the first page's black bar shows at its place. */
    @Test
    fun showsAndDrawsPages() {
        val view = show(c_2.VERTICAL_ORIENTATION)
        assertFalse(view.E)
        assertEquals(listOf(2), loaded)
        assertEquals(listOf(0), pages)
        assertEquals(listOf(0), view.pageVisible)
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The page fills the 300 px width at 1 px a point: the bar spans y 50..80, x 50..250.
        assertEquals(Color.BLACK, bitmap.getPixel(150, 65))
        assertEquals(Color.WHITE, bitmap.getPixel(150, 200))
        view.setNightMode(true)
        view.draw(Canvas(bitmap))
        assertEquals(Color.WHITE, bitmap.getPixel(150, 65))
    }

    /** Centring a point of another page scrolls there (vertical) or turns the page (single page). */
    @Test
    fun movesToPageOfPoint() {
        val vertical = show(c_2.VERTICAL_ORIENTATION)
        PdfScrollHelper.centerOnPagePoint(vertical, 1, PointF(150f, 200f))
        assertEquals(1, vertical.currentPage)
        assertEquals(-(400f + 10f * vertical.resources.displayMetrics.density), vertical.currentYOffset, 0.5f)
        pages.clear()
        val single = show(c_2.SINGLE_PAGE)
        PdfScrollHelper.centerOnPagePoint(single, 1, PointF(150f, 200f))
        assertEquals(listOf(0, 1), pages)
        assertEquals(1, single.currentPage)
    }
}
