/*
 * Backs a PDF reader screen: it registers or refreshes a recent-file row in the database, then
 * observes that row with its reader config and its bookmarks. Each database emission fills in any
 * reader option not yet set and builds a PdfSettings for the view, which is published and then
 * written back as a ReaderConfig. Setter methods update the matching LiveData first, then
 * republish settings or persist the config. pdfId, password and recentPdfAndConfig are shared by
 * these paths. One of the init overloads must run first, because every other method that needs
 * pdfId returns early while it is null.
 */
package com.example.pdf.viewer.screen.reader.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.transform.Debouncer
import app.lifecycle.transform.MergeSourceObserver
import app.pdf.data.Bookmark
import app.pdf.data.CloudInfo
import app.pdf.data.Orientation
import app.pdf.data.ReaderConfig
import app.pdf.data.RecentPdf
import app.pdf.data.RecentPdfWithConfig
import app.pdf.data.UpdatePdfPage
import app.pdf.data.UpdatePdfThumbnailPage
import app.pdf.data.PdfUtilsKt.isNightMode
import app.settings.PdfSettings
import d5.pdfHasOutline
import d5.readPdfMetadata
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.utils.lifecycle.SingLiveEvent
import com.github.barteksc.pdfviewer.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfViewModel(private val application: BaseApplication) : ViewModel() {
    private val databaseDao = application.database.pdfReaderDao

    private val _pdfSettings = MutableLiveData<PdfSettings?>()
    private val _orientation = MutableLiveData<Orientation>()
    private val _currentPage = MutableLiveData<Int>()
    private val _totalPage = MutableLiveData<Int>()
    private val _readingMode = MutableLiveData<c_2>()
    private val _fitContent = MutableLiveData<Boolean>()
    private val _displayCutout = SingLiveEvent<Boolean>()
    private val _pageColor = MutableLiveData<Int>()
    private val _nightMode = SingLiveEvent<Boolean?>()

    /**
     * Starts as LOADING. The first database emission checks for an outline and then switches to
     * READING. Later emissions skip that check, because the state is no longer LOADING.
     */
    private val _state = MutableLiveData(ViewState.LOADING)

    val pdfSettings: LiveData<PdfSettings?>
        get() = _pdfSettings
    val orientation: LiveData<Orientation>
        get() = _orientation
    val currentPage: LiveData<Int>
        get() = _currentPage
    val totalPage: LiveData<Int>
        get() = _totalPage
    val readingMode: LiveData<c_2>
        get() = _readingMode
    val fitContent: LiveData<Boolean>
        get() = _fitContent
    val displayCutout: LiveData<Boolean>
        get() = _displayCutout
    val pageColor: LiveData<Int>
        get() = _pageColor
    val nightMode: LiveData<Boolean?>
        get() = _nightMode

    val state: LiveData<ViewState>
        get() = _state

    /**
     * Stays false until updateOutline runs on the first emission.
     */
    var hasOutline = false
        private set

    /**
     * Set only after the init coroutine has inserted or looked up the row, so the collectors it
     * starts always have an id.
     */
    var pdfId: Long? = null
        private set
    var password: String? = null
        private set
    /**
     * Latest value from observeRecentItem. It is compared against to skip page, config and
     * thumbnail writes that would change nothing.
     */
    private var recentPdfAndConfig: RecentPdfWithConfig? = null
    val recentPdf: RecentPdf?
        get() = recentPdfAndConfig?.recentPdf

    /**
     * Replaced with the full list on each emission from observeBookmarks.
     */
    private var bookmarks = MutableLiveData<List<Bookmark>>()
    val bookmarked: LiveData<Boolean>

    init {
        // Recomputes whether the current page is bookmarked whenever the page or the bookmarks change
        val scope = viewModelScope
        val sourceX: LiveData<Int> = currentPage
        val sourceY = bookmarks
        // Returns true only when a bookmark exists for the given page; a null list gives false.
        // For example, page 3 with bookmarks on pages 1 and 3 gives true.
        val block: suspend (Int?, List<Bookmark>?) -> Boolean = { page, list ->
            list?.any { it.page == page } == true
        }
        val debouncer = Debouncer(50L, null)
        val mediator = MediatorLiveData<Boolean>()
        // Both observers share one debouncer instance and the same block.
        mediator.addSource(sourceX, MergeSourceObserver(debouncer, scope, mediator, block as Function3<*, *, *, *>, sourceY, 0))
        mediator.addSource(sourceY, MergeSourceObserver(debouncer, scope, mediator, block as Function3<*, *, *, *>, sourceX, 1))
        bookmarked = mediator
    }

    private var defaultNightMode = false
    /**
     * The stored value is used as the night-mode fallback when none has been chosen, so call this
     * before settings are built.
     */
    fun updateDefaultNightMode(context: Context) {
        defaultNightMode = isNightMode(context)
    }

    private var pageJob: Job? = null
    /**
     * Runs on every page change. Pending writes are cancelled, so rapid page turns persist only
     * the last page, after SAVE_PAGE_DELAY.
     */
    private fun saveCurrentPage() {
        val page = _currentPage.value ?: 0
        val totals = _totalPage.value ?: 0
        val pdfId = pdfId ?: return
        // The product is positive only when both values are positive. For example, page 5 with 0
        // total pages gives 0 and is skipped.
        val isValidReading = (page * totals) > 0
        if (!isValidReading) return

        val recent = recentPdf
        // recentPdf reflects the row as last emitted, so once a write flows back, revisiting the
        // same page and total does not write again.
        if (recent != null && recent.currentPage == page && recent.totalPage == totals) return

        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            delay(SAVE_PAGE_DELAY)
            databaseDao.updateRecentMeta(UpdatePdfPage(pdfId, page, totals))
        }
    }

    private var configJob: Job? = null
    /**
     * Uses the same defaults as updatePdfSettingFromDatabase. The config is written only when it
     * is not equal to the stored one, and any pending insert is cancelled first.
     */
    private fun saveReaderConfig() {
        val pdfId = pdfId ?: return
        val config = ReaderConfig(
            pdfId = pdfId,
            orientation = _orientation.value ?: Orientation.AUTO,
            readingMode = _readingMode.value ?: c_2.VERTICAL_ORIENTATION,
            fitContent = _fitContent.value ?: false,
            displayCutout = _displayCutout.value ?: false,
            nightMode = _nightMode.value,
            pageColor = _pageColor.value ?: -1
        )
        if (config != recentPdfAndConfig?.config) {
            configJob?.cancel()
            configJob = viewModelScope.launch {
                databaseDao.insertReaderConfig(config)
            }
        }
    }

    /**
     * Creates a new row for a file path, using the current time as its id. Title and total pages
     * come from the metadata, falling back to an empty title and 0 pages.
     */
    fun init(
        path: String,
        password: String?,
        currentPage: Int?,
        decrypt: Boolean = false
    ) {
        viewModelScope.launch {
            // The password is persisted only when decrypt is true, but the in-memory password
            // below is always kept for opening the file.
            val validPassword = if (decrypt) password else null
            val metadata = readPdfMetadata(path, password)
            val recent = RecentPdf(
                id = System.currentTimeMillis(),
                path = path,
                title = metadata?.a ?: "",
                password = validPassword,
                thumbnailPage = 0,
                currentPage = currentPage ?: 1,
                totalPage = metadata?.b ?: 0,
                lastTime = System.currentTimeMillis(),
                cloudInfo = CloudInfo("", 0L, 0L, null, null)
            )
            databaseDao.insertRecent(recent)
            pdfId = recent.id
            this@PdfViewModel.password = password
            collectPdfInfo()
        }
    }

    /**
     * Opens an existing row. If findRecentById returns null, no row is written, but collection
     * still starts, and a null emission from the observer puts the screen into ERROR.
     */
    fun init(pdfId: Long, password: String?, currentPage: Int?, decrypt: Boolean = false) {
        viewModelScope.launch {
            (databaseDao.findRecentById(pdfId))?.also { recent ->
                val getNameFromReadingMode = recent.title.ifEmpty {
                    readPdfMetadata(recent.path, password)?.a
                }
                // Decrypting replaces the stored password; otherwise the stored one is kept.
                val validPassword = if (decrypt) password else recent.password
                val updatedRecent = recent.copy(
                    title = getNameFromReadingMode ?: recent.title,
                    password = validPassword,
                    currentPage = currentPage ?: recent.currentPage,
                    lastTime = System.currentTimeMillis()
                )
                databaseDao.insertRecent(updatedRecent)
            }
            this@PdfViewModel.pdfId = pdfId
            this@PdfViewModel.password = password
            collectPdfInfo()
        }
    }

    /**
     * The in-memory password from init takes precedence over the stored one. The outline check
     * runs on the IO dispatcher.
     */
    private suspend fun updateOutline(recentPdfWithConfig: RecentPdfWithConfig) {
        val password = password ?: recentPdfWithConfig.recentPdf.password
        val path = recentPdfWithConfig.recentPdf.path
        hasOutline = withContext(Dispatchers.IO) {
            pdfHasOutline(path, password)
        }
    }

    /**
     * Only fields that are still null are seeded. Values changed during this session are therefore
     * not overwritten by later emissions, including emissions caused by this view model's own
     * writes.
     */
    private suspend fun updatePdfSettingFromDatabase(recentPdfWithConfig: RecentPdfWithConfig) {
        if (_state.value == ViewState.LOADING) {
            updateOutline(recentPdfWithConfig)
            _state.value = ViewState.READING
        }

        // Pages are 1-based here, matching onPageChanged, which adds 1 to the viewer's index.
        if (_currentPage.value == null) {
            _currentPage.value = recentPdfWithConfig.recentPdf.currentPage
        }
        if (_orientation.value == null) {
            _orientation.value = recentPdfWithConfig.config?.orientation ?: Orientation.AUTO
        }
        if (_readingMode.value == null) {
            _readingMode.value = recentPdfWithConfig.config?.readingMode
                ?: c_2.VERTICAL_ORIENTATION
        }
        if (_fitContent.value == null) {
            _fitContent.value = recentPdfWithConfig.config?.fitContent ?: false
        }
        if (_displayCutout.value == null) {
            _displayCutout.value = recentPdfWithConfig.config?.displayCutout ?: false
        }

        if (_pageColor.value == null) {
            _pageColor.value = recentPdfWithConfig.config?.pageColor ?: -1
        }

        if (_nightMode.value == null) {
            _nightMode.value = recentPdfWithConfig.config?.nightMode
        }

        val settings = toPdfSettings(
            recentPdfWithConfig,
            password ?: recentPdfWithConfig.recentPdf.password
        )
        // This also calls saveReaderConfig, so a file with no stored config gets one written with
        // the defaults.
        sendPdfSetting(settings)
    }

    private fun collectPdfBookmarks() {
        val id = pdfId ?: return
        viewModelScope.launch {
            databaseDao.observeBookmarks(id).collect {
                bookmarks.value = it
            }
        }
    }

    private fun collectPdfInfo() {
        collectPdfWithConfig()
        collectPdfBookmarks()
    }

    private fun collectPdfWithConfig() {
        val id = pdfId ?: return

        application.cloudFileHelper.updateOne(id)

        viewModelScope.launch {
            databaseDao.observeRecentItem(id).collect {
                // A null row means the entry is missing or was deleted, so the screen switches to
                // ERROR.
                if (it == null) {
                    error()
                } else {
                    recentPdfAndConfig = it
                    updatePdfSettingFromDatabase(it)
                }
            }
        }
    }

    /**
     * Observers are notified only when the settings actually differ. The config is persisted
     * either way.
     */
    private fun sendPdfSetting(settings: PdfSettings?) {
        if (settings != _pdfSettings.value) {
            _pdfSettings.value = settings
        }
        saveReaderConfig()
    }

    /**
     * Each default reads the current LiveData value, so callers pass only the option they changed.
     * Nothing is sent before the first database emission has created settings. A value set earlier
     * stays in its LiveData and is then picked up by toPdfSettings.
     */
    private fun sendPdfSettings(
        readingMode: c_2 = _readingMode.value ?: c_2.VERTICAL_ORIENTATION,
        nightMode: Boolean = _nightMode.value ?: defaultNightMode,
        fitContent: Boolean = _fitContent.value ?: false,
        pageColor: Int = _pageColor.value ?: -1
    ) {
        val settings = _pdfSettings.value?.copy(
            currentPage = currentPage.value ?: 0,
            readingMode = readingMode,
            nightMode = nightMode,
            fitContent = fitContent,
            pageColor = pageColor
        ) ?: return
        sendPdfSetting(settings)
    }

    /**
     * Precedence for each option is the in-session LiveData value, then the stored config, then a
     * fixed default. For example, with no reading mode set and no config, the result is
     * VERTICAL_ORIENTATION. Night mode falls back only to defaultNightMode.
     */
    private fun toPdfSettings(
        recentPdfAndConfig: RecentPdfWithConfig,
        password: String?
    ): PdfSettings {
        val recent = recentPdfAndConfig.recentPdf.path
        val currentPage = _currentPage.value ?: recentPdfAndConfig.recentPdf.currentPage
        val nightMode = _nightMode.value ?: defaultNightMode
        val readingMode =
            _readingMode.value ?: recentPdfAndConfig.config?.readingMode
            ?: c_2.VERTICAL_ORIENTATION
        val fitContent = _fitContent.value ?: recentPdfAndConfig.config?.fitContent ?: false

        val pageColor = _pageColor.value ?: recentPdfAndConfig.config?.pageColor ?: -1

        return PdfSettings(
            path = recent,
            password = password,
            currentPage = currentPage,
            nightMode = nightMode,
            readingMode = readingMode,
            fitContent = fitContent,
            pageColor = pageColor
        )
    }

    /**
     * Toggles the current page's bookmark: it deletes the bookmark if one exists for that page,
     * otherwise inserts a new one. It uses the list as it was when called, and the bookmark flow
     * then updates bookmarked.
     */
    fun changeBookmark() {
        val currentBookmarks = bookmarks.value ?: listOf()
        val id = pdfId ?: return
        val page = currentPage.value ?: return
        viewModelScope.launch {
            currentBookmarks.find { it.page == page }?.also {
                databaseDao.deleteBookmark(it)
            } ?: run {
                val bookmark = Bookmark(pdfId = id, page = page, time = System.currentTimeMillis())
                databaseDao.insertBookmark(bookmark)
            }
        }
    }

    /**
     * True when the document has any bookmark at all, not just on the current page.
     */
    val hasBookmark: Boolean
        get() = bookmarks.value?.isNotEmpty() == true

    /**
     * From AUTO this locks to the posture passed in; from PORTRAIT or LANDSCAPE it returns to
     * AUTO. Orientation is not part of PdfSettings, so it is only persisted.
     */
    fun changeOrientation(isPortrait: Boolean) {
        val current = _orientation.value ?: Orientation.AUTO
        _orientation.value =
            if (current == Orientation.AUTO) {
                if (isPortrait) {
                    Orientation.PORTRAIT
                } else {
                    Orientation.LANDSCAPE
                }
            } else {
                Orientation.AUTO
            }
        saveReaderConfig()
    }

    fun setReadingMode(readingMode: c_2) {
        _readingMode.value = readingMode
        sendPdfSettings(readingMode = readingMode)
    }

    fun setNightMode(nightMode: Boolean) {
        _nightMode.value = nightMode
        sendPdfSettings(nightMode = nightMode)
    }

    /**
     * The write is skipped when the last emitted row already has this thumbnail page. When no row
     * has been emitted, it always writes.
     */
    fun changeThumbnailPage(thumbnailPage: Int) {
        val id = pdfId ?: return
        viewModelScope.launch {
            val recent = recentPdf
            if (recent?.thumbnailPage != thumbnailPage) {
                databaseDao.updateRecent(UpdatePdfThumbnailPage(id, thumbnailPage))
            }
        }
    }

    /**
     * Display cutout is not part of PdfSettings, so it is only persisted.
     */
    fun setDisplayCutout(displayCutout: Boolean) {
        _displayCutout.value = displayCutout
        saveReaderConfig()
    }

    fun setAutoFitContent(autoFitContent: Boolean) {
        _fitContent.value = autoFitContent
        sendPdfSettings(fitContent = autoFitContent)
    }

    fun setPagerColor(pageColor: Int) {
        _pageColor.value = pageColor
        sendPdfSettings(pageColor = pageColor)
    }

    /**
     * The file is removed first, then its row. If the observed row then comes back null, the
     * screen switches to ERROR.
     */
    fun delete() {
        val recent = recentPdf ?: return
        viewModelScope.launch {
            application.localRepository.deleteFileByPaths(listOf(recent.path))
            databaseDao.deleteRecent(recent)
        }
    }

    /**
     * The viewer's 0-based index is stored 1-based, so page 0 becomes 1.
     */
    fun onPageChanged(page: Int, totalPage: Int) {
        _currentPage.value = page + 1
        _totalPage.value = totalPage
        saveCurrentPage()
    }

    fun error() {
        setPdfViewState(ViewState.ERROR)
    }

    fun setPdfViewState(state: ViewState) {
        _state.value = state
    }

    companion object {
        /**
         * Milliseconds that a page write waits before running, which gives later page changes time
         * to cancel it.
         */
        private const val SAVE_PAGE_DELAY = 50L
    }
}
