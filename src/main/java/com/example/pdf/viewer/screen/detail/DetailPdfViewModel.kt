/*
 * Exposes one stored PDF's title, outline, page thumbnails and bookmark previews to the screen as
 * LiveData, all fed by the database record observed in init. Each record emission goes through
 * updateRecentPdf, which loads the outline and thumbnails, then stores the record, then loads or
 * refreshes the bookmarks. Outline and thumbnails reload only when the record's id differs from
 * the one already stored, so later emissions keep them unchanged. Outline navigation keeps a
 * selected node. The displayed list is that node's children, or the top level when nothing is
 * selected.
 */
package com.example.pdf.viewer.screen.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import pdf.bookmark.DetailBookmarkModel
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.utils.lifecycle.SingLiveEvent
import app.pdf.data.RecentPdf
import app.pdf.data.RecentWithBookmarks
import app.pdf.data.PdfUtilsKt.getBaseName
import document.PdfOutline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import app.outline.OutlineItem
import d5.getOutline
import d5.getPagePreview
import thumbnail.ThumbnailModel
import app.lifecycle.transform.Debouncer

class DetailPdfViewModel(
   private val application: BaseApplication,
   val pdfId: Long,
   private val password: String?,
) : ViewModel() {

   private val databaseDao = application.database.pdfReaderDao

   private val _error = SingLiveEvent<Boolean>()
   private val _loading = MutableLiveData<Boolean>()
   private val _bookmarkLoading = MutableLiveData<Boolean>()

   private val pdfContents = MutableLiveData<List<PdfOutline>>()

   private val _selectedOutline = MutableLiveData<PdfOutline?>()
   /**
    * Recomputed through combineOutlines from the latest outline contents and selection whenever
    * either one changes.
    */
   private val _outlines =
      Debouncer.debounce(viewModelScope, pdfContents, _selectedOutline, ::combineOutlines)
   private val _outlineEmpty = pdfContents.map { it.isNullOrEmpty() }
   private val _bookmarks = MutableLiveData<List<DetailBookmarkModel>>()
   /**
    * True only when no load is running and the list is null or empty, so the empty state stays
    * hidden while previews render.
    */
   private val _bookmarkEmpty = Debouncer.debounce(
      viewModelScope, _bookmarks, _bookmarkLoading, ::combineBookmarkEmpty
   )
   private val _thumbnails: MutableLiveData<List<ThumbnailModel>> = MutableLiveData()
   private val recentPdf = MutableLiveData<RecentPdf>()
   private val _title = recentPdf.map { getBaseName(it) }

   val error: LiveData<Boolean> = _error
   val loading: LiveData<Boolean> = _loading
   val bookmarkLoading: LiveData<Boolean> = _bookmarkLoading
   val bookmarkEmpty = _bookmarkEmpty
   val bookmarks: LiveData<List<DetailBookmarkModel>> = _bookmarks
   val outlineEmpty = _outlineEmpty
   val outlines = _outlines
   val selectedOutline: LiveData<PdfOutline?> = _selectedOutline
   val thumbnails: LiveData<List<ThumbnailModel>> = _thumbnails
   val title = _title

   /**
    * Reads -1 until the first record has been stored.
    */
   val currentPage: Int
      get() = recentPdf.value?.currentPage ?: -1

   init {
      viewModelScope.launch {
         // onStart raises the loading flag before the first emission. A null record sets error.
         // Every non-null record is processed on this coroutine, in order.
         databaseDao.observeRecentFile(pdfId)
            .onStart {
               _loading.value = true
            }
            .collect { pdf ->
               if (pdf == null) {
                  _error.value = true
               } else {
                  _error.value = false
                  updateRecentPdf(pdf)
               }
            }
      }
   }

   /**
    * With a selection whose children are A and B, the result is [EmptyOutline(selection), A, B].
    * With no selection, it is every top-level entry wrapped as NamedOutline.
    */
   private fun combineOutlines(
      outlines: List<PdfOutline>?,
      selectedOutline: PdfOutline?
   ): List<OutlineItem> {
      if (outlines == null) {
         return emptyList()
      }
      if (selectedOutline == null) {
         return outlines.map { OutlineItem.NamedOutline(it) }
      }
      val result = selectedOutline.children
         .map { OutlineItem.NamedOutline(it) }
         .toMutableList<OutlineItem>()
      result.add(0, OutlineItem.EmptyOutline(selectedOutline))
      return result
   }

   private fun combineBookmarkEmpty(
      bookmarks: List<DetailBookmarkModel>?,
      loading: Boolean?,
   ) = loading != true && bookmarks.isNullOrEmpty()

   /**
    * Depth-first search that returns the node whose direct children contain child, matched by
    * equals. Returns null when child is not under outline.
    */
   private fun getParentOutline(outline: PdfOutline, child: PdfOutline): PdfOutline? {
      if (outline.children.contains(child)) {
         return outline
      }
      outline.children.forEach {
         val parent = getParentOutline(it, child)
         if (parent != null) {
            return parent
         }
      }
      return null
   }

   private suspend fun loadBookmark(
      pdf: RecentWithBookmarks,
      pdfPath: String,
      password: String?
   ) {
      // Previews are rendered for page - 1, so stored bookmark pages are treated as one-based. The
      // flag stays true until every preview is built.
      _bookmarkLoading.value = true
      val result = pdf.bookmarks
         .sortedBy { it.page }
         .map {
            DetailBookmarkModel(
               pdf.recentPdf.id,
               pdfPath,
               password,
               it.page,
               getPagePreview(pdfPath, password, it.page - 1, 144)
            )
         }
      _bookmarks.value = result
      _bookmarkLoading.value = false
   }

   private suspend fun loadOutline(pdf: RecentWithBookmarks, pdfPath: String, password: String?) {
      // Compares against the record stored before this emission, so the outline is read on the
      // first record only. Later emissions keep the current selection.
      if (recentPdf.value?.id != pdf.recentPdf.id) {
         // Outline parsing runs on the IO dispatcher.
         val contents = withContext(Dispatchers.IO) { getOutline(pdfPath, password) }
         pdfContents.value = contents
         _selectedOutline.value = null
      }
   }

   private fun loadThumbnailPage(
      pdf: RecentWithBookmarks,
      pdfPath: String,
      password: String?,
   ) {
      if (recentPdf.value?.id != pdf.recentPdf.id) {
         // Builds one model per page, 1 through totalPage, and flags the current page. A totalPage
         // of 0 yields an empty list.
         val result = (1..pdf.recentPdf.totalPage)
            .map {
               ThumbnailModel(
                  pdfPath,
                  password,
                  it,
                  it == pdf.recentPdf.currentPage
               )
            }
         _thumbnails.value = result
      }
   }

   private suspend fun updateBookmark(
      pdf: RecentWithBookmarks,
      pdfPath: String,
      password: String?,
      currentList: List<DetailBookmarkModel>
   ) {
      // Reuses the existing preview for each page already in currentList and renders only newly
      // added pages. Bookmarks deleted from the record drop out.
      val result = pdf.bookmarks
         .sortedBy { it.page }
         .map {
            DetailBookmarkModel(
               pdf.recentPdf.id,
               pdfPath,
               password,
               it.page,
               currentList.find { bookmark -> bookmark.pageNo == it.page }?.script
                  ?: getPagePreview(pdfPath, password, it.page - 1, 120)
            )
         }
      _bookmarks.value = result
   }

   private suspend fun updateRecentPdf(pdf: RecentWithBookmarks) {
      //use current password if it exist
      val pdfPassword = password ?: pdf.recentPdf.password
      val pdfPath = pdf.recentPdf.path

      loadOutline(pdf, pdfPath, pdfPassword)
      loadThumbnailPage(pdf, pdfPath, pdfPassword)
      // Has to follow the two loads above, because they compare against the previous value.
      recentPdf.value = pdf.recentPdf
      if (_loading.value == true) {
         _loading.value = false
      }

      // A full load with the loading flag runs when no bookmarks are shown yet. Otherwise the list
      // is refreshed in place.
      if (_bookmarks.value.isNullOrEmpty()) {
         loadBookmark(pdf, pdfPath, pdfPassword)
      } else {
         updateBookmark(pdf, pdfPath, pdfPassword, _bookmarks.value!!)
      }
   }

   fun deleteBookmark(model: DetailBookmarkModel) {
      viewModelScope.launch {
         // Changes only the database. The shown list changes only when the observed record emits
         // again.
         databaseDao.deleteBookmarkByPage(model.pdfId, model.pageNo)
      }
   }

   /**
    * Searches each top-level entry for child's parent. If none is found, as for a top-level child,
    * the selection is cleared to show the root list.
    */
   fun goToParentOutline(child: PdfOutline) {
      val contents = pdfContents.value ?: return
      contents.forEach {
         val parent = getParentOutline(it, child)
         if (parent != null) {
            _selectedOutline.value = parent
            return
         }
      }
      _selectedOutline.value = null
   }

   /**
    * Returns false when already at the root, so callers can tell whether a level was left.
    */
   fun goToParentOutline(): Boolean {
      return if (selectedOutline.value != null) {
         goToParentOutline(selectedOutline.value!!)
         true
      } else {
         false
      }
   }

   fun openOutline(outline: PdfOutline) {
      _selectedOutline.value = outline
   }
}
