package app.pdf.data

import androidx.room.Embedded
import androidx.room.Relation

/** A recent PDF with all of its bookmarks. */
data class RecentWithBookmarks(
    @Embedded @JvmField val recentPdf: RecentPdf,
    @Relation(parentColumn = "id", entityColumn = "pdfId") @JvmField val bookmarks: List<Bookmark>
)
