package cloud.zalmetro

import app.cloud2.CloudCursor
import app.cloud2.CloudSearchCursor

/** Folder page position: the @odata.nextLink of the last page, null on the last one. */
class OneDriveCursor(val nextLink: String?) : CloudCursor {
    override fun hasMore(): Boolean = !nextLink.isNullOrEmpty()
}

/** Search page position: the @odata.nextLink of the last page, null on the last one. */
class OneDriveSearchCursor(val nextLink: String?) : CloudSearchCursor {
    override fun hasMore(): Boolean = !nextLink.isNullOrEmpty()
}
