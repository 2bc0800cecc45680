package app.pdf.data

import androidx.room.Entity

/** A bookmarked page of a recent PDF (table `bookmarks`). */
@Entity(tableName = "bookmarks", primaryKeys = ["pdfId", "page"])
data class Bookmark(
    @JvmField val pdfId: Long,
    @JvmField val page: Int,
    @JvmField val time: Long
)
