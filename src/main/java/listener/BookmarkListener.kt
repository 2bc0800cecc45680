package listener

import app.bookmark2.BookmarkPdfModel

/** What a Bookmark row does on tap (open) and on long press or tap in select mode (select). */
class BookmarkListener(
    @JvmField val onItemClick: (BookmarkPdfModel) -> Unit,
    @JvmField val onItemSelect: (BookmarkPdfModel) -> Unit
)
