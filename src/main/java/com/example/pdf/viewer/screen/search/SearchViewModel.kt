/*
 * Drives a search screen: each query is saved to history, matched against local files and then
 * cloud accounts, and the growing list of Result rows is exposed as LiveData. search runs one
 * coroutine at a time. It first fills results from searchFirst, then walks the remaining accounts,
 * showing a loading row before each cloud lookup and replacing it with that account's rows.
 * stateScreen derives the screen mode from the result list and the loading flag, and showClearAll
 * derives from that mode and the stored history. clearTextSearch cancels the running search and
 * returns to the no-query state.
 */
package com.example.pdf.viewer.screen.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.supportedExtensions
import app.cloud.CloudDownloadService
import app.cloud2.CloudFile
import app.lifecycle.transform.Debouncer
import app.result.Result
import cloud.melberio.CloudAccount
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.screen.local.search.ScreenState
import app.history.LocalHistoryItem
import history.room.HistoryEntity
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchViewModel(
    private val cloudManager: CloudDownloadService,
    private val application: BaseApplication
) : ViewModel() {

    /**
     * Only the latest search runs, because search and clearTextSearch cancel this job before
     * replacing or resetting results.
     */
    private var searchJob: Job? = null
    var searchText: String? = null

    private var _resultFiles = MutableLiveData<List<Result>?>(null)
    val resultFiles: LiveData<List<Result>?> get() = _resultFiles

    private val localRepository = application.localRepository
    private val historyDao = application.historyDatabase.historyDAO
    val histories = historyDao.observeTexts()
        .map { historyList -> historyList.map { LocalHistoryItem(it) } }
        .asLiveData(viewModelScope.coroutineContext)

    private var _loading = MutableLiveData<Boolean>(false)

    /**
     * Loading takes priority over any list. Once loading is false, a null list means no query
     * (NORMAL), an empty list means EMPTY, and anything else means RESULT.
     */
    val stateScreen: LiveData<ScreenState> = Debouncer.debounce(viewModelScope, resultFiles, _loading) { list, loading ->
        Log.d("DevLog"," list item :${list?.size}: loading $loading ")
        if (loading == false) {
            if (list == null) ScreenState.NORMAL else if (list.isEmpty()) ScreenState.EMPTY else ScreenState.RESULT
        } else ScreenState.LOADING
    }

    /**
     * True only while no query is shown and at least one history entry exists.
     */
    val showClearAll = Debouncer.debounce(viewModelScope, stateScreen, histories) { screenState, histories ->
        screenState == ScreenState.NORMAL && !histories.isNullOrEmpty()
    }

    private suspend fun getCloudFileFromAuth(text: String, account: CloudAccount): List<Result>? {
        // The first element of the returned pair holds the files. A null there yields null;
        // otherwise rows are built with the default limit, so a show-more row is appended.
        return cloudManager.listDownloads(
            application,
            account,
            text,
            supportedExtensions,
            3
        ).first?.let {
            convert(list = it, account = account)
        }
    }

    // Searches local files, then the cloud accounts in order until one has results.
    // The second value is the next account still to be searched.
    private suspend fun searchFirst(text: String, accounts: List<CloudAccount>?): Pair<List<Result>?, CloudAccount?> {
        val result = arrayListOf<Result>()
        // A limit of -1 means there are no accounts, so local hits are not capped and convert adds
        // no show-more row. With accounts, local hits are capped at 3.
        val limit = if (accounts.isNullOrEmpty()) -1 else 3
        val localResults = localRepository.search(text, resultLimit = limit)
        result.addAll(convert(list = localResults, limit = limit))
        if (result.isEmpty() && accounts != null) {
            if (accounts.isEmpty()) return Pair(result, null)
            var currentIndex = 0
            var currentItem = getCloudFileFromAuth(text, accounts[currentIndex])
            while (currentItem.isNullOrEmpty()) {
                if (++currentIndex > accounts.lastIndex) return Pair(result, null)
                currentItem = getCloudFileFromAuth(text, accounts[currentIndex])
            }
            // Example: with accounts A, B and C, no local hits, no match in A and a match in B,
            // this returns B's rows and C, so search continues from C.
            return Pair(currentItem, if (currentIndex >= accounts.size - 1) null else accounts[currentIndex + 1])
        }
        // When there are local hits, every account is still pending, so the first one is returned
        // as the next to search.
        return Pair(result, if (accounts.isNullOrEmpty()) null else accounts.first())
    }

    fun search(text: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _loading.value = true
            searchText = text
            historyDao.insert(HistoryEntity(text, System.currentTimeMillis()))
            val accounts = cloudManager.downloads.firstOrNull()
            val result = arrayListOf<Result>()
            val searchResult = searchFirst(text, accounts)
            searchResult.first?.let {
                if (it.isNotEmpty()) {
                    result.addAll(it)
                }
            }
            postValueIf(result, isActive)
            _loading.value = false
            // A null second value gives -1, which means no account is left to search.
            var currentIndex = if (accounts == null) -1 else accounts.indexOf(searchResult.second)
            if (currentIndex == -1) return@launch
            // Remaining accounts are searched one by one, each shown with a loading item first
            while (accounts != null && currentIndex < accounts.size) {
                val account = accounts[currentIndex++]
                // Drops the previous account's loading row, so only one loading row is shown at a
                // time.
                result.removeAll { it is Result.LoadingResult }
                result.add(Result.LoadingResult(account))
                postValueIf(result, isActive)
                val fileFromCloud = getCloudFileFromAuth(text, account)
                result.removeAll { it is Result.LoadingResult }
                if (!fileFromCloud.isNullOrEmpty()) {
                    result.addAll(fileFromCloud)
                }
                postValueIf(result, isActive)
            }
        }
    }

    /**
     * Rows are a header, one GlobalResult per File or CloudFile, and a show-more row unless limit
     * is -1. For example, two files with limit 3 give four rows. Empty input gives no rows at all,
     * and any other element type throws.
     */
    private fun <T : Any> convert(
        list: List<T>,
        account: CloudAccount? = null,
        limit: Int? = 0
    ): List<Result> {
        mutableListOf<Result>().apply {
            if (list.isNotEmpty()) {
                add(Result.HeaderResult(account))
                val convertList: List<Result> = list.map { ele ->
                    when (ele) {
                        is File -> Result.GlobalResult(ele, null, null, 0)
                        is CloudFile -> Result.GlobalResult(null, ele, account, 0)
                        else -> error("not support type")
                    }
                }
                addAll(convertList)
                if (limit != -1) add(Result.ShowMoreResult(account))
                return this
            }
        }
        return emptyList()
    }

    private fun postValueIf(list: List<Result>, isActive: Boolean) {
        // A fresh copy is posted because result keeps changing after each post. A cancelled search
        // posts nothing.
        if (isActive) _resultFiles.value = ArrayList(list)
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
        _loading.value = false
        // A null result list makes stateScreen report NORMAL again.
        _resultFiles.value = null
    }
}
