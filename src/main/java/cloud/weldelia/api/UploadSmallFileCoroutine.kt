/*
 * Uploads a whole file in one request to remotePath joined with the file name, so "/docs" and
 * "a.txt" give "/docs/a.txt". It reports progress through the channel and returns true when the
 * response path is non-empty.
 */
package cloud.weldelia.api

import app.cloud.dropbox.DropBoxAccount
import app.files.ProgressRequestBody
import java.io.File

suspend fun DropBoxAccount.uploadSmallFile(file: File, progress: kotlinx.coroutines.channels.Channel<Int>, remotePath: String) : Boolean {
    val refreshToken = refreshAccessToken(refreshToken)
    val fileOne = ProgressRequestBody(
        file,
        "application/octet-stream",
        progress
    )
    return DropboxClient.companion.retrofitDownload.upload(refreshToken,
        "{\"path\":\"${jsonEscape("$remotePath/${file.name}")}\",\"autorename\":true,\"mode\":{\".tag\":\"add\"},\"mute\":false,\"property_groups\":[]}", fileOne).path.isNotEmpty()
}
