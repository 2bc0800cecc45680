/*
 * Browses one cloud account's folders page by page and exposes the listing, loading, error and
 * empty state to the UI as LiveData. The constructor's init resolves the account and a starting
 * folder, then lists its first page; openFolder, goToParent, sortOrder and tryAgain all go through
 * the same listChildren call with the current sort order. loadMore continues from the saved cursor
 * and appends to the visible list. The cursor, parent folder and current folder are shared state,
 * rewritten on each folder load.
 */
package com.example.pdf.viewer.screen.cloud.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.binding.isNetworkConnected
import app.browser.model.BrowserEntry
import app.cloud.CloudDownloadService
import app.cloud2.CloudCursor
import app.cloud2.CloudFile
import app.cloud2.CloudProvider
import app.cloud2.SortOrder
import app.lifecycle.transform.Debouncer
import app.lifecycle.transform.MergeSourceObserver
import cloud.melberio.CloudAccount
import com.example.pdf.viewer.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.print.AppPreferences

class SelvoLinViewModel(
    private val email: String,
    private val cloud: CloudProvider,
    private var cloudId: String?,
    private val application: BaseApplication
) : ViewModel() {
    private val cloudManager: CloudDownloadService = application.cloudManager

    private val _loading = MutableLiveData<Boolean>()
    private val _cloudFiles = MutableLiveData<List<BrowserEntry>>()
    private val _error = MutableLiveData<Boolean>(false)
    private var _currentFolder = MutableLiveData<CloudFile>()

    val loading: LiveData<Boolean> = _loading
    val cloudFiles: LiveData<List<BrowserEntry>> = _cloudFiles
    val error: LiveData<Boolean> = _error
    val currentFolder: CloudFile? get() = _currentFolder.value
    val currentPath: LiveData<String> = _currentFolder.map { it.path }

    // The cloud sort popup's own choice ("sort_by"), not the local browser's.
    private var _sortType = if (AppPreferences.sharedPreferences.getBoolean("sort_by", true)) SortOrder.BY_NAME else SortOrder.BY_DATE

    /**
     * Continuation token for the next page; reset by every folder load and advanced only when
     * loadMore succeeds, so a failed page can be retried from the same point.
     */
    private var _cursor: CloudCursor? = null

    /**
     * When null, no ".." row is added and goToParent does nothing.
     */
    private var _parentFolder: CloudFile? = null

    /**
     * Holds the openFolder load; reload's coroutine is not stored here, so cancelAllJob does not
     * stop it.
     */
    private var job: Job? = null
    private var loadMoreJob: Job? = null

    val empty: LiveData<Boolean>

    init {
        // Emits true once loading has finished with an empty list, debounced by 50 ms
        val debouncer = Debouncer(50L, null)
        val mediator = MediatorLiveData<Boolean>()
        val isEmpty: suspend (List<BrowserEntry>?, Boolean?) -> Boolean = { cloudFiles, loading ->
            loading != true && cloudFiles != null && cloudFiles.isEmpty()
        }
        mediator.addSource(_cloudFiles, MergeSourceObserver(debouncer, viewModelScope, mediator, isEmpty as Function3<Any?, Any?, Any?, Any?>, _loading, 0))
        mediator.addSource(_loading, MergeSourceObserver(debouncer, viewModelScope, mediator, isEmpty as Function3<Any?, Any?, Any?, Any?>, _cloudFiles, 1))
        empty = mediator
    }

    init {
        // Runs after the block above, so the empty mediator already observes both sources when
        // reload first sets them.
        reload()
    }

    private suspend fun loadChildFile(file: CloudFile) {
        // Cleared first so the previous folder's rows are not shown while the new one loads.
        _cloudFiles.value = emptyList()

        val (files, cursor) = loadFiles(file)
        _cursor = cursor
        _parentFolder = file.getParent()
        // Set even when listing fails, so tryAgain reopens this folder rather than going back to
        // the root.
        _currentFolder.value = file

        if (files != null) {
            _error.value = false
            _cloudFiles.value = addBackParentItem(map(files, cursor))
        } else {
            _error.value = true
            // A null list keeps the empty predicate false, so a failed load shows as an error, not
            // as an empty folder.
            _cloudFiles.value = null
        }
    }

    private suspend fun loadFiles(file: CloudFile): Pair<List<CloudFile>?, CloudCursor?> =
        withContext(Dispatchers.IO) {
            // A null cursor asks for the first page.
            file.listChildren(_sortType, null)
        }

    private fun addBackParentItem(list: List<BrowserEntry>): MutableList<BrowserEntry> {
        val backList = list.toMutableList()
        _parentFolder?.let { parent ->
            backList.add(0, BrowserEntry.ParentItem(parent.path))
        }
        return backList
    }

    /**
     * Drops any existing marker and appends FavoritesEntry as the failure marker, keeping the ".."
     * row and the loaded files.
     */
    private fun addErrorItem(list: List<BrowserEntry>): MutableList<BrowserEntry> =
        list.filter { it !is BrowserEntry.HomeEntry && it !is BrowserEntry.FavoritesEntry }
            .toMutableList().apply { add(BrowserEntry.FavoritesEntry.INSTANCE) }

    /**
     * Same filtering as addErrorItem, but appends HomeEntry, which also marks "more pages" in map.
     */
    private fun addLoadingItem(list: List<BrowserEntry>): MutableList<BrowserEntry> =
        list.filter { it !is BrowserEntry.HomeEntry && it !is BrowserEntry.FavoritesEntry }.toMutableList()
            .apply { add(BrowserEntry.HomeEntry.INSTANCE) }

    private fun cancelAllJob() {
        job?.cancel()
        loadMoreJob?.cancel()
    }

    /**
     * A null or empty cloudId starts from resumeDownload's result; otherwise the folder containing
     * the fetched item is used. Either path may yield null, which reload reports as an error.
     */
    private suspend fun getRootFolder(account: CloudAccount): CloudFile? {
        if (cloudId.isNullOrEmpty()) {
            return cloudManager.resumeDownload(application, account)
        }

        val rootFile = cloudManager.fetchDownload(application, account, cloudId!!)

        return rootFile?.getParent()
    }

    private fun map(list: List<CloudFile>?, cursor: CloudCursor?): List<BrowserEntry> {
        if (list == null) return emptyList()

        val items = mutableListOf<BrowserEntry>()
        list.forEach { file ->
            items += BrowserEntry.CloudFile(file)
        }
        // For example, 20 files and a cursor with more pages give 21 entries, the last being
        // HomeEntry.
        if (cursor != null && cursor.hasMore()) {
            items += BrowserEntry.HomeEntry.INSTANCE
        }
        return items
    }

    private fun reload() {
        // Without a network the error flag is set and loading is never toggled.
        if (!application.isNetworkConnected()) {
            _error.value = true
            return
        }
        viewModelScope.launch {
            _loading.value = true

            val cloudAccount = cloudManager.findItem(email, cloud)
            if (cloudAccount == null) {
                _error.value = true
                _loading.value = false
                return@launch
            }

            val currentFolder = getRootFolder(cloudAccount)
            if (currentFolder != null) {
                loadChildFile(currentFolder)
            } else {
                _error.value = true
            }

            _loading.value = false
        }
    }

    fun goToParent() {
        // Cancels before the null check, so running loads stop even at the top level.
        cancelAllJob()
        val parentFolder = _parentFolder ?: return
        openFolder(parentFolder)
    }

    fun isHasParent(): Boolean = _parentFolder != null

    fun loadMore() {
        // Skips the call while a page is still loading, so the same cursor is not requested twice.
        if(loadMoreJob?.isActive == true)
            return
        val currentFolder = _currentFolder.value ?: return
        loadMoreJob = viewModelScope.launch {
            // Snapshot taken before the marker is added; the new page is appended to this
            // snapshot, not to the list holding the marker.
            val currentItems = _cloudFiles.value ?: emptyList()
            _cloudFiles.value = addLoadingItem(currentItems)

            val (files, cursor) = withContext(Dispatchers.IO) { currentFolder.listChildren(_sortType, _cursor) }

            if (files != null) {
                _cursor = cursor
                val newList = mutableListOf<BrowserEntry>()
                // The trailing loading or error marker is dropped (the ".." row stays) before the
                // new page is appended.
                newList.addAll(currentItems.filter { it !is BrowserEntry.HomeEntry && it !is BrowserEntry.FavoritesEntry })
                newList.addAll(map(files, cursor))
                _cloudFiles.value = newList
            } else {
                // On failure the files stay, and only the trailing marker changes from loading to
                // error.
                _cloudFiles.value = addErrorItem(currentItems)
            }
        }
    }

    fun openFolder(folder: CloudFile?) {
        // Cancelling first keeps a slower earlier load from overwriting this folder's results.
        cancelAllJob()

        if (!application.isNetworkConnected()) {
            _error.value = true
            return
        }

        job = viewModelScope.launch {
            _loading.value = true

            if (folder == null) {
                _error.value = true
            } else {
                loadChildFile(folder)
            }

            _loading.value = false
        }
    }

    fun refreshData() {
        // Reassigning the same list makes observers receive it again without reloading.
        _cloudFiles.value = _cloudFiles.value
    }

    fun sortOrder(sortType: SortOrder) {
        if (_sortType == sortType)
            return

        _sortType = sortType
        // A new order relists from the first page, since a saved cursor belongs to the old order.
        tryAgain()
    }

    fun tryAgain() {
        val currentFolder = _currentFolder.value
        // No folder has loaded yet, so the account and starting folder must be resolved again.
        if (currentFolder == null) {
            reload()
        } else {
            openFolder(currentFolder)
        }
    }
}
