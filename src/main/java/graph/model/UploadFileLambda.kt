package graph.model

import app.files.ProgressRequestBody
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import java.io.File
import rh.f_2

/**
 * Sends the whole file in one request, addressed by parent id and file name.
 */
class UploadFileLambda(
    private val account: OneDriveAccount,
    private val file:File,
    private val progress: f_2<Int>,
    private val parentId:String
) {
    suspend operator fun invoke(): Boolean {
        val tokenMS = getAccessToken(account.refreshToken) ?:return false
        // No offset is given, so progress is reported from zero over this file alone.
        val requestBody = ProgressRequestBody(file,"application/octet-stream",progress)
        val response = OneDriveClients.graphApi.uploadFileByPath(
            "Bearer ${tokenMS.access_token}",
            parentId,
            file.name,
            requestBody)
        return  response.code() == 201 || response.code() == 200
    }
}
