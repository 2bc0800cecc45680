/*
 * Keeps the device's PDFs and an app-private trash in step with the databases. search walks from
 * the storage root for PDF files; tempDelete copies files into the "deleted" folder, records
 * TrashItem rows and drops their tags; restoreFile and permanentlyDelete undo or finish that move.
 * After a trash, a restore or a rename, a FileAction is sent into fileEvents. getAllPdfFiles hands
 * the repository to GetAllPdfFilesCollector.
 */
package app.pdf.scan

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import android.util.Log
import app.binding.deleteFile
import app.binding.getAppFilesDir
import app.binding.getOrCreateDir
import app.binding.isPdfFile
import app.pdf.db.PdfRecord
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.database.trash.TrashDao
import com.example.pdf.viewer.database.trash.TrashItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LocalFileRepositoryImpl(val application: BaseApplication) : FileRepository {
    /**
     * SupervisorJob keeps one failing launched job, such as a rename update, from cancelling the
     * scope and the jobs after it; work launched here starts on the main dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * UNLIMITED buffers every unread event, so send never suspends and no action is dropped
     * before it is received.
     */
    val fileEvents = Channel<FileAction>(Channel.UNLIMITED)

    /**
     * Gives the root that search walks. If the standard external storage call throws, it reads the
     * storage manager's volume list by reflection and takes the first volume whose isRemovable is
     * false. It gives null when no volume qualifies or a reflective call fails.
     */
    val rootFolder: File?
        get() {
            return try {
                Environment.getExternalStorageDirectory()
            } catch (e: Exception) {
                Log.d("error", "getRootFolder() ${e.message}")
                try {
                    val storageManager = application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val volumeClass    = Class.forName("android.os.storage.StorageVolume")
                    val listMethod     = storageManager.javaClass.getMethod("getVolumeList")
                    val pathMethod     = volumeClass.getMethod("getPath")
                    val removableMethod = volumeClass.getMethod("isRemovable")
                    val result = listMethod.invoke(storageManager)

                    // Cast result to Array and iterate
                    result?.let { array ->
                        val length = java.lang.reflect.Array.getLength(array)
                        if (length > 0) {
                            for (i in 0 until length) {
                                val volume = java.lang.reflect.Array.get(array, i)
                                val volPath = pathMethod.invoke(volume) as String
                                val isRemovable = removableMethod.invoke(volume) as Boolean

                                if (!isRemovable) {
                                    return File(volPath)
                                }
                            }
                        }
                    }
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

    private val trashDao: TrashDao
        get() = application.getTrashDatabase().getTrashDao()

    val tagManager
        get() = application.getTagManager()

    /** Every PDF on the device, emitted again after each file event. */
    fun getAllPdfFiles(): Flow<List<File>> = flow { GetAllPdfFilesCollector(this@LocalFileRepositoryImpl).collect(this) }

    /** Moves the files to the trash. */
    suspend fun deleteFileByPaths(paths: List<String>) {
        tempDelete(paths)
    }

    /**
     * Only the new path in result.second is passed on; the Boolean is not read.
     */
    fun onFileRenamed(result: Pair<Boolean, String>, oldPath: String) = rename(result, oldPath)

    override suspend fun search(fileName: String, resultLimit: Int, includeNonMatches: Boolean): List<File> =
        withContext(Dispatchers.IO) {
            rootFolder?.let {
                searchDirectory(
                    directory = it,
                    query = fileName,
                    resultLimit = resultLimit,
                    currentCount = 0,
                    includeNonMatches = includeNonMatches
                )
            } ?: emptyList()
        }

    /**
     * A depth-first walk. currentCount carries the matches found before this directory, so the
     * limit holds across the whole tree, and -1 means no limit. Example: with a limit of 3 and 2
     * files already found, a subfolder stops after its first match. Cancellation is checked before
     * each child.
     */
    private suspend fun searchDirectory(
        directory: File,
        query: String,
        resultLimit: Int,
        currentCount: Int,
        includeNonMatches: Boolean
    ): MutableList<File> = coroutineScope {
        val files = mutableListOf<File>()
        val children = directory.listFiles() ?: return@coroutineScope files

        for (child in children) {
            if (!isActive) break
            if (resultLimit != -1 && files.size + currentCount == resultLimit) break

            if (child.isDirectory) {
                files += searchDirectory(child, query, resultLimit, files.size + currentCount, includeNonMatches)
            } else if ((child.name.contains(query) || includeNonMatches) && isPdfFile(child)) {
                files += child
            }
        }
        files
    }

    /**
     * Copies the trashed file back to a free name at `to`, deletes the temp copy, records the new
     * path for tags, removes the trash row and announces the restore. It returns the new path, or
     * an empty string if any step throws; steps already done stay done.
     */
    override suspend fun restoreFile(id: Long, from: String, to: String): String {
        return try {
            val fromFile = File(from)
            val file = to.uniqueFile()
            fromFile.copyTo(file)
            fromFile.delete()
            tagManager.dao.insertPdfWithTag(PdfRecord(file.absolutePath))
            trashDao.deleteByIds(listOf(id))
            fileEvents.send(FileAction.RestoreFile(file))
            file.absolutePath
        } catch (_: Exception) {
            ""
        }
    }

    /** Returns a [File] for this path that does not exist yet, inserting "(index)"
     *  before the extension while the path is taken. */
    private fun String.uniqueFile(index: Int = 1): File {
        var path = this
        val destinationFile = File(path)
        if (destinationFile.exists()) {
            val extensionIndex = path.lastIndexOf('.')
            // For "/docs/a.pdf" with that name taken, index 1 gives "/docs/a(1).pdf". If that
            // exists too, the original path is retried with index 2, giving "/docs/a(2).pdf".
            path = this.replaceRange(extensionIndex, extensionIndex + 1, "($index).").let { candidate ->
                if (File(candidate).exists()) this.uniqueFile(index + 1).absolutePath else candidate
            }
        }
        return File(path)
    }

    /**
     * Temp copies go first, then the trash rows by id, then the tag records kept under the
     * original paths.
     */
    override suspend fun permanentlyDelete(files: List<TrashItem>) {
        files.forEach { file -> deleteFile(File(file.tempPath)) }
        trashDao.deleteByIds(files.map { it.id })
        tagManager.deleteRecords(files.map { it.originalPath })
    }

    override suspend fun tempDelete(files: List<String>): Boolean {
        return try {
            val trash = files.map { path ->
                val sourceFile = File(path)
                // All copies happen before any delete, so a failed copy leaves every source in place
                // and the batch returns false before any trash rows are inserted.
                val copied = sourceFile.copyTo(tempFilePath(sourceFile.name).uniqueFile())
                TrashItem(
                    id = nextTrashId(),
                    name = sourceFile.nameWithoutExtension,
                    originalPath = path,
                    tempPath = copied.absolutePath
                )
            }
            // Once every copy has succeeded, the sources are removed, the trash rows are stored,
            // Idle is sent to listeners and the tags of the old paths are dropped.
            files.forEach { File(it).delete() }
            trashDao.insertAll(trash)
            fileEvents.send(FileAction.Idle.INSTANCE)
            tagManager.dao.deleteTagsByPaths(files)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The last trash id handed out, read and written only under the lock in nextTrashId.
     */
    private var lastTrashId = 0L

    /**
     * Takes the clock time but at least one above the previous id. Two files trashed in the same
     * millisecond, say 1000, get 1000 and 1001. The lock keeps concurrent callers from sharing an
     * id.
     */
    private fun nextTrashId(): Long = synchronized(this) {
        maxOf(System.currentTimeMillis(), lastTrashId + 1).also { lastTrashId = it }
    }

    /** Builds the path of [filename] in the "deleted" folder, with its extension replaced by "temp". */
    private fun tempFilePath(filename: String): String {
        var trashedFilePath = application.getAppFilesDir().getOrCreateDir("deleted").absolutePath + File.separator + filename
        var dotIndex = trashedFilePath.lastIndexOf(".")
        if (dotIndex > trashedFilePath.lastIndexOf(File.separator)) {
            // The pre-increment keeps the dot, so "report.pdf" becomes ".../deleted/report.temp",
            // and a name without a dot is kept as is, whatever dots the folders have.
            trashedFilePath = trashedFilePath.replaceRange(++dotIndex, trashedFilePath.length, "temp")
        }
        return trashedFilePath
    }
}
