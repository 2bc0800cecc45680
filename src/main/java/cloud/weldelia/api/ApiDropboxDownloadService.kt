/*
 * Builds the Dropbox-API-Arg JSON by hand and sends download and chunked-upload requests through
 * DropboxClient. Each call first trades the account's refresh token for a new "Bearer" access
 * token. A large upload starts a session to get its id, appends chunks at byte offsets, then
 * finishes by committing the session to a path.
 */
package cloud.weldelia.api

import app.cloud.dropbox.DropBoxAccount
import app.files.ProgressRequestBody
import java.io.File

// Escapes s for a JSON string in the Dropbox-API-Arg header, which takes ASCII only.
internal fun jsonEscape(s: String): String {
    val sb = StringBuilder()
    for (c in s) {
        when {
            c == '"' || c == '\\' -> sb.append('\\').append(c)
            c < ' ' || c > '~' -> sb.append(String.format("\\u%04x", c.code))
            else -> sb.append(c)
        }
    }
    return sb.toString()
}

suspend fun DropBoxAccount.downloadFile(path: String): retrofit2.Response<okhttp3.ResponseBody>  {
    // Despite its name, this local holds the new bearer access token.
    val refreshToken = refreshAccessToken(refreshToken)
    return DropboxClient.companion.retrofitDownload.download(refreshToken, "{\"path\":\"${jsonEscape(path)}\"}")
}

suspend fun DropBoxAccount.startUploadBigFile(): String {
    val refreshToken = refreshAccessToken(refreshToken)
    return DropboxClient.companion.retrofitDownload.startUploadSession(refreshToken, "{\"close\":false}", "application/octet-stream").sessionId
}

suspend fun DropBoxAccount.appendUploadBigFile(uploadId: String, file: File, offset: Long, totalSize: Long, progress: kotlinx.coroutines.channels.Channel<Int>) {
    val refreshToken = refreshAccessToken(refreshToken)
    val fileOne = ProgressRequestBody(
        file,
        "application/octet-stream",
        progress,
        offset,
        totalSize
    )
    DropboxClient.companion.retrofitDownload.appendUploadSession(refreshToken, "{\"cursor\":{\"session_id\":\"$uploadId\",\"offset\":$offset},\"close\":false}", fileOne)
}

suspend fun DropBoxAccount.finishUploadBigFile(uploadId: String, path: String, offset: Long) : Boolean {
    val refreshToken = refreshAccessToken(refreshToken)
    val json = "{\"cursor\":{\"session_id\":\"$uploadId\",\"offset\":$offset},\"commit\":{\"path\":\"${jsonEscape(path)}\",\"mute\":false,\"autorename\":true,\"mode\":{\".tag\":\"add\"}}}"

    // Success means the commit response has a non-empty path; autorename with mode add stores a
    // clashing name under a new name.
    return DropboxClient.companion.retrofitDownload.finishUploadSession(refreshToken, json, "application/octet-stream").path.isNotEmpty()
}
