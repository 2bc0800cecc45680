/*
 * Implements the cloud file repository for a Dropbox account by resolving a DropBoxAccount from
 * the generic CloudAccount and calling the weldelia API functions, mostly on Dispatchers.IO. open
 * and search turn API results into CloudFile objects, and toResult pairs a listing's matches with
 * its continuation cursor, which searchMore later feeds back to fetch the next page. open, search,
 * searchMore and backUpToCloud print exceptions and report them as nulls or false instead of
 * throwing. backUpToCloud uploads a local file either in one request or through a start, append
 * and finish session over temporary chunks.
 */
package app.cloud.dropbox

import android.content.Context
import app.cloud2.CloudFile
import app.cloud2.CloudFileRepository
import app.cloud2.CloudSearchCursor
import app.file.splitFile
import cloud.melberio.CloudAccount
import cloud.melberio.CloudAccountFactory
import cloud.weldelia.api.appendUploadBigFile
import cloud.weldelia.api.finishUploadBigFile
import cloud.weldelia.api.getInfoFile
import cloud.weldelia.api.search
import cloud.weldelia.api.searchContinue
import cloud.weldelia.api.startUploadBigFile
import cloud.weldelia.api.uploadSmallFile
import cloud.weldelia.model.CloudFileListing
import cloud.weldelia.model.CloudFileQuery
import mapper.toDropBoxFile
import kotlinx.coroutines.channels.Channel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DropBoxCloudOpenHelper : CloudFileRepository {

    override suspend fun open(context: Context, account: CloudAccount, path: String): CloudFile? {
        return withContext(Dispatchers.IO) {
            try {
                // A non-DropBoxAccount account fails this cast and, like any other error, ends in
                // null.
                val dbClient = CloudAccountFactory.getProviderAccount<DropBoxAccount>(account)

                getInfoFile(dbClient, path)

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override suspend fun search(
        context: Context,
        account: CloudAccount,
        path: String,
        filter: Array<String>?,
        limit: Int
    ): Pair<List<CloudFile>?, CloudSearchCursor?> {
        return withContext(Dispatchers.IO) {
            try {
                val dbClient = CloudAccountFactory.getProviderAccount<DropBoxAccount>(account)

                // A null listing from search still yields a pair of nulls through toResult, the
                // same as a caught exception.
                toResult(this@DropBoxCloudOpenHelper, search(dbClient, path, filter, limit), dbClient)

            } catch (e: Exception) {
                e.printStackTrace()
                Pair<List<CloudFile>?, CloudSearchCursor?>(null, null)
            }
        }
    }

    override suspend fun fetchRootFile(context: Context, account: CloudAccount): CloudFile {
        val dbAccount = CloudAccountFactory.getProviderAccount<DropBoxAccount>(account)
        // No network call and no try here, so a failed account lookup propagates to the caller.
        // The "/root" prefix is what backUpToCloud strips to build the remote path.
        return DropBoxFile(dbAccount, "/root", CloudFileQuery(""))
    }

    /**
     * Each match's metadata becomes a file bound to dbClient, and the cursor keeps hasMore next to
     * the cursor string so paging can stop once no more results remain.
     */
    private fun toResult(dropBoxCloudOpenHelper: DropBoxCloudOpenHelper, search: CloudFileListing?, dbClient: DropBoxAccount): Pair<List<CloudFile>?, CloudSearchCursor?> {
        return search?.let {
            val cursor = DropBoxSearchCursor(search.cursor, search.hasMore)
            Pair<List<CloudFile>?, CloudSearchCursor?>(
                search.matches.map { match -> toDropBoxFile(match.metadata.metadataValue, dbClient) }, cursor
            )
        } ?: Pair<List<CloudFile>?, CloudSearchCursor?>(null, null)
    }

    override suspend fun searchMore(
        context: Context,
        account: CloudAccount,
        search: CloudSearchCursor,
        filter: Array<String>?
    ): Pair<List<CloudFile>?, CloudSearchCursor?> {
        // A cursor of any other type gives null here, so the method returns a pair of nulls
        // without contacting the server.
        val cursor = (search as? DropBoxSearchCursor)?.cursor

        cursor?.let {
            return withContext(Dispatchers.IO) {
                try {
               val     dbClient = CloudAccountFactory.getProviderAccount<DropBoxAccount>(account)

                    toResult(this@DropBoxCloudOpenHelper,  searchContinue(dbClient, cursor), dbClient)

                } catch (e: Exception) {
                    e.printStackTrace()
                    Pair<List<CloudFile>?, CloudSearchCursor?>(null, null)
                }
            }
        }
        return Pair<List<CloudFile>?, CloudSearchCursor?>(null, null)
    }

    override suspend fun backUpToCloud(file: CloudFile, path: String, progress: Channel<Int>): Boolean {
        try {

            val localFile = File(path)

            val client = CloudAccountFactory.getProviderAccount<DropBoxAccount>(file.auth)

            // For example, "/root/Backups" becomes "/Backups", and the root file "/root" becomes
            // "", so a large upload of a.zip is committed to "/a.zip".
            val remote_file = "${file.path.substringAfter("/root")}"
            // Files larger than 4MB (4 * 1024 * 1024 bytes) are uploaded in chunks
            if (localFile.length() > 4 * 1024 * 1024) {
                return withContext(Dispatchers.IO) {
                    var chunks: List<File>? = null
                    try {
                        // Split the file into chunks and upload each chunk
                        var offset = 0L
                        chunks = withContext(Dispatchers.IO) { (4).splitFile(localFile) }

                        // Start the upload session
                        val sessionId = client.startUploadBigFile()

                        // offset grows by each chunk's length, so the first chunk starts at 0, the
                        // second at the first chunk's length, and the final value equals the bytes
                        // sent, which finishUploadBigFile receives. A cancelled coroutine throws
                        // instead, which the catch turns into false while the finally block still
                        // deletes the chunks.
                        chunks.forEach { chunk ->
                            if (isActive) {
                                client.appendUploadBigFile(sessionId, chunk, offset, localFile.length(), progress)
                                offset += chunk.length()
                            } else {
                                throw IllegalStateException()
                            }
                        }

                        // Commit the upload session
                        client.finishUploadBigFile(sessionId, "$remote_file/${localFile.name}", offset)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // This false becomes the value of withContext. On success the value comes
                        // from finishUploadBigFile.
                        false
                    } finally {
                        // Clean up chunks
                      chunks?.forEach {
                            it.delete()
                        }
                    }
                }
            } else {
                return withContext(Dispatchers.IO) {
                    // Small files go up in one call with no chunks to clean up. Any exception here
                    // reaches the outer catch and yields false.
                    client.uploadSmallFile(localFile, progress,    remote_file )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
