/*
 * Uploads a whole file in one request into the folder parentId under the file's own name,
 * reporting progress through the channel. A fresh token is fetched on each invoke.
 */
package graph.model

import app.files.ProgressRequestBody
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import java.io.File
import kotlinx.coroutines.channels.Channel

class UploadFileLambda(
    private val account: OneDriveAccount,
    private val file:File,
    private val progress: Channel<Int>,
    private val parentId:String
) {
    suspend operator fun invoke(): Boolean {
        val tokenMS = getAccessToken(account.refreshToken) ?:return false
        val requestBody = ProgressRequestBody(file,"application/octet-stream",progress)
        val response = OneDriveClients.graphApi.uploadFile(
            "Bearer ${tokenMS.accessToken}",
            parentId,
            file.name,
            requestBody)
        // Unlike uploadPart, 202 is not treated as success.
        return  response.code() == 201 || response.code() == 200
    }
}
