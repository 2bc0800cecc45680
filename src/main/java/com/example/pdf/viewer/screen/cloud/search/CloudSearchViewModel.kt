/*
 * Drives a cloud file search screen. search() cancels any running work, records the query in
 * history, fetches a first page on the IO dispatcher and publishes both an entry list and a
 * SearchState. A cursor saved from each successful page lets searchMore() append later pages, and
 * a trailing BrowserEntry.HomeEntry is added whenever the cursor reports more. A failed later page
 * gets a trailing FavoritesEntry instead. Folders are dropped from every page, and pages that
 * yield no files are skipped by querying onward until files appear or the cursor runs out.
 */
package com.example.pdf.viewer.screen.cloud.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.supportedExtensions
import app.binding.isNetworkConnected
import app.browser.model.BrowserEntry
import app.cloud.CloudDownloadService
import app.cloud2.CloudFile
import app.cloud2.CloudProvider
import app.cloud2.CloudSearchCursor
import app.db.HistoryDao
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.utils.lifecycle.SingLiveEvent
import cloud.melberio.CloudAccount
import history.room.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The email and cloud arguments are only used by getAuth to look up the account.
 */
class CloudSearchViewModel(private val application: BaseApplication, private val email: String, private val cloud: CloudProvider) : ViewModel() {
    private val cloudManager: CloudDownloadService = application.cloudManager
    private val historyDao: HistoryDao = application.getHistoryDatabase().historyDAO

    private val _cloudFiles = MutableLiveData<List<BrowserEntry>?>()
    val cloudFiles: LiveData<List<BrowserEntry>?> by ::_cloudFiles

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> by ::_searchText
    val searchHistory: LiveData<List<String>> = historyDao.observeTexts().asLiveData(viewModelScope.coroutineContext)
    val historyEmpty: LiveData<Boolean> = Transformations.map(searchHistory) { it.isEmpty() }

    private val _noNetworkError = SingLiveEvent<Boolean>()
    val noNetworkError: LiveData<Boolean> by ::_noNetworkError

    private val _searchStatus: MutableLiveData<SearchState> = MutableLiveData(SearchState.IDLE)
    val searchStatus: LiveData<SearchState> by ::_searchStatus

    /**
     * Paging position after the last successful page; while null, searchMoreInternal returns
     * without doing anything.
     */
    private var _cursor: CloudSearchCursor? = null

    /**
     * Both jobs are cancelled by search and cancelSearch, so pages from an earlier query cannot
     * land in the new results.
     */
    private var job: Job? = null
    private var loadMoreJob: Job? = null

    private var _auth: CloudAccount? = null

    /**
     * Reruns the last query; if no text was set, or it is empty, nothing happens.
     */
    fun tryAgain() {
        val currentSearchText = searchText.value
        if (!currentSearchText.isNullOrEmpty()) {
            search(currentSearchText)
        }
    }

    fun search(text: String) {
        job?.cancel()
        loadMoreJob?.cancel()
        // Cleared before the new query starts, so searchMore cannot continue the old query's
        // paging.
        _cursor = null
        _searchText.value = text

        // When offline, no coroutine is launched: the list becomes null and the status is
        // RESULT_ERROR straight away.
        if (application.isNetworkConnected().not()) {
            _cloudFiles.value = null
            _searchStatus.value = SearchState.RESULT_ERROR
            _noNetworkError.value = true
        } else {
            job = viewModelScope.launch {
                _searchStatus.value = SearchState.LOADING
                _cloudFiles.value = listOf()

                // The query is saved to history before the search runs, so it is kept even if the
                // search fails.
                historyDao.insert(HistoryEntity(text, System.currentTimeMillis()))

                var (files, c) = searchFirst(text)
                _cursor = c

                // For example, 3 files with more pages to come publish 4 entries: the 3 files plus
                // HomeEntry.
                if (c != null && c.hasMore() && files != null) {
                    files = addLoadingItem(files)
                }
                _cloudFiles.value = files

                // A null list means failure. An empty list means no files were found, even after
                // searchFirst has walked through the later pages.
                _searchStatus.value = if (files == null) {
                    SearchState.RESULT_ERROR
                } else if (files.isEmpty()) {
                    SearchState.RESULT_EMPTY
                } else {
                    SearchState.RESULT_SUCCESS
                }
            }
        }
    }

    private suspend fun searchFirst(searchText: String): Pair<List<BrowserEntry>?, CloudSearchCursor?> = withContext(Dispatchers.IO) {
        // With no account found, the pair (null, null) makes search report RESULT_ERROR.
        val auth = getAuth() ?: return@withContext Pair(null, null)
        val (files, c) = cloudManager.listDownloads(application, auth, searchText, supportedExtensions, 200)
        // Folders are filtered out here, so a first page holding only folders counts as empty and
        // falls through to further queries.
        val subFiles = files.toCloudFileModel() ?: return@withContext Pair(null, null)

        if (subFiles.isNotEmpty()) {
            return@withContext Pair(subFiles, c)
        } else {
            val searchResult = searchMoreUtilExist(auth, c)
            return@withContext Pair(searchResult.first, searchResult.second)
        }
    }

    fun cancelSearch() {
        job?.cancel()
        loadMoreJob?.cancel()
        _cloudFiles.value = listOf()
        _searchStatus.value = SearchState.IDLE
    }

    fun searchMore() {
        // Ignores repeated requests while a page is still loading.
        if (loadMoreJob?.isActive == true) return

        loadMoreJob = viewModelScope.launch {
            searchMoreInternal()
        }
    }

    private suspend fun searchMoreInternal() {
        val cursor = _cursor ?: return
        val currentFolders = _cloudFiles.value ?: emptyList()
        // Shows the current files with a trailing HomeEntry while the next page loads; any earlier
        // marker is dropped first.
        _cloudFiles.value = addLoadingItem(currentFolders)

        var auth: CloudAccount? = withContext(Dispatchers.IO) { getAuth() }
        // If the account lookup fails, the list reverts to the files alone.
        if (auth == null) {
            _cloudFiles.value = currentFolders.filterFiles()
            return
        }

        val searchResult = withContext(Dispatchers.IO) { searchMoreUtilExist(auth, cursor) }
        val (newFiles, c) = searchResult
        // _cursor is left unchanged here, so a later searchMore retries from the same position.
        if (newFiles == null) {
            //show the error item
            _cloudFiles.value = addErrorItem(currentFolders)
        } else {
            //add new files to the list
            val folders = currentFolders.filterFiles()
            _cloudFiles.value = addMoreData(folders, newFiles, c)
            _cursor = c
        }
    }

    // Keeps querying further pages until some non-folder files turn up or there are no more pages
    private suspend fun searchMoreUtilExist(auth: CloudAccount, initialCursor: CloudSearchCursor?): Pair<List<BrowserEntry>?, CloudSearchCursor?> {
        var cursor = initialCursor
        // Starting from an empty list makes the loop query at least once when the cursor has more.
        // A null page does not stop the loop either. If initialCursor is null, the result is
        // (empty list, null), which search reports as RESULT_EMPTY.
        var files: List<BrowserEntry>? = emptyList()

        while (files.isNullOrEmpty() && cursor?.hasMore() == true) {
            val (newFiles, c) = cloudManager.queryDownloads(application, auth, cursor, supportedExtensions)
            files = newFiles.toCloudFileModel()
            cursor = c
        }
        return Pair(files, cursor)
    }

    /**
     * Runs on the Default dispatcher. oldFiles has already been filtered by the caller, so the
     * filter here only copies it.
     */
    private suspend fun addMoreData(oldFiles: List<BrowserEntry>, newFiles: List<BrowserEntry>, c: CloudSearchCursor?): MutableList<BrowserEntry> = withContext(Dispatchers.Default) {
        val newFolders = oldFiles.filterFiles()
        newFolders.addAll(newFiles)

        if (c?.hasMore() == true) {
            newFolders.add(BrowserEntry.HomeEntry.INSTANCE)
        }
        return@withContext newFolders
    }

    private fun addLoadingItem(currentFolders: List<BrowserEntry>): MutableList<BrowserEntry> {
        val folders = currentFolders.filterFiles()
        folders.add(BrowserEntry.HomeEntry.INSTANCE)
        return folders
    }

    private fun addErrorItem(currentFolders: List<BrowserEntry>): MutableList<BrowserEntry> {
        val folders = currentFolders.filterFiles()
        folders.add(BrowserEntry.FavoritesEntry.INSTANCE)
        return folders
    }


    /**
     * Keeps only CloudFile entries, which drops both marker entries. It returns a fresh mutable
     * copy, so callers can append to it without touching the list that is currently published.
     */
    private fun List<BrowserEntry>.filterFiles(): MutableList<BrowserEntry> {
        return this.filterIsInstance<BrowserEntry.CloudFile>().toMutableList()
    }

    fun deleteAllHistory() {
        viewModelScope.launch(Dispatchers.Default) {
            historyDao.deleteAll()
        }
    }

    fun deleteHistory(searchText: String) {
        viewModelScope.launch(Dispatchers.Default) {
            historyDao.deleteByText(searchText)
        }
    }

    /**
     * Only a non-null account is cached; a null lookup is repeated on the next call.
     */
    private suspend fun getAuth(): CloudAccount? {
        if (_auth == null) {
            _auth = cloudManager.findItem(email, cloud)
        }
        return _auth
    }

    /**
     * A null input stays null to signal failure. Otherwise folders are removed and each remaining
     * file is wrapped as a BrowserEntry.CloudFile.
     */
    private fun List<CloudFile>?.toCloudFileModel(): List<BrowserEntry>? {
        if (this == null) {
            return null
        }
        val files = this.filter { it.isFolder.not() }

        return files.map { BrowserEntry.CloudFile(it) }
    }

}
