package app.settings

import com.github.barteksc.pdfviewer.c_2

/** What the reader view is loaded with; PdfViewModel builds it from the recent row and its config. */
data class PdfSettings(
    @JvmField val path: String,
    @JvmField val password: String?,
    @JvmField val currentPage: Int,
    @JvmField val nightMode: Boolean,
    @JvmField val readingMode: c_2,
    @JvmField val fitContent: Boolean,
    @JvmField val pageColor: Int
)
