/*
 * Runs file-name searches, saves each search text to the history table and exposes results, screen
 * state and history as LiveData. search replaces any running search job, marks loading, stores the
 * text, then publishes the results grouped by folder. clearTextSearch resets to the idle state.
 * stateScreen is combined from results and loading, and showClearAll from stateScreen and history,
 * so each is recomputed whenever either of its inputs changes.
 */
package com.example.pdf.viewer.screen.local.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.pdf.viewer.BaseApplication
import history.room.HistoryEntity
import pdf.result.DocumentResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class LocalSearchViewModel(
    private val application: BaseApplication
) : ViewModel() {

    /**
     * Null means no search is showing, while an empty list means a search found nothing;
     * ScreenStateMapper tells these two apart.
     */
    private val _resultFiles = MutableLiveData<List<DocumentResult>?>(null)
    val localResultFiles: LiveData<List<DocumentResult>?> = _resultFiles
    private val historyDao = application.historyDatabase.historyDAO
    val histories = HistoryFlow(source = historyDao.observeTexts()).asLiveData(viewModelScope.coroutineContext)
    private val _isLoading = MutableLiveData(false)

    val stateScreen: LiveData<ScreenState> = transform(localResultFiles, _isLoading, ScreenStateMapper)

    val showClearAll: LiveData<Boolean> = transform(stateScreen, histories, ShowClearAllCondition)

    private var searchJob: Job? = null

    fun search(text: String) {
        // Cancelling the previous job keeps an older, slower search from overwriting the results
        // of this one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            _resultFiles.value = null
            // History is written before the search, so the text is recorded even if the job is
            // cancelled while searching.
            historyDao.insert(
                HistoryEntity(
                    text,
                    System.currentTimeMillis()
                )
            )
            val resultList =  application.localRepository.search(fileName = text)
            _resultFiles.value = convertList(resultList)
            _isLoading.value = false
        }

    }

    private fun convertList(list: List<File>): List<DocumentResult> {
        // Newest files come first and groupBy keeps that order, so files in /a (newest), /b, then
        // /a again give [Header /a, both /a files, Header /b, its file].
        val grouped = list.sortedWith(ModifiedDateComparator())
            .groupBy {
                it.parentFile?.absolutePath ?: "root"
            }
        return buildList {
            grouped.forEach { (header, group) ->
                buildList<DocumentResult> {
                    add(DocumentResult.Header(header))
                    addAll(group.map {
                        DocumentResult.FileResult(it)
                    })
                }.let {
                    addAll(it)
                }
            }
        }
    }

    private fun <X, Y, Z> transform(
        source1: LiveData<X>,
        source2: LiveData<Y>,
        mapFunc: (X?, Y?) -> Z,
    ): LiveData<Z> {
        val result = MediatorLiveData<Z>()
        // Each source change recomputes the value using the other source's current value, which is
        // null until that source has emitted.
        result.addSource(source1, Observer { x: X? ->
            applyFirstSource(result, mapFunc, source2, x)
        })
        result.addSource(source2, Observer { y: Y? ->
            applySecondSource(result, mapFunc, source1, y)
        })
        return result
    }

    private companion object {
        private fun <X, Y, Z> applyFirstSource(
            result: MediatorLiveData<Z>,
            mapFunc: (X?, Y?) -> Z,
            source2: LiveData<Y>,
            x: X?
        ) {
            val y = source2.value
            result.value = mapFunc(x, y)
        }

        private fun <X, Y, Z> applySecondSource(
            result: MediatorLiveData<Z>,
            mapFunc: (X?, Y?) -> Z,
            source1: LiveData<X>,
            y: Y?
        ) {
            val x = source1.value
            result.value = mapFunc(x, y)
        }
    }

    fun clearAllHistory() {
        viewModelScope.launch {
            historyDao.deleteAll()
        }
    }

    fun clearHistoryItem(history: String) {
        viewModelScope.launch {
            historyDao.deleteByText(history)
        }
    }

    fun clearTextSearch() {
        searchJob?.cancel()
        // Resetting both values makes the screen state NORMAL instead of leaving a loading
        // indicator or stale results.
        _isLoading.value = false
        _resultFiles.value = null
    }
}
