package model

import app.bookmark2.BookmarkPdfModel
import recent.RecentPdfModel

/** The recent-pdf id that identifies a Recent or Bookmark row (the selection holds these ids). */
object PdfItemIds {
    @JvmStatic
    fun idOf(item: RecentPdfModel): Long = item.pdf.id

    @JvmStatic
    fun idOf(item: BookmarkPdfModel): Long = item.bookmarkPdf.recentPdf.id
}
