package recent

import app.pdf.data.RecentPdf

/** One row of the Recent tab: a recent PDF with its tag names and its selection state. */
data class RecentPdfModel(
    @JvmField val pdf: RecentPdf,
    @JvmField val tags: List<String>,
    @JvmField val selected: Boolean = false,
    @JvmField val selectionMode: Boolean = false
)
