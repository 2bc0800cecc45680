/*
 * Lets the app open, search and upload files on Google Drive for a given CloudAccount. Every
 * public operation first builds a fresh Drive client from the account's email, then wraps the
 * returned metadata in DriveFile objects bound to that client. Searches go through searchFiles and
 * getFiles, which build a Drive query string and carry the page token and query forward in a
 * DriveSearchCursor, so searchMore can continue where search stopped. Uploads reuse the client
 * held by the target DriveFile rather than building a new one.
 */
package app.cloud.drive

import android.accounts.Account
import android.content.Context
import android.util.Log
import app.cloud2.CloudFile
import app.cloud2.CloudFileRepository
import app.cloud2.CloudHosts
import app.cloud2.CloudSearchCursor
import cloud.melberio.CloudAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive as DriveService
import com.google.api.services.drive.model.File as DriveFileMetadata
import com.google.api.services.drive.model.FileList as FileListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import java.util.ArrayList

class DriveCloudOpenHelper : CloudFileRepository {

    /**
     * The path is passed to files().get as a Drive file id, and the blocking execute call runs on
     * the IO dispatcher.
     */
    override suspend fun open(context: Context, account: CloudAccount, path: String): CloudFile? = withContext(Dispatchers.IO) {
        val driveClient = buildDriveClient(context, account)
        val file = driveClient.files().get(path).execute()
        if (file != null) {
            DriveFile(account, driveClient, "", file)
        } else {
            null
        }
    }

    /**
     * The first page is capped at limit; later pages come from searchMore with the returned
     * cursor.
     */
    override suspend fun search(context: Context, account: CloudAccount, query: String, types: Array<String>?, limit: Int): Pair<List<CloudFile>?, CloudSearchCursor?> {
        return searchFiles(account, context, types, null, query, limit)
    }

    /**
     * No request is made here: the root folder is described locally using the alias id "root" and
     * the folder MIME type, so listing its children is left to DriveFile.
     */
    override suspend fun fetchRootFile(context: Context, account: CloudAccount): CloudFile {
        val rootFolder = DriveFileMetadata().apply {
            setId("root")
            setName("My Drive")
            setMimeType("application/vnd.google-apps.folder")
        }

        val driveClient = buildDriveClient(context, account)

        return DriveFile(account, driveClient, "", rootFolder)
    }

    /**
     * No query or limit is given, so getFiles takes the query stored in the cursor whenever a page
     * token is present.
     */
    override suspend fun searchMore(context: Context, account: CloudAccount, cursor: CloudSearchCursor, types: Array<String>?): Pair<List<CloudFile>?, CloudSearchCursor?>
            = searchFiles(account, context, types, cursor)

    override suspend fun backUpToCloud(file: CloudFile, path: String, progress: Channel<Int>): Boolean {
        if (file !is DriveFile) return false

        return withContext(Dispatchers.IO) {
            try {
                val javaFile = java.io.File(path)
                val fbFile = DriveFileMetadata()
                fbFile.setName(javaFile.name)
                fbFile.setMimeType("application/pdf")
                fbFile.setParents(listOf(file.id))
                val mediaContent = FileContent("application/pdf", javaFile)

                // Files up to 5242880 bytes (5 MiB) are sent in a single direct request. Larger
                // ones use resumable upload in 4194304-byte (4 MiB) chunks.
                val uploadResponse = file.driverService.files().create(fbFile, mediaContent).apply {
                    mediaHttpUploader.apply {
                        setDirectUploadEnabled(javaFile.length() <= 5242880)
                        setChunkSize(4194304)
                        // Progress is a fraction from 0 to 1 turned into a percent, so 0.37
                        // becomes 37. trySend does not suspend, so a value may be dropped if the
                        // channel cannot take it.
                        setProgressListener { progress.trySend((it.progress * 100).toInt()) }
                    }
                }.execute()

                val id = uploadResponse.id
                // Success means Drive returned a non-empty id for the new file. Any exception
                // yields false instead.
                id != null && id.isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private fun buildDriveClient(context: Context, account: CloudAccount): DriveService {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()

        val gAccount = Account(account.email, "com.google")

        val SCOPE_DRIVE = "oauth2:https://www.googleapis.com/auth/drive"

        val credential = GoogleAccountCredential(context, SCOPE_DRIVE)
        credential.setSelectedAccount(gAccount)
        // The root URL comes from CloudHosts rather than the library default.
        val driveClient: DriveService = DriveService.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(CloudHosts.baseUrl()).setApplicationName(appName).build()

        return driveClient
    }

    private suspend fun getFiles(driveService: DriveService, limit: Int?, imageTypes: Array<String>?, query: String?, cursor: DriveSearchCursor?): FileListResult = withContext(Dispatchers.IO) {
        // A continued search reuses the stored query, so a page token stays paired with the query
        // that produced it.
        val name = if (cursor?.nextPageToken != null && cursor.query != null) {
            cursor.query
        } else {
            query
        }

        val imageQueryValues = ArrayList<String>()

        // A quote or backslash inside the quoted name is escaped with a backslash.
        var imageQuery = "name contains \'${name?.replace("\\", "\\\\")?.replace("'", "\\'")}\'"

        if(!imageTypes.isNullOrEmpty()) {
            for(imageType in imageTypes) {
                imageQueryValues.add("mimeType contains \'$imageType\'")
            }

            // Types png and jpeg append " and (mimeType contains 'png' or mimeType contains
            // 'jpeg')".
            imageQuery += imageQueryValues.joinToString(" or ", " and (", ")")
        }

        // The returned fields are limited to DriveFile.FIELDS, which the wrapped metadata relies
        // on.
        val result = driveService.files().list().setQ(imageQuery).setPageSize(limit)
            .setPageToken(cursor?.nextPageToken).setFields(DriveFile.FIELDS)

        return@withContext result.execute()
    }

    private suspend fun searchFiles(
            account: CloudAccount,
            context: Context,
            imageTypes: Array<String>?,
            cursor: CloudSearchCursor?,
            query: String? = null, limit: Int? = null
    ): Pair<List<CloudFile>?, CloudSearchCursor?> {
        val newCursor = DriveSearchCursor()
        val driveClient = buildDriveClient(context, account)
        try {
            // A cursor of any other type fails this cast. That exception, like any request error,
            // is caught and produces Pair(null, null).
            val gdFileList = getFiles(driveClient, limit, imageTypes, query, cursor as DriveSearchCursor?)
            newCursor.nextPageToken = gdFileList.nextPageToken
            // With no new query, the previous cursor's query is carried forward for the next page.
            newCursor.query = query ?: (cursor as DriveSearchCursor).query

            return Pair(gdFileList.files.map { DriveFile(account, driveClient, "", it) }, newCursor)
        } catch (e: Exception) {
            Log.d("DriveCloud", "search files exception: $e")
        }

        return Pair(null, null)
    }
}
