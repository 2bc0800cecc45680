/*
 * Copies a cloud file's stream into a file in the given directory, 8 KB at a time. It checks for
 * coroutine cancellation between reads and returns the absolute path only when copying ends while
 * the coroutine is still active; otherwise the partial file is deleted.
 */
package app.binding

import app.cloud2.CloudFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

suspend fun CloudFile.saveTo(directory: File): String? {
    var path:String? = null
    val input = openStream() ?: return null
    var file: File? = null
    try {
        file = getUniqueFile(directory, name)
        // An existing file at the chosen path is removed first, so the output starts from an empty
        // file.
        if (file.exists()) {
            file.delete()
        }
        FileOutputStream(file).use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val readLen = input.read(buffer)
                // Stop copying once the coroutine is cancelled or the stream is exhausted
                if (!coroutineContext.isActive || readLen < 0) {
                    break
                }
                output.write(buffer, 0, readLen)
            }
        }
        // Checked again after the loop because a break caused by cancellation leaves a partial
        // file, which is deleted instead of being returned.
        if (coroutineContext.isActive) {
            path = file.absolutePath
        } else {
            file.delete()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        file?.delete()
    } finally {
        // The input is closed on every path once it was opened, and a failure to close is only
        // printed, so it cannot replace the returned path.
        try {
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Null when the stream couldn't be opened, copying threw or was cancelled.
    return path
}
