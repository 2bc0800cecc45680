/*
 * Feeds the home screen's recent, bookmark and all-files lists by turning database and tag flows
 * into LiveData, with one shared selection laid over them. The selection is a list of ids in
 * selectedPdfs plus a HomeTab mode in _selectMode. The recents and bookmarks lists each combine
 * their source list with both of these to set each item's selected flag. The counts, the
 * select-all state and the has-selected flag are then derived from those two lists. Bulk actions
 * such as deleteRecent and removeRecent read the selection back through getSelected, so they act
 * on whatever the derived lists hold for the active mode.
 */
package com.example.pdf.viewer.screen.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bookmark2.BookmarkPdfModel
import com.example.pdf.viewer.BaseApplication
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt
import model.FileHandle
import model.PdfItemIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.lifecycle.transform.Debouncer
import recent.RecentPdfModel
import app.binding.renameFile
import java.io.File

class HomeViewModel(private val application: BaseApplication) : ViewModel() {

  private val pdfReaderDao = application.database.pdfReaderDao
  private val tagManager = application.tagManager
  /**
   * Ids of selected PDFs, shared by both tabs; the current mode decides which list the ids are
   * applied to.
   */
  private val selectedPdfs = MutableLiveData(emptyList<Long>())
  /**
   * IDLE means no selection is in progress, and setSelectMode clears selectedPdfs when the mode
   * returns to it.
   */
  private val _selectMode = MutableLiveData(HomeTab.IDLE)
  private val _isLinear = MutableLiveData<Boolean>()
  private val _recentLoading = MutableLiveData<Boolean>()
  private val _bookmarkLoading = MutableLiveData<Boolean>()

  private val _allFilesLoading = MutableLiveData<Boolean>()
  private val _allPdfFiles = MutableLiveData<List<FileHandle>>()
  private val _recentPdfs = MutableLiveData<List<RecentPdfModel>>()

  init {
    // Keeps the recent list in sync with the database and the tags of each file.
    viewModelScope.launch {
      // Unavailable files are dropped, and each remaining recent gets the tag names of the first
      // tag entry whose path equals its own, or an empty list when none matches.
      combine(pdfReaderDao.observeRecentSorted(), tagManager.tagsFlow()) { recents, pdfs ->
        recents.filter { PdfUtilsKt.isAvailable(it) }
            .map {
              RecentPdfModel(it, pdfs.firstOrNull { pdf ->
                pdf.pdf.path == it.path }
                  ?.tags
                  ?.map { tag -> tag.tagName }
                  ?: emptyList())
            }
      }
          .onStart { _recentLoading.value = true }
          .collect {
            _recentPdfs.value = it
            // Only the first emission clears the loading flag set in onStart; later emissions find
            // it already false.
            if (_recentLoading.value == true) {
              _recentLoading.value = false
            }
          }
    }
  }

  /**
   * Recent files joined with their bookmarks, keeping only available files that have at least one
   * bookmark, sorted newest first by FileDateComparator.
   */
  private val bookmarkPdfs = pdfReaderDao.observeRecentFiles()
      .flowOn(Dispatchers.IO)
      .onStart { _bookmarkLoading.value = true }
      .map {
        // The first mapped emission ends the loading state that onStart switched on.
        if (_bookmarkLoading.value == true) {
          _bookmarkLoading.value = false
        }
        it.filter { f -> PdfUtilsKt.isAvailable(f.recentPdf) && f.bookmarks.isNotEmpty() }
            .sortedWith(FileDateComparator())
      }
      .asLiveData(viewModelScope.coroutineContext)

  /**
   * A null source gives an empty list. In RECENT mode each item is rebuilt with selected set when
   * its pdf id is in selectedPdfs. In other modes the models pass through unchanged, with the
   * flags they were built with.
   */
  private val recents: LiveData<List<RecentPdfModel>> = Debouncer.debounceThreeSources(viewModelScope, _recentPdfs, selectedPdfs, getSelectMode()) { files, selectedPdfs, mode ->
    val selected = selectedPdfs ?: emptyList()
    if (files == null) return@debounceThreeSources emptyList()
    if (mode == HomeTab.RECENT) {
      files.map { RecentPdfModel(it.pdf, it.tags, selected.any { a -> a == it.pdf.id }, true) }
    } else {
      files
    }
  }

  /**
   * Unlike recents, modes other than BOOKMARK rebuild every model with both flags false, so
   * bookmark items never appear selected outside bookmark mode.
   */
  private val bookmarks: LiveData<List<BookmarkPdfModel>> = Debouncer.debounceThreeSources(viewModelScope, bookmarkPdfs, selectedPdfs, getSelectMode()) { files, selectedPdfs, mode ->
    val selected = selectedPdfs ?: emptyList()
    if (files == null) return@debounceThreeSources emptyList()
    if (mode == HomeTab.BOOKMARK) {
      files.map { BookmarkPdfModel(it, selected.any { a -> a == it.recentPdf.id }, true) }
    } else {
      files.map { BookmarkPdfModel(it, false, false) }
    }
  }

  /**
   * Reports empty only once loading has finished, so the empty state does not show while the first
   * query runs; a null list counts as empty.
   */
  private val recentEmpty = recents.map { getRecentLoading().value != true && it.isNullOrEmpty() }
  private val bookmarkEmpty = bookmarks.map { getBookmarkLoading().value != true && it.isNullOrEmpty() }

  /**
   * Counts the selected flags in the list of the active mode; IDLE or a null list gives 0.
   */
  private val selectedCount: LiveData<Int> = Debouncer.debounceThreeSources(viewModelScope, recents, bookmarks, getSelectMode()) { recentFiles, bookmarkFiles, mode ->
    when (mode) {
      HomeTab.RECENT -> {
        if (recentFiles == null) {
          0
        } else {
          recentFiles.count { it.selected }
        }
      }

      HomeTab.BOOKMARK -> {
        if (bookmarkFiles == null) {
          0
        } else {
          bookmarkFiles.count { it.selected }
        }
      }

      else -> 0
    }
  }

  private val hasBookmarkSelected = bookmarks.map { it.any { f -> f.selected } }
  private val hasRecentSelected = recents.map { it.any { f -> f.selected } }

  /**
   * Picks the has-selected flag of the active tab; IDLE yields false.
   */
  private val hasSelected: LiveData<Boolean?> = Debouncer.debounceThreeSources(viewModelScope, getSelectMode(), hasRecentSelected, hasBookmarkSelected) { mode, hasRecentSelected, hasBookmarkSelected ->
    when (mode) {
      HomeTab.RECENT -> hasRecentSelected
      HomeTab.BOOKMARK -> hasBookmarkSelected
      else -> false
    }
  }

  /**
   * An empty list gives SELECT_ALL, because all() is true when there are no elements.
   */
  private val bookmarkSelectAllState = bookmarks.map {
    if (it.all { b -> b.selected })
      SelectMode.SELECT_ALL
    else if (it.any { b -> b.selected })
      SelectMode.SELECT_SOME
    else
      SelectMode.UNSELECT_ALL
  }

  private val recentSelectAllState = recents.map {
    if (it.all { b -> b.selected })
      SelectMode.SELECT_ALL
    else if (it.any { b -> b.selected })
      SelectMode.SELECT_SOME
    else
      SelectMode.UNSELECT_ALL
  }

  /**
   * Falls back to 0 while selectedCount holds no value yet.
   */
  fun getCountSelected(): Int {
    return selectedCount.value ?: 0
  }

  fun loadAllPdfFiles() {
    // Once the list has a value, later calls return without starting another collection;
    // refreshAllFiles re-emits the list instead.
    if (_allPdfFiles.value != null) return
    viewModelScope.launch {
      val flow = application.localRepository.getAllPdfFiles()
      combine(flow, tagManager.tagsFlow(),
          transform = { d1, d2 -> d1.map { file -> FileHandle(file, d2.firstOrNull { file.absolutePath == it.pdf.path }?.tags?.map { it.tagName } ?: emptyList()) } }
      )
          .onStart { _allFilesLoading.value = true }
          .collect {
            if (_allFilesLoading.value == true) {
              _allFilesLoading.value = false
            }
            _allPdfFiles.value = it
          }
    }
  }

  private fun startSelect(pdf: RecentPdfModel) {
    selectedPdfs.value = mutableListOf(pdf.pdf.id)
    setSelectMode(HomeTab.RECENT)
  }

  fun getRecents(): LiveData<List<RecentPdfModel>> {
    return recents
  }

  fun isLinear(): LiveData<Boolean> {
    return _isLinear
  }

  fun getSelectMode(): LiveData<HomeTab> {
    return _selectMode
  }

  /**
   * Maps the selected models of the active tab back to RecentPdf, so the result is empty for IDLE
   * or before the derived lists have values.
   */
  fun getSelected(): List<RecentPdf> {
    return when (_selectMode.value) {
      HomeTab.RECENT -> recents.value?.filter { it.selected }?.map { it.pdf } ?: emptyList()
      HomeTab.BOOKMARK -> bookmarks.value?.filter { it.selected }?.map { it.bookmarkPdf.recentPdf } ?: emptyList()
      else -> emptyList()
    }
  }

  fun deleteRecent() {

    viewModelScope.launch {
      // The selection is read again before each of the two deletions, and it is cleared only after
      // both have finished.
      application.localRepository.deleteFileByPaths(getSelected().map { it.path })
      pdfReaderDao.deleteRecentByIds(getSelected().map { it.id })
      selectedPdfs.value = emptyList()
    }

  }

  /**
   * Removes list entries without deleting files: in the bookmark tab it drops the bookmarks of the
   * selected PDFs, in the recent tab it drops their recent rows, and in IDLE it does nothing.
   */
  fun removeRecent() {
    if (_selectMode.value == HomeTab.BOOKMARK) {
      removeBookmarkSelected()
    } else if (_selectMode.value == HomeTab.RECENT) {
      removeRecentSelected()
    }
  }

  fun deleteFile(path: String) {
    viewModelScope.launch {
      application.localRepository.deleteFileByPaths(listOf(path))
      // When no recent entry has this path, the coroutine ends after the file is deleted and the
      // database is left unchanged.
      pdfReaderDao.deleteRecentById(_recentPdfs.value?.firstOrNull { it.pdf.path == path }
          ?.pdf?.id ?: return@launch)
    }
  }

  fun getBookmarks(): LiveData<List<BookmarkPdfModel>> {
    return bookmarks
  }

  fun getRecentLoading(): LiveData<Boolean> {
    return _recentLoading
  }

  fun getBookmarkLoading(): LiveData<Boolean> {
    return _bookmarkLoading
  }

  fun getAllPdfFiles(): LiveData<List<FileHandle>> {
    return _allPdfFiles
  }

  fun getAllFilesLoading(): LiveData<Boolean> {
    return _allFilesLoading
  }

  private fun startSelect(pdf: BookmarkPdfModel) {
    selectedPdfs.value = mutableListOf(pdf.bookmarkPdf.recentPdf.id)
    setSelectMode(HomeTab.BOOKMARK)
  }

  private fun removeRecentSelected() {
    viewModelScope.launch {
      pdfReaderDao.deleteRecentByIds(getSelected().map { it.id })
      selectedPdfs.value = emptyList()
    }
  }

  private fun removeBookmarkSelected() {
    viewModelScope.launch {
      pdfReaderDao.deleteBookmarksByPdfIds(getSelected().map { it.id })
      selectedPdfs.value = emptyList()
    }
  }

  fun setViewMode(isLinear: Boolean) {
    _isLinear.value = isLinear
    // Setting the same list again makes selectedPdfs emit, so the derived lists are recomputed
    // after the layout change.
    selectedPdfs.value = selectedPdfs.value
  }

  fun onItemSelectChanged(item: RecentPdfModel) {
    // The first tap outside RECENT mode starts a new selection holding only this item and switches
    // the mode.
    if (_selectMode.value != HomeTab.RECENT) {
      startSelect(item)
    } else {
      val listSelected = selectedPdfs.value?.toMutableList() ?: mutableListOf()
      // Toggles the item: removes it when already selected, adds it otherwise.
      if (!listSelected.removeAll { it == PdfItemIds.idOf(item) }) {
        listSelected.add(item.pdf.id)
      }
      selectedPdfs.value = listSelected
    }
  }

  fun onItemSelectChanged(item: BookmarkPdfModel) {
    // The first tap outside BOOKMARK mode starts a new selection holding only this item and
    // switches the mode.
    if (_selectMode.value != HomeTab.BOOKMARK) {
      startSelect(item)
    } else {
      val listSelected = selectedPdfs.value?.toMutableList() ?: mutableListOf()
      // Toggles the item: removes it when already selected, adds it otherwise.
      if (!listSelected.removeAll { it == PdfItemIds.idOf(item) }) {
        listSelected.add(PdfItemIds.idOf(item))
      }
      selectedPdfs.value = listSelected
    }
  }

  fun getRecentEmpty(): LiveData<Boolean> {
    return recentEmpty
  }

  fun getBookmarkEmpty(): LiveData<Boolean> {
    return bookmarkEmpty
  }

  fun setSelectMode(selectMode: HomeTab) {
    // Only a real change is applied, so setting the current mode again does not clear the
    // selection.
    if (_selectMode.value != selectMode) {
      _selectMode.value = selectMode
      if (selectMode == HomeTab.IDLE) {
        unselectAll()
      }
    }
  }

  fun unselectAll() {
    selectedPdfs.value = emptyList()
  }

  /**
   * Takes ids from the source lists rather than the derived views; for example, in RECENT mode
   * with three recents loaded, selectedPdfs becomes those three ids.
   */
  fun selectAll() {
    selectedPdfs.value = when (_selectMode.value) {
      HomeTab.RECENT -> _recentPdfs.value?.map { it.pdf.id } ?: emptyList()
      HomeTab.BOOKMARK -> bookmarkPdfs.value?.map { it.recentPdf.id } ?: emptyList()
      else -> emptyList()
    }
  }

  fun refreshAllFiles() {
    // Assigning the current value again notifies observers without reloading anything from the
    // repository.
    _allPdfFiles.value = _allPdfFiles.value
  }

  fun rename(path: String, newName: String): Boolean {
    val localRepository = application.localRepository
    val file = File(path)
    // renameFile runs on the calling thread, and the first value of its pair is the success flag
    // returned here.
    val data = renameFile(file, localRepository.application, newName)
    val result = data.first
    if (result) {
      // The repository update runs on the repository's own scope rather than viewModelScope, and
      // this method returns before that update finishes.
      localRepository.scope.launch {
        localRepository.onFileRenamed(data, path)
      }
    }
    return result
  }

  fun getSelectedCount(): LiveData<Int> {
    return selectedCount
  }

  fun getHasSelected(): LiveData<Boolean?> {
    return hasSelected
  }

  fun getSelectAllState(): LiveData<SelectMode?> {
    return selectAllState
  }

  /**
   * Declared after its getter, but property initializers run in declaration order during
   * construction, so it is set before any caller can reach getSelectAllState.
   */
  private val selectAllState: LiveData<SelectMode?> = Debouncer.debounceThreeSources(viewModelScope, getSelectMode(), recentSelectAllState, bookmarkSelectAllState) { mode, recentSelected, bookmarkSelected ->
    when (mode) {
      HomeTab.RECENT -> recentSelected
      HomeTab.BOOKMARK -> bookmarkSelected
      else -> SelectMode.UNSELECT_ALL
    }
  }
}
