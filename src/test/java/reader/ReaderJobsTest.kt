package reader

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.pdf.data.RecentPdf
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import d5.TestPdfs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** The reader as the app starts it: PdfViewActivity on PDFs made here. */
@RunWith(RobolectricTestRunner::class)
class ReaderJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val dao get() = app.database.pdfReaderDao

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun pdf(name: String, password: String? = null) = TestPdfs.write(File(app.filesDir, name), password)

    private fun start(extras: Intent.() -> Unit): ActivityController<PdfViewActivity> =
        Robolectric.buildActivity(PdfViewActivity::class.java, Intent(app, PdfViewActivity::class.java).apply(extras)).setup()

    /** Starts the reader and waits until the document is shown. */
    private fun open(extras: Intent.() -> Unit): PdfViewActivity {
        val a = start(extras).get()
        waitFor { a.viewModel.state.value == ViewState.READING && !a.binding.pdfView.E }
        return a
    }

    @Test
    fun opensByPathKeepsLastPageAndReopensByRecentId() {
        val file = pdf("doc.pdf")
        runBlocking { dao.insertRecent(RecentPdf(1, pdf("older.pdf").path, "older", null, 0, 1, 2, 1000, null)) }
        val a = open { putExtra("path", file.path) }
        assertEquals("2", a.binding.totalPage.text.toString())
        assertEquals("1", a.binding.currentPage.text.toString())
        a.goToPage(2)
        waitFor { runBlocking { dao.getRecentList() }.first().currentPage == 2 }
        val top = runBlocking { dao.getRecentList() }.first()
        assertEquals(listOf(file.path, 2), listOf(top.path, top.totalPage))

        val b = open { putExtra("id", top.id) }
        assertEquals(1, b.binding.pdfView.currentPage)
        assertEquals("2", b.binding.currentPage.text.toString())
        assertEquals(2, runBlocking { dao.getRecentList() }.size)
    }
}
