/*
 * Exposes one recent-PDF row, chosen by id, as LiveData for a share screen, together with a
 * loading flag, a dismiss signal and a few getters. The DAO flow drives all of it: recentPdf
 * collects the flow, loading changes as collection starts and emits, isDismiss mirrors null
 * values, and the getters read the latest value.
 */
package com.example.pdf.viewer.screen.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt
import com.example.pdf.viewer.BaseApplication
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ShareViewModel(
    private val application: BaseApplication,
    val id: Long
) : ViewModel() {

    private val pdfReaderDao = application.database.pdfReaderDao

    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * asLiveData collects only while recentPdf has an active observer, and onStart sets loading
     * back to true each time collection starts again.
     */
    val recentPdf: LiveData<RecentPdf?> = pdfReaderDao
        .observeRecentById(id)
        .onStart { _loading.value = true }
        .onEach {
            // Only the first emission after a start clears loading, and later emissions leave it
            // false.
            if (_loading.value == true)
                _loading.value = false
        }.asLiveData(viewModelScope.coroutineContext)

    val recentPdfItem get() = recentPdf.value

    /**
     * This is true whenever recentPdf holds null, so observers can close the screen once no row is
     * present.
     */
    val isDismiss: LiveData<Boolean> = recentPdf.map { it == null }

    fun removeFromRecent(recentId: Long) {
        viewModelScope.launch {
            pdfReaderDao.deleteRecentById(recentId)
        }
    }

    /**
     * These getters read the last emitted value, so before the first emission isCloudFile returns
     * false and path and name return empty strings.
     */
    val isCloudFile: Boolean get() = recentPdf.value?.let { PdfUtilsKt.hasMetadata(it) } ?: false

    val path: String get() = recentPdf.value?.path ?: ""

    val name: String get() = recentPdf.value?.let { PdfUtilsKt.getBaseName(it) } ?: ""
}
