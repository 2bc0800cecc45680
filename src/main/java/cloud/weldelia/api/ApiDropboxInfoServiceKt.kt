/*
 * Wraps Dropbox folder listing, metadata lookup and filename search behind the shared
 * retrofitInfoFile client. Each function first exchanges the account's refresh token for an access
 * token, then sends a Gson-built JSON body. Listing and searching are paged: loadMoreListFolder
 * and searchContinue take only a cursor string instead of the original arguments.
 */
package cloud.weldelia.api

import app.cloud.dropbox.DropBoxAccount
import app.cloud.dropbox.DropBoxFile
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mapper.toDropBoxFile
import cloud.weldelia.model.CloudFileListing
import cloud.weldelia.model.ListFolder

suspend fun loadListFolder(account : DropBoxAccount, path : String): ListFolder {
    // A new access token is fetched on every call, so no token is kept between calls.
    val accessToken = refreshAccessToken(account.refreshToken)
    val response = DropboxClient.companion.retrofitInfoFile.listFolder(accessToken, JsonObject().apply {
        addProperty("path", path)
        // Caps one page at 200 entries; later entries come from loadMoreListFolder with a cursor.
        addProperty("limit", 200)
    }, "application/json")
    return response
}

suspend fun loadMoreListFolder(account: DropBoxAccount, cursor: String) : ListFolder{
    val accessToken = refreshAccessToken(account.refreshToken)
    val response = DropboxClient.companion.retrofitInfoFile.listFolderContinue(accessToken, JsonObject().apply {
        addProperty("cursor", cursor)
    }, "application/json")
    return response
}

suspend fun getInfoFile(account: DropBoxAccount, path: String) : DropBoxFile{
    val accessToken = refreshAccessToken(account.refreshToken)
    val response = DropboxClient.companion.retrofitInfoFile.getMetadata(accessToken, JsonObject().apply {
        addProperty("path", path)
    }, "application/json")
    // Only this function converts its response, attaching the account to build a DropBoxFile.
    return toDropBoxFile(response, account)
}

suspend fun search(account: DropBoxAccount, query: String, fileExtensions: Array<String>?, maxResults : Int) : CloudFileListing {
    val accessToken = refreshAccessToken(account.refreshToken)
    val response = DropboxClient.companion.retrofitInfoFile.search(accessToken, JsonObject().apply {
        addProperty("query", query)
        add("options", JsonObject().apply {
            // When fileExtensions is null the file_extensions key is left out entirely, while an
            // empty array still sends an empty list.
            if (fileExtensions != null) {
                val arr = JsonArray()
                for (ext  in fileExtensions){
                    arr.add(ext)
                }
                add("file_extensions", arr)
            }
            // Restricts matching to file names.
            addProperty("filename_only", true)
            addProperty("max_results", maxResults)
        })
    }, "application/json")
    return response
}
suspend fun searchContinue(account: DropBoxAccount, pageToken: String) : CloudFileListing {
    val accessToken = refreshAccessToken(account.refreshToken)
    val response = DropboxClient.companion.retrofitInfoFile.continueSearch(accessToken, JsonObject().apply {
        // The page token is sent under the key "cursor".
        addProperty("cursor", pageToken)
    }, "application/json")
    return response
}
