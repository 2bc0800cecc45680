package search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Looper
import android.view.ViewGroup
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.source.PdfFileSource
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import waits.waitFor
import java.time.Duration

/**
 * Three 300 x 400 pt pages of 20 pt Helvetica lines, 50 pt from the left, baselines 100 and 130 pt
 * from the top, shown in a 300 x 400 px PDFView (1 px a point, one page in view).
 */
object SearchPdfs {
    val PAGES = listOf(
        listOf("The quick brown fox", "jumps over the fox"),
        listOf("Nothing to see here"),
        listOf("A fox again"),
    )

    fun show(dir: File): PDFView {
        val file = write(File(dir, "search.pdf"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PDFView(activity, null)
        activity.setContentView(view, ViewGroup.LayoutParams(300, 400))
        idle()
        view.b_2(PdfFileSource(file), null).a()
        return view
    }

    /** Opens the reader on these pages, written to the app's files, and waits for the first page. */
    fun openReader(app: Context): PdfViewActivity {
        val intent = Intent(app, PdfViewActivity::class.java).putExtra("path", write(File(app.filesDir, "search.pdf")).path)
        val reader = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        idleUntil { reader.viewModel.state.value == ViewState.READING && reader.binding.pdfView.pdfFile != null }
        return reader
    }

    fun write(file: File): File {
        PDDocument().use { doc ->
            for (lines in PAGES) {
                val page = PDPage(PDRectangle(300f, 400f)).also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText()
                    it.setFont(PDType1Font.HELVETICA, 20f)
                    it.setLeading(30f)
                    it.newLineAtOffset(50f, 300f)
                    for (line in lines) {
                        it.showText(line)
                        it.newLine()
                    }
                    it.endText()
                }
            }
            doc.save(file)
        }
        return file
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The middle of [word] on page 1, in page points, from the engine's character boxes. */
    fun centreOf(view: PDFView, word: String): PointF {
        val text = view.pdfFile.d.c(view.pdfFile.c, 0)
        val boxes = view.pdfFile.d.d(view.pdfFile.c, 0)
        val i = text.indexOf(word) * 4
        return PointF((boxes[i] + boxes[i + 2]) / 2, (boxes[i + 1] + boxes[i + 3]) / 2)
    }

    /** Runs the main looper until the worker threads have delivered what the condition waits for. */
    fun idleUntil(condition: () -> Boolean) = waitFor(Duration.ZERO, condition)
}
