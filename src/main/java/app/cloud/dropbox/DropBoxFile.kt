/*
 * Wraps a Dropbox metadata record as a CloudFile, computing each property from that record on
 * every read. It reaches the remote API through extension functions on DropBoxAccount.
 * listChildren pages through a folder: a null cursor loads the first page, a DropBoxFileCursor
 * with more entries continues it, and the cursor it returns feeds the next call. Failures are
 * caught and turned into null results rather than thrown.
 */
package app.cloud.dropbox

import android.util.Log
import app.cloud2.CloudCursor
import app.cloud2.CloudFile
import app.cloud2.SortOrder
import cloud.melberio.CloudAccount
import cloud.weldelia.api.downloadFile
import cloud.weldelia.api.loadListFolder
import cloud.weldelia.api.loadMoreListFolder
import cloud.weldelia.model.CloudFileQuery
import cloud.weldelia.model.ListFolder
import mapper.toDropBoxFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Date

class DropBoxFile(
    _auth: CloudAccount,
    _path: String,
    val metadata: CloudFileQuery
) : CloudFile(_auth) {

    /**
     * The app-side path, such as "/root/a", which getParent builds; it is kept apart from id,
     * which holds the API path.
     */
    override val path: String = _path

    /** What the lookups (get_metadata) take: the API path. */
    override val id: String get() = metadata.path

    override val name: String get() {
        return metadata.name
    }

    override val lastModified: Long get() {
        // A null or empty timestamp gives 0L; otherwise the ISO 8601 text is parsed from its first
        // character into epoch milliseconds.
        return metadata.modified?.takeIf { it.isNotEmpty() }
            ?.let {
            val date: Date = ISO8601Utils.parse(metadata.modified, ParsePosition(0))
            date.time
        } ?: 0L
    }

    override val size: Long get() {
        return metadata.size
    }

    override val isFolder: Boolean get() {
        // Only the tag "folder" marks a folder; any other tag value counts as a file.
        return metadata.tag == "folder"
    }

    override val mimeType: String get() {
        return metadata.mimeType
    }

    override suspend fun listChildren(sortOrder: SortOrder,
        cursor: CloudCursor?
    ): Pair<List<CloudFile>?, CloudCursor> {
        return try {
            // Without a cursor the first page is loaded; a cursor only continues while more entries remain
            val listFolder: ListFolder? = when {
                // A non-Dropbox account loads nothing, so the result is an empty list rather than
                // a failure.
                auth !is DropBoxAccount -> null
                cursor == null -> {
                    loadListFolder(auth, metadata.path)
                }
                // A null hasMore ends paging, just as false does; a cursor of another type also
                // falls through to an empty page.
                cursor is DropBoxFileCursor && cursor.hasMore == true -> {
                    loadMoreListFolder(auth, cursor.cursor.toString())
                }
                else -> null
            }

            // Copying into a list turns a missing page or missing files into an empty list, so a
            // null list is left to mean failure.
            val list = ArrayList<CloudFileQuery>()
            listFolder?.files?.let{list.addAll(it) }
            val cloudList = list.map { toDropBoxFile(it, auth) }

            // When nothing was loaded, both cursor fields are null, so passing this cursor back
            // stops paging.
            Pair(cloudList, DropBoxFileCursor(
                listFolder?.cursor,
                listFolder?.hasMore
            ))


        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "listFiles: ${Unit}")
            // A null list signals failure, which keeps it distinct from an empty folder.
            Pair(null, DropBoxFileCursor())
        }
    }

    override suspend fun openStream(): InputStream? {
        // The body stream is returned unread, so the caller reads it and closes it.
        return withContext(Dispatchers.IO) {
            return@withContext when(auth) {
                is DropBoxAccount -> try {
                     // Null when the response has no body; a thrown exception or a non-Dropbox
                     // account also gives null.
                     auth.downloadFile(metadata.path).body()?.byteStream()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("TAG", "openFile: ${Unit}")
                     null
                 }
                else ->  null
            }
        }
    }

    override suspend fun getParent(): CloudFile? {
        // The parent API path is everything before the last "/": "/a/b.txt" gives "/a", and "/a"
        // gives "" (the root).
        val parentPath = if (metadata.pathDisplay.contains("/")) metadata.pathDisplay.substringBeforeLast("/") else ""
        return when {
            // The check is on the app path, so only "/root" itself has no parent.
            path == "/root" -> {
                 null
            }
            else -> DropBoxFile(auth, if (parentPath.isEmpty()) "/root" else "/root$parentPath",
                CloudFileQuery(
                parentPath
            ))
        }
    }

}
