/*
 * Uploads a local file to a folder in parts. The file is split off the main thread, and an upload
 * session is opened. Parts are then sent in order, each with its byte offset and the total file
 * length, and progress goes to the channel. The loop stops at the first failed part or on
 * cancellation. Without a session, the parts are deleted locally and false is returned.
 */
package cloud.zalmetro

import app.cloud2.CloudFile
import app.file.splitFile
import graph.model.createUploadSession
import graph.model.uploadPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File

// Splits the file into parts and uploads them one after another through an upload session.
suspend fun CoroutineScope.uploadBigFileSuspend(
    file: File, auth: OneDriveAccount, folder: CloudFile, uploader: OneDriveCloudOpenHelper, progressFlow : Channel<Int>
): Boolean {

    var response = true
    val files = withContext(Dispatchers.IO) {
        (4).splitFile(file)
    }
    val session = runCatching { createUploadSession(auth, folder.id, file.name) }.getOrNull()

    if (session != null) {

        // Running byte offset of the next part; for example, parts of 100 and 50 bytes are sent at
        // offsets 0 and 100.
        var formerLength = 0L
        try {

            for (babyFile in files) {

                // After the scope is cancelled, the exception thrown in the else branch is caught
                // below and the result becomes false.
                if (isActive) {

                    response = uploadPart(session.uploadUrl, babyFile, formerLength, file.length(), progressFlow)
                    if (!response) break

                    formerLength += babyFile.length()
                }
                else
                    throw IllegalStateException()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            response = false
        }
        finally {
            // Runs after success, failure or cancellation, passing the parts and the session url
            // on for cleanup.
            uploader.deleteFiles(auth, files, session.uploadUrl)
        }

    } else {
        files.forEach { it.delete() }
        return false
    }

    return response
}
