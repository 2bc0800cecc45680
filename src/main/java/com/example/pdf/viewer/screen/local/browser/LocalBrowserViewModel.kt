/*
 * Holds a local folder browser's state: the current path, its child files as browser items, a
 * loading flag and derived empty and root flags. Construction resolves the starting folder from
 * the given path and loads it, while loadFolder and backFolder switch folders and sort re-orders
 * the shown items. Each load lists children on the IO dispatcher, sorts them on Default, and puts
 * a parent-folder header first unless the folder is root. The job field holds the latest load or
 * sort, so later requests can cancel it or wait for it.
 */
package com.example.pdf.viewer.screen.local.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.browser.model2.BrowserItem
import app.local.listeners.LocalFileComparator
import app.pdf.scan.ListChildFiles
import app.pdf.scan.LocalFileRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.InputDialogHelper
import java.io.File

class LocalBrowserViewModel(
    private val localRepository: LocalFileRepositoryImpl,
    private val path: String
) : ViewModel() {

    /**
     * The most recent load or sort coroutine; loadFolder cancels it and sort joins it.
     */
    private var job: Job? = null

    private val _browserFiles = MutableLiveData<List<BrowserItem>?>(null)
    val browserFiles: LiveData<List<BrowserItem>?> = _browserFiles

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Stays null until the first list arrives, so "not loaded yet" differs from "no files".
     */
    var empty: LiveData<Boolean?> =
        _browserFiles.map { it?.isEmpty() }


    private val _currentPath = MutableLiveData<String>()
    val currentPath: LiveData<String> = _currentPath

    var isRootFolder: LiveData<Boolean> =
        _currentPath.map { isRoot(it) }

    /**
     * A null or empty path counts as root, as does the repository's root folder path.
     */
    private fun isRoot(path: String?) = path == getPathRootFolder() || path.isNullOrEmpty()

    private suspend fun sort(list: List<File>, directoriesFirst: Boolean): List<File> =
        withContext(Dispatchers.Default) {
            list.sortedWith(LocalFileComparator(this@LocalBrowserViewModel, directoriesFirst))
        }

    init {
        initRootPath()

    }

    fun loadFolder(t: File?) {
        // A null folder, such as the parent of "/", only clears the path to "" (treated as root)
        // and keeps the current items.
        if (t == null) {
            _currentPath.value = ""
        } else {
            job?.cancel()

            job = viewModelScope.launch {
                _isLoading.value = true
                // Set before listing so addHeaderItem judges root-ness against the new folder.
                _currentPath.value = t.absolutePath
                val data = withContext(Dispatchers.IO) {
                    ListChildFiles(t, null).invokeSuspend(Unit) as List<File>
                }
                val sortedList = sort(data, InputDialogHelper.isSortByName())
                val browserItems = sortedList.map { BrowserItem(it, false) }.toMutableList()
                addHeaderItem(browserItems, t.parentFile)
                _browserFiles.value = browserItems
                _isLoading.value = false
            }
        }
    }

    fun sort(directoriesFirst: Boolean) {
        // With no items loaded yet there is nothing to re-order.
        val files = _browserFiles.value ?: return
        // Snapshot used if the items are null again once the earlier job finishes.
        val filterItem = files
            .filter { !it.isHeader }
            .map { it.itemFile }
        val previous = job

        job = viewModelScope.launch {
            // Waits for a running load so its items, not the earlier folder's, get sorted.
            previous?.join()
            val latest = _browserFiles.value
                ?.filter { !it.isHeader }
                ?.map { it.itemFile } ?: filterItem
            val sortList = sort(latest, directoriesFirst)
            val browserItems = sortList.map { BrowserItem(it, false) }.toMutableList()
            addHeaderItem(browserItems, File(currentPath.value.orEmpty()).parentFile)
            _browserFiles.value = browserItems
        }
        // A cancelled sort also cancels the load it waits for, so that load cannot replace a newer
        // folder's items.
        job?.invokeOnCompletion { if (it != null) previous?.cancel() }
    }

    // Puts a single parent-folder entry at the top when the current folder is not the root.
    private fun addHeaderItem(browserItems: MutableList<BrowserItem>, parent: File?) {
        // Read from the path itself: isRootFolder has no value until observed.
        if (!isRoot(currentPath.value)) {
            browserItems.removeAll { it.isHeader }
            // A folder with no parent gets a header pointing at "/".
            val value = BrowserItem(parent ?: File("/"), true)
            browserItems.add(0, value)
        }
    }

    /**
     * With s true, names are compared case-insensitively, so "b.pdf" versus "A.pdf" gives 1;
     * otherwise the older file sorts first, e.g. times 100 and 200 give -1.
     */
    fun compareTo(f1: File, f2: File, s: Boolean = false): Int {
        return if (s) {
            f1.name.lowercase().compareTo(f2.name.lowercase())
        } else {
            val time1 = f1.lastModified()
            val time2 = f2.lastModified()

            when {
                time1 < time2 -> -1
                time1 == time2 -> 0
                else -> 1
            }
        }
    }


    /**
     * Only reached from construction, so no earlier job exists to cancel.
     */
    private fun getData() {
        val t = _currentPath.value ?: return
        val file = File(t)
        if (!file.exists()) {
            // A missing folder shows an empty list without toggling the loading flag.
            _browserFiles.value = emptyList()
            return
        }
        job = viewModelScope.launch {
            _isLoading.value = true
            val data = withContext(Dispatchers.IO) {
                ListChildFiles(file, null).invokeSuspend(Unit) as List<File>
            }
            val sortedList = sort(data, InputDialogHelper.isSortByName())
            val values = sortedList.map {
                BrowserItem(it, false)
            }.toMutableList()
            addHeaderItem(values, file.parentFile)
            _browserFiles.value = values
            _isLoading.value = false
        }

    }

    private fun getPathRootFolder(): String? {
        return localRepository.rootFolder?.absolutePath
    }

    private fun initRootPath() {
        val file = File(path)
        // "/sdcard/a.pdf" (not a directory) resolves to "/sdcard"; an empty path uses the
        // repository root, which may be null, and then getData loads nothing.
        val pathRootFolder = when {
            path.isEmpty() -> {
                getPathRootFolder()
            }

            file.isDirectory -> path
            else -> {
                file.parentFile?.absolutePath ?: getPathRootFolder()
            }
        }
        _currentPath.value = pathRootFolder
        getData()
    }

    fun backFolder() {
        // Without a current path this falls back to "/", whose null parent leads loadFolder to
        // clear the path.
        val file = File(_currentPath.value ?: "/")
        loadFolder(file.parentFile)
    }

    fun reloadData() {
        // Re-assigning the same list makes observers receive it again.
        _browserFiles.value = _browserFiles.value
    }

}
