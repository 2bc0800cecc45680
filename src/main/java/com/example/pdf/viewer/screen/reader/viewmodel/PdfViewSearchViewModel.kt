/*
 * Holds the reader's search state: query history with timestamps, search progress and the
 * flattened result rows. Each onSearchUpdate stores the progress at once. It then rebuilds the
 * rows on a background dispatcher, cancelling any earlier rebuild so that only the newest list is
 * published. The history is exposed as plain text, newest first. visibleSearchLayout combines that
 * history with the state of the parent PdfViewModel. clearSearch cancels any pending rebuild and
 * resets both results and progress.
 */
package com.example.pdf.viewer.screen.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.example.pdf.viewer.activities.ViewState
import searchhistory.ReaderSearchHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel
import search.SearchResult
import app.lifecycle.transform.Debouncer
import app.lifecycle.transform.MergeSourceObserver

class PdfViewSearchViewModel(private val viewModel: PdfViewModel) : ViewModel() {

    /**
     * This is the single result conversion in flight, replaced on every update.
     */
    private var job: Job? = null

    private val _histories = MutableLiveData<List<ReaderSearchHistoryItem>>()

    /**
     * Entries are newest first: times 100 and 200 yield the text at 200 before the text at 100.
     */
    val histories = _histories.map { list ->
        list.sortedWith(HistoryRecencyComparator).map { it.text }
    }

    // Recomputed whenever either the history list or the view state changes
    val visibleSearchLayout: LiveData<Boolean> = run {
        // In SEARCH_HISTORY the layout shows only if at least one history item exists. Otherwise
        // it shows only for loading, empty or result-list states, so null and any other state give
        // false.
        val transform: suspend (List<ReaderSearchHistoryItem>?, ViewState?) -> Boolean = { histories, state ->
            if (state == ViewState.SEARCH_HISTORY) {
                !histories.isNullOrEmpty()
            } else {
                state == ViewState.SEARCH_LOADING || state == ViewState.SEARCH_EMPTY || state == ViewState.SEARCH_RESULT_LIST
            }
        }
        val state = viewModel.state
        // The merge observers call the suspend transform as the Function3 it compiles to.
        val debouncer = Debouncer(50L, null)
        val mediator = MediatorLiveData<Boolean>()
        // Each observer is given the other LiveData as its partner source, and both share the same
        // Debouncer instance.
        mediator.addSource(_histories, MergeSourceObserver(debouncer, viewModelScope, mediator, transform as Function3<Any?, Any?, Any?, Any?>, state, 0))
        mediator.addSource(state, MergeSourceObserver(debouncer, viewModelScope, mediator, transform as Function3<Any?, Any?, Any?, Any?>, _histories, 1))
        mediator
    }

    private val _searchResult = MutableLiveData<List<ReaderSearchResultModel>>()
    private val _progress = MutableLiveData(0)

    /**
     * The bar shows only strictly between 0 and 100: 45 gives true, while 0 and 100 give false.
     */
    val visibleProgress = _progress.map { it in (1..99) }

    val progress: LiveData<Int> = _progress
    val searchResult: LiveData<List<ReaderSearchResultModel>> = _searchResult

    private suspend fun toSearchResultModel(results: List<SearchResult>): List<ReaderSearchResultModel> {
        // Sorting and flattening run off the main thread. The returned list is assigned back
        // inside viewModelScope.
        return withContext(Dispatchers.Default) {
            val list = mutableListOf<ReaderSearchResultModel>()
            // Pages are ordered by index, and each one adds a header with its match count followed
            // by one row per match. For example, page 3 with two matches and page 1 with one match
            // give H1(1), S, H3(2), S, S.
            for (searchResult in results.sortedWith(PageIndexComparator)) {
                list.add(ReaderSearchResultModel.Header(searchResult.pageIndex, searchResult.matches.size))
                for (textBound in searchResult.matches) {
                    list.add(ReaderSearchResultModel.SearchItem(searchResult, textBound))
                }
            }
            list
        }
    }

    private fun updateSearchResult(results: List<SearchResult>) {
        // Cancelling first stops a slower earlier conversion from overwriting a newer result.
        job?.cancel()
        job = viewModelScope.launch {
            _searchResult.value = toSearchResultModel(results)
        }
    }

    fun addHistory(text: String) {
        val histories = _histories.value ?: emptyList()
        // Dropping any entry with the same text and appending a fresh timestamp moves a repeated
        // query to the top.
        val list = histories.filterNot { it.text == text }.toMutableList().apply {
            add(ReaderSearchHistoryItem(text, System.currentTimeMillis()))
        }
        _histories.value = list
    }

    fun removeHistory(text: String) {
        val histories = _histories.value ?: emptyList()
        // Every entry with this text is removed; if none exists, the list stays the same.
        _histories.value = histories.filterNot { it.text == text }
    }

    fun clearAll() {
        _histories.value = emptyList()
    }

    fun clearSearch() {
        // Cancelling before clearing stops a pending conversion from filling the list again
        // afterwards.
        job?.cancel()
        _searchResult.value = emptyList()
        _progress.value = 0
    }

    fun onSearchUpdate(results: List<SearchResult>, progress: Int) {
        _progress.value = progress
        updateSearchResult(results)
    }

    private object PageIndexComparator : Comparator<SearchResult> {
        override fun compare(o1: SearchResult, o2: SearchResult): Int =
            compareValues(o1.pageIndex, o2.pageIndex)
    }

    private object HistoryRecencyComparator : Comparator<ReaderSearchHistoryItem> {
        override fun compare(o1: ReaderSearchHistoryItem, o2: ReaderSearchHistoryItem): Int {
            // The arguments are reversed so that larger times sort first.
            return compareValues(o2.time, o1.time)
        }
    }

}
