package app.cloud2

import cloud.melberio.CloudAccount

import java.io.InputStream

/**
 * Base for a cloud file or folder. auth is the account it was fetched through and never changes.
 */
abstract class CloudFile(@JvmField val auth: CloudAccount) {

    open val id: String get() = path

    abstract val isFolder: Boolean

    abstract val size: Long

    abstract val name: String

    abstract val lastModified: Long

    abstract val mimeType: String

    abstract val path: String

    /**
     * It yields one page of children together with the cursor for the next page.
     */
    abstract suspend fun listChildren(sortBy: SortOrder, cursor: CloudCursor?): Pair<List<CloudFile>?, CloudCursor?>

    /**
     * Suspends, then resumes with a stream over the file's content.
     */
    abstract suspend fun openStream(): InputStream?

    /**
     * Lấy thư mục cha (parent) của file/folder hiện tại.
     * @return Suspend trả về CloudFile cha.
     */
    abstract suspend fun getParent(): CloudFile?

}

/** Page position of a folder listing. */
interface CloudCursor {
    fun hasMore(): Boolean
}

/** Page position of a search. */
interface CloudSearchCursor {
    fun hasMore(): Boolean
}
