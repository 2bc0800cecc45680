/*
 * Adapts a Google Drive file record to the CloudFile contract and pairs it with a slash-separated
 * path that Drive does not store. Listing asks Drive for items whose parent is this file's id, 200
 * per page, and hands the page token back in a DriveFileCursor so the caller can fetch the next
 * page. Each child's path is this path, a slash, then its name, and getParent trims the name off
 * again. Network calls run on the IO dispatcher, and failures come back as null rather than being
 * thrown.
 */
package app.cloud.drive

import android.util.Log
import app.cloud2.CloudCursor
import app.cloud2.CloudFile
import app.cloud2.SortOrder
import cloud.melberio.CloudAccount
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveFile(_auth: CloudAccount,
    val driverService: Drive,
    private val _path : String,
    private val file : File
) : CloudFile(_auth) {

    companion object {
        /** Fields of each file that listings ask for. */
        const val FIELDS = "nextPageToken, files(id, name, mimeType, size, modifiedTime, parents)"

        private fun parentPath(d: DriveFile): String {
            // Drops the file's own name and the separator before it. For "/a/b" with name "b",
            // lastIndexOf gives 3, so i is 2 and the result is "/a". A path with no leading
            // separator, such as "b", gives -1 and falls back to "/".
            val i = d._path.lastIndexOf(d.name, ignoreCase = false) - 1
            val s: String
            if (i >= 0) {
                s = d._path.substring(0, i)
            } else {
                s = "/"
            }
            return s
        }
    }

    override val id: String get() {
        return file.id
    }

    override val name: String get() {
        return file.name
    }

    override val mimeType: String get() = file.mimeType ?: ""

    override val isFolder: Boolean get() {
        return file.mimeType == "application/vnd.google-apps.folder"
    }

    override val size: Long get() {
        return file.getSize() ?: 0L
    }

    override val lastModified: Long get() {
        return file.modifiedTime?.value ?: 0L
    }

    override val path: String get() {
        // An empty stored path is treated as the root level, so the name alone serves as the path.
        return if (_path.isEmpty()) name else _path
    }

    override suspend fun listChildren(sortOrder: SortOrder, cursor: CloudCursor?): Pair<List<CloudFile>?, CloudCursor> {
        val nextCursor = DriveFileCursor()
        try {
            // A null cursor sends a null page token, which asks Drive for the first page.
            val result = fetchFileList(driverService, sortOrder, (cursor as DriveFileCursor?)?.nextPageToken)
            nextCursor.nextPageToken = result.nextPageToken
            // Children of an empty path get "/name", and deeper children get "parent/name".
            return Pair(result.files.map { DriveFile(auth, driverService, "${if (_path.isEmpty()) "" else _path}/${it.name}", it) }, nextCursor)
        } catch (ex:Exception) {
            Log.d("MTHAI", "listFiles exception: $ex")
            // Any API or cursor cast failure gives a null list instead of throwing.
            return Pair(null, DriveFileCursor())
        }
    }

    override suspend fun openStream(): InputStream? {
        return withContext(Dispatchers.IO) {
            try {
                driverService.files().get(file.id).executeMedia().content
            } catch (ex:Exception) {
                null
            }
        }
    }

    override suspend fun getParent(): CloudFile? {
        return withContext(Dispatchers.IO) {
            // Only the first parent is used. With no parent, no lookup is made and null is
            // returned.
            val parentId = file.parents?.firstOrNull() ?: ""
            var parent: DriveFile? = null
            try {
                if (parentId.isNotEmpty()) {
                    val parentFile = driverService.files().get(parentId).execute()
                    // When the trimmed path is the bare root, the parent's own name becomes its
                    // path.
                    val path = if (parentPath(this@DriveFile) == "/") "/" + parentFile.name else parentPath(this@DriveFile)
                    parent = DriveFile(auth, driverService, path, parentFile)
                }
            } catch (ex:Exception) {
                Log.d("MTHAI", "listFiles exception: $ex")
            }
            parent
        }
    }

    private suspend fun fetchFileList(driveService: Drive, sortOrder: SortOrder, pageToken: String?): FileList {
        return withContext(Dispatchers.IO) {
            // Trashed items are left out. Folders sort before files, then by name or by newest
            // modification.
            driveService.files().list().setQ("'$id' in parents and trashed=false")
                .setOrderBy(if (sortOrder == SortOrder.BY_NAME) "folder,name" else "folder,modifiedTime desc")
                .setPageSize(200).setPageToken(pageToken).setFields(FIELDS).execute()
        }
    }

}
