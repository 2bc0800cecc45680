package search

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

/** Search in the document through the reader's own search bar, result list and history list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderSearchJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var reader: PdfViewActivity
    private val binding get() = reader.binding
    private val state get() = reader.viewModel.state.value
    private val searcher get() = binding.pdfView.f0 as SearchController

    @Before
    fun open() {
        ShadowEnvironment.addExternalDir("sdcard")
        reader = SearchPdfs.openReader(app)
    }

    /** Types the query in the search bar and submits it with the keyboard's key; waits for the search to end. */
    private fun search(query: String) {
        var started = false // this query's search has reported its start (the previous one may still be ending)
        val loading = androidx.lifecycle.Observer<ViewState> { if (it == ViewState.SEARCH_LOADING) started = true }
        reader.viewModel.state.observeForever(loading)
        binding.searchInput.setText(query)
        binding.searchInput.onEditorAction(binding.searchInput.imeOptions and EditorInfo.IME_MASK_ACTION) // the keyboard's action key
        SearchPdfs.idleUntil { started && done() }
        reader.viewModel.state.removeObserver(loading)
    }

    /** The search has read every page and its answer is shown: nothing found, or the result list. */
    private fun done(): Boolean {
        if (searcher.searchThread?.let { it.pagesDone >= it.pageCount } != true) return false
        val list = binding.resultSearchRv
        return state == ViewState.SEARCH_EMPTY || state == ViewState.SEARCH_RESULT_LIST && list.childCount > 0 && !list.hasPendingAdapterUpdates()
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text

    /**
     * The matches are listed under a header per page with their count, the word marked in each;
     * a tap goes to the match; next and previous step through the matches and wrap around.
     */
    @Test
    fun resultsUnderPageHeadersTapGoesThereNextPreviousWrap() {
        binding.searchBtn.performClick()
        assertEquals(ViewState.SEARCH_HISTORY, state)
        search("fox")
        assertEquals(ViewState.SEARCH_RESULT_LIST, state)
        val rows = rows(binding.resultSearchRv)
        assertEquals(listOf("Page 1", "2", "Page 3", "1"), listOf(0, 3).flatMap { listOf(text(rows[it], R.id.title), text(rows[it], R.id.count)).map(Any::toString) })
        val match = text(rows[2], R.id.text) as Spanned
        assertEquals("jumps over the fox", match.toString())
        val mark = match.getSpans(0, match.length, BackgroundColorSpan::class.java).single()
        assertEquals(15 to 18, match.getSpanStart(mark) to match.getSpanEnd(mark))

        rows[4].performClick() // "A fox again", page 3
        SearchPdfs.idle()
        assertEquals(ViewState.SEARCH_RESULT, state)
        assertEquals(2, binding.pdfView.currentPage)
        val cursor = searcher.cursor
        binding.searchNextBtn.performClick() // wraps to the first match of page 1
        assertEquals(0 to 0, cursor.current.pageIndex to cursor.matchIndex)
        binding.searchNextBtn.performClick()
        assertEquals(0 to 1, cursor.current.pageIndex to cursor.matchIndex)
        binding.searchPevBtn.performClick()
        binding.searchPevBtn.performClick() // wraps back to the last page with a match
        assertEquals(2 to 0, cursor.current.pageIndex to cursor.matchIndex)
        SearchPdfs.idle()
        assertEquals(2, binding.pdfView.currentPage)
    }

    /** A word that is not in the document shows the not-found message. */
    @Test
    fun wordNotInDocumentReportsNothingFound() {
        binding.searchBtn.performClick()
        search("zebra")
        assertEquals(ViewState.SEARCH_EMPTY, state)
        assertEquals(View.VISIBLE, binding.searchEmptyText.visibility)
        assertEquals("Unable to find \"zebra\"", binding.searchEmptyText.text.toString())
    }

    /**
     * Each query is kept in the history, newest first; one entry can be removed, a tap on an
     * entry searches it again, and Clear all empties the history.
     */
    @Test
    fun historyKeepsQueriesRemovesOneTapSearchesAndClearsAll() {
        binding.searchBtn.performClick()
        search("fox")
        search("zebra")
        search("quick")
        binding.clearSearchBtn.performClick() // clears the input, back to the history
        val history = binding.historySearchRv
        SearchPdfs.idleUntil { rows(history).size == 3 }
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(listOf("quick", "zebra", "fox"), rows(history).map { text(it, R.id.history_txt).toString() })

        rows(history)[1].findViewById<View>(R.id.clear_iv)!!.performClick()
        SearchPdfs.idleUntil { rows(history).size == 2 }
        assertEquals(listOf("quick", "fox"), rows(history).map { text(it, R.id.history_txt).toString() })

        rows(history)[1].performClick()
        SearchPdfs.idleUntil { done() }
        assertEquals("fox", binding.searchInput.text.toString())
        assertEquals(2, searcher.resultsByPage.size)

        binding.clearSearchBtn.performClick()
        binding.clearAll.performClick()
        SearchPdfs.idleUntil { history.adapter!!.itemCount == 0 }
    }
}
