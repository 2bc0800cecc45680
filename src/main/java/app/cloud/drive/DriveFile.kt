package app.cloud.drive

import android.util.Log
import app.cloud2.CloudCursor
import app.cloud2.CloudFile
import app.cloud2.SortOrder
import cloud.melberio.CloudAccount
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveFile(_auth: CloudAccount,
    private val driverService: lb.a_2,
    private val _path : String,
    private val file : mb.a_2
) : CloudFile(_auth) {

    companion object {
        private fun parentPath(d: DriveFile): String {
            // Last match, case-sensitive, so an earlier folder with the same text is skipped;
            // minus one drops the separator. Example: "/a/b/c.txt" with name "c.txt" gives 5 - 1 =
            // 4, so "/a/b".
            val i = d._path.lastIndexOf(d.getName(), ignoreCase = false) - 1
            val s: String
            if (i >= 0) {
                s = d._path.substring(0, i)
            } else {
                // A name at index 0 or not found gives a negative index, which falls back to root.
                s = "/"
            }
            return s
        }
    }

    override fun getId(): String {
        return file.u
    }

    override fun getName(): String {
        return file.w
    }

    override fun isFolder(): Boolean {
        // Drive marks folders by this MIME type, not by a flag.
        return file.v == "application/vnd.google-apps.folder"
    }

    override fun getSize(): Long {
        throw NullPointerException()
    }

    override fun getLastModified(): Long {
        return 0L
    }

    override fun getPath(): String {
        // An empty path falls back to the bare name.
        return if (_path.isEmpty()) getName() else _path
    }

    override suspend fun listChildren(sortOrder: SortOrder, cursor: CloudCursor?): Pair<List<CloudFile>?, CloudCursor> {
        val nextCursor = DriveFileCursor()
        try {
            fetchFileList(driverService, sortOrder, (cursor as DriveFileCursor?)?.nextPageToken)
            nextCursor.nextPageToken = null
            return Pair(emptyList(), nextCursor)
        } catch (ex:Exception) {
            Log.d("MTHAI", "listFiles exception: $ex")
            // A null list marks failure, unlike the empty list returned on success.
            return Pair(null, DriveFileCursor())
        }
    }

    override suspend fun openStream(): InputStream? {
        return withContext(Dispatchers.IO) {
            try {
                driverService.b_2().a(file.u).q().b()
            } catch (ex:Exception) {
                null
            }
        }
    }

    override suspend fun getParent(): CloudFile? {
        return withContext(Dispatchers.IO) {
            // The parent id is always empty here, so no parent is fetched
            val parentId = ""
            var parent: DriveFile? = null
            try {
                if (parentId.isNotEmpty()) {
                    val parentFile = driverService.b_2().a(parentId).g()
                    val path = if (parentPath(this@DriveFile) == "/") "/" + parentFile.w else parentPath(this@DriveFile)
                    parent = DriveFile(auth, driverService, path, parentFile)
                }
            } catch (ex:Exception) {
                Log.d("MTHAI", "listFiles exception: $ex")
            }
            parent
        }
    }

    private suspend fun fetchFileList(driveService: lb.a_2, sortOrder: SortOrder, pageToken: String?): mb.b_2 {
        return withContext(Dispatchers.IO) {
            driveService.b_2().c_2().g()
        }
    }

}
