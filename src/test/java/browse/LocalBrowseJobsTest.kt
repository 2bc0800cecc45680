/*
 * Exercises the local browser and local search view models against real PDFs written to emulated
 * external storage, each with a fixed modification time. The tests drive a view model through its
 * public calls and read its LiveData through the await helper, which keeps observing until a
 * predicate holds. The names helper turns a listing into strings, with ".." in front of the header
 * row, so both order and the current folder compare as plain lists.
 */
package browse

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.browser.model2.BrowserItem
import app.history.LocalHistoryItem
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.screen.local.browser.LocalBrowserViewModel
import com.example.pdf.viewer.screen.local.search.LocalSearchViewModel
import com.example.pdf.viewer.screen.local.search.ScreenState
import d5.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pdf.result.DocumentResult
import java.io.File
import waits.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalBrowseJobsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val root: File = Environment.getExternalStorageDirectory()

    /**
     * Observing forever makes the LiveData active, so it emits values, and the last emitted value
     * is kept. Once the predicate accepts that value the observer is removed, so no listener is
     * left behind. The default predicate waits for the first non-null value.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
        var last: T? = null
        val observer = androidx.lifecycle.Observer<T> { last = it }
        observeForever(observer)
        waitFor(Duration.ZERO) { until(last) }
        removeObserver(observer)
        return last
    }

    /**
     * The folder is created first, and the modification time is set after writing, because writing
     * the file would change it again.
     */
    private fun pdf(dir: File, name: String, modified: Long) =
        TestPdfs.write(File(dir.apply { mkdirs() }, name)).apply { setLastModified(modified) }

    /**
     * The header row's file is the parent of the folder being shown, so inside docs/sub it reads
     * "..docs".
     */
    private fun names(items: List<BrowserItem>?) = items!!.map { (if (it.isHeader) ".." else "") + it.itemFile.name }

    /**
     * The local browser lists folders first, then PDFs, hiding other and hidden files, under a ".."
     * row; it enters a folder and goes back up; the order follows the saved sort (name or date).
     */
    @Test
    fun browsesIntoAFolderAndBackSortedByNameOrDate() {
        val docs = File(root, "docs")
        pdf(docs, "b.pdf", 1_000_000L)
        pdf(docs, "a.pdf", 2_000_000L)
        pdf(docs, ".hidden.pdf", 3_000_000L)
        File(docs, "note.txt").writeText("x")
        pdf(File(docs, "sub"), "c.pdf", 4_000_000L)

        // The view model is opened on a file's path. It lists that file's folder, docs, and the
        // header names docs' parent, the storage root.
        val vm = LocalBrowserViewModel(app.localRepository, File(docs, "a.pdf").path)
        // The await waits for four rows because .hidden.pdf and note.txt are left out: header,
        // sub, a.pdf, b.pdf.
        assertEquals(listOf("..${root.name}", "sub", "a.pdf", "b.pdf"),
            names(vm.browserFiles.await { it?.size == 4 }))

        vm.loadFolder(File(docs, "sub"))
        assertEquals(listOf("..docs", "c.pdf"), names(vm.browserFiles.await { it?.size == 2 }))
        vm.backFolder()
        assertEquals(listOf("..${root.name}", "sub", "a.pdf", "b.pdf"), names(vm.browserFiles.await { it?.size == 4 }))

        // After sort(false) the files are ordered by date. b.pdf, modified at 1,000,000 ms, comes
        // before a.pdf at 2,000,000 ms. The row count stays at four, so the await watches the
        // third row instead of the size.
        vm.sort(false)
        assertEquals(listOf("..${root.name}", "sub", "b.pdf", "a.pdf"), names(vm.browserFiles.await { it?.get(2)?.itemFile?.name == "b.pdf" }))
    }

    /**
     * Local search finds PDFs by part of their name, grouped under their folder, newest first; the
     * query goes into history, which one entry or all can be cleared from; an empty query shows
     * the history, not results.
     */
    @Test
    fun searchFindsByPartOfNameAndKeepsHistory() {
        pdf(File(root, "x"), "report-old.pdf", 1_000_000L)
        pdf(File(root, "y"), "report-new.pdf", 2_000_000L)
        pdf(File(root, "y"), "other.pdf", 3_000_000L)
        val vm = LocalSearchViewModel(app)

        // "report" matches report-new.pdf and report-old.pdf but not other.pdf. Folder y comes
        // first because its match, modified at 2,000,000 ms, is newer than the one in x at
        // 1,000,000 ms.
        vm.search("report")
        vm.stateScreen.await { it == ScreenState.RESULT }
        assertEquals(listOf(DocumentResult.Header(File(root, "y").path), DocumentResult.FileResult(File(root, "y/report-new.pdf")),
            DocumentResult.Header(File(root, "x").path), DocumentResult.FileResult(File(root, "x/report-old.pdf"))),
            vm.localResultFiles.value)
        vm.search("other")
        // History lists the most recent query first.
        assertEquals(listOf(LocalHistoryItem("other"), LocalHistoryItem("report")), vm.histories.await { it?.size == 2 })

        // Clearing the text brings back the NORMAL screen and shows the clear-all control for the
        // stored history.
        vm.clearTextSearch()
        assertEquals(ScreenState.NORMAL, vm.stateScreen.await { it == ScreenState.NORMAL })
        assertEquals(true, vm.showClearAll.await { it == true })

        vm.clearHistoryItem("other")
        assertEquals(listOf(LocalHistoryItem("report")), vm.histories.await { it?.size == 1 })
        vm.clearAllHistory()
        assertEquals(emptyList<LocalHistoryItem>(), vm.histories.await { it?.isEmpty() == true })
    }
}
