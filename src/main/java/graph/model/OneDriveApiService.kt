/*
 * Top-level suspend functions wrap OneDrive drive calls made through OneDriveClients.graphApi.
 * Each function except uploadPart first trades the account's refresh token for a fresh access
 * token via getAccessToken, returns null at once if that fails, and then sends it as a "Bearer"
 * header. No token is kept between calls, so each operation makes a token request before its own.
 * Listing starts with getListFile and continues with getMoreListFile given a page URL. Chunked
 * uploads call createUploadSession first and then uploadPart for each piece against the session
 * URL.
 */
package graph.model

import android.util.Log
import app.cloud2.SortOrder
import app.files.ProgressRequestBody
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import java.io.File
import org.json.JSONObject
import kotlinx.coroutines.channels.Channel
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

private const val CLIENT_ID = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
private const val REDIRECT_URI = "https://login.microsoftonline.com/common/oauth2/nativeclient"

suspend fun createUploadSession(account: OneDriveAccount, parentId: String, fileName: String) : UploadSession?{
     val tokenMS = getAccessToken(account.refreshToken) ?: return null
    val item = JSONObject().apply {
        put("@microsoft.graph.conflictBehavior", "rename")
    }
    val json = JSONObject().apply {
        put("item", item)
    }
    val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    return  OneDriveClients.graphApi.createUploadSession("Bearer ${tokenMS.accessToken}", parentId, fileName, requestBody)

}

/**
 * Builds a refresh_token grant form and posts it with CLIENT_SECRET. Any exception is turned into
 * null, so callers cannot tell a network error from a rejected token.
 */
suspend fun getAccessToken(refreshToken:String): AuthToken? {
    val formBodyBuilder = FormBody.Builder().apply {
        add("grant_type", "refresh_token")
        add("refresh_token", refreshToken)
        add("client_id", CLIENT_ID)
        add("redirect_uri", REDIRECT_URI)
    }
    val formBody: FormBody = formBodyBuilder.build()
    return try {
        OneDriveClients.authApi.requestToken(formBody,CLIENT_SECRET)
    } catch (e: Exception) {
        null
    }
}
suspend fun getFolderInfo(
    account: OneDriveAccount,
    itemId: String
): DriveItem? {
    val tokenMS = getAccessToken(account.refreshToken) ?: return null
    return OneDriveClients.graphApi.getItem(
        "Bearer ${tokenMS.accessToken}",
        itemId,
        "id,name,size,lastModifiedDateTime,parentReference,file,folder"
    )
}


suspend fun getListFile(account: OneDriveAccount,soft:SortOrder, idFolder:String): ListDriveItem?
{
    val tokenMS = getAccessToken(account.refreshToken) ?: return null

    // Folders sort ahead of files in both orders; any SortOrder other than BY_NAME falls through
    // to newest modified first.
    val orderBy =  if (soft == SortOrder.BY_NAME) "folder,name" else "folder,lastModifiedDateTime desc"


    // Fetches at most 200 children for this page.
    return OneDriveClients.graphApi.listChildren(
        "Bearer ${tokenMS.accessToken}",
        idFolder ,
        orderBy ,
        "id,name,size,lastModifiedDateTime,parentReference,file,folder",
        200
    )



}
suspend fun getMoreListFile(account: OneDriveAccount, url:String): ListDriveItem?
{
    val tokenMS = getAccessToken(account.refreshToken) ?: return null
    return OneDriveClients.graphApi.getNextPage("Bearer ${tokenMS.accessToken}",url)

}

suspend fun downloadFile(account: OneDriveAccount, itenId:String):  ResponseBody?
{
    val tokenMS = getAccessToken(account.refreshToken) ?: return null
   return  OneDriveClients.graphApi.downloadContent("Bearer ${tokenMS.accessToken}",itenId)
}

suspend fun getRootFolder(account: OneDriveAccount): DriveItem?
{
    val tokenMS = getAccessToken(account.refreshToken) ?: return  null
    Log.d("OneDriveApi","authToken received")

    return  OneDriveClients.graphApi.getRoot("Bearer ${tokenMS.accessToken}", "id,name,size,lastModifiedDateTime,parentReference,file,folder")
}

suspend fun search(account: OneDriveAccount,query:String,top:Int): ListDriveItem?
{
    val tokenMS = getAccessToken(account.refreshToken) ?: return null
    // A quote inside the quoted search text is written twice.
    return OneDriveClients.graphApi.search("Bearer ${tokenMS.accessToken}", query.replace("'", "''"), top, "id,name,size,lastModifiedDateTime,parentReference,file,folder")
}

suspend fun uploadPart(uploadUrl:String, file: File, offset: Long, total:Long, progress: Channel<Int>): Boolean
{
    // The end byte is inclusive, hence the minus one: offset 0, a 5-byte chunk and total 20 give
    // "bytes 0-4/20".
    val range = "bytes $offset-${offset + file.length() - 1}/$total"
    val requestBody = ProgressRequestBody(file,"application/octet-stream",progress, offset,total)

    val response = OneDriveClients.graphApi.uploadChunk(range,uploadUrl, requestBody)
    // 202 is accepted along with 200 and 201, so a chunk that leaves the session unfinished still
    // counts as success.
    return response.code() == 202 || response.code()  == 201 || response.code() == 200
}
