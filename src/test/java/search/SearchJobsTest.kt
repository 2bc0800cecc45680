package search

import android.graphics.Bitmap
import android.graphics.Canvas
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val events = mutableListOf<String>()
    private var finished: List<SearchResult>? = null

    private val listener = object : SearchListener {
        override fun onSearchStopped() {
            events += "stopped"
        }

        override fun onSearchResults(query: String, results: List<SearchResult>) {
            events += "results $query"
            finished = results
        }

        override fun onSearchStarted(query: String) {
            events += "started $query"
        }

        override fun onPageSearched(query: String, results: List<SearchResult>, pagesSearched: Int, pageCount: Int) {
            events += "searched $pagesSearched/$pageCount"
        }
    }

    /** What the reader's search controller does to start a search on the view's searcher. */
    private fun search(query: String, view: PDFView = SearchPdfs.show(folder.root)): SearchController {
        finished = null
        view.setOnSearchTextListener(listener)
        val searcher = view.f0 as SearchController
        searcher.release()
        searcher.pageCount = view.pdfFile.e
        searcher.currentPage = view.currentPage
        searcher.searchThread = SearchThread(view, query, false, searcher).also { it.start() }
        SearchPdfs.idleUntil { finished != null }
        return searcher
    }

    /**
     * The search reports its start, its progress and its end; each page with matches gives one result
     * with each match's line box and a snippet; the first visible match gets the cursor and is drawn
     * in the focus colour, the others in the search colour.
     */
    @Test
    fun findsMatchesPageByPageAndMarksThem() {
        val searcher = search("FOX")
        // Progress events still waiting are replaced by newer ones, so only the last is sure to come.
        assertEquals(listOf("started FOX", "searched 3/3", "results FOX"), events.distinct().filter { !it.startsWith("searched") || it.endsWith("3/3") })
        val results = finished!!.sortedBy { it.pageIndex }
        assertEquals(listOf(0, 2), results.map { it.pageIndex })
        assertEquals(listOf(2, 1), results.map { it.matches.size })
        assertEquals("quick brown fox jumps over the", results[0].matches[0].context)
        assertEquals("jumps over the fox", results[0].matches[1].context)
        assertEquals(results.toSet(), searcher.resultsByPage.values.toSet())
        assertEquals(0, searcher.cursor.current.pageIndex)
        assertEquals(0, searcher.cursor.matchIndex)

        val first = results[0].matches[0].bounds.single()
        val second = results[0].matches[1].bounds.single()
        assertTrue(first.top < 100f && first.bottom > 90f && first.left > 150f)
        assertTrue(second.top > 110f)
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        searcher.view.draw(Canvas(bitmap))
        assertEquals(searcher.focusColor, bitmap.getPixel(first.centerX().toInt(), first.top.toInt()))
        assertEquals(searcher.searchColor, bitmap.getPixel(second.centerX().toInt(), second.top.toInt()))
    }

    /** Each word of the query must start a word of the text; the words of a query match in a row. */
    @Test
    fun matchesWhereWordsStart() {
        val view = search("own").view
        assertEquals(emptyList<SearchResult>(), finished)
        search("quick brown", view)
        assertEquals(listOf(0), finished!!.map { it.pageIndex })
        assertEquals(1, finished!!.single().matches.size)
    }
}
