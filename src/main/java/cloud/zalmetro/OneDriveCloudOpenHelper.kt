/*
 * Implements the cloud file repository for OneDrive-backed accounts. Each entry point turns the
 * generic CloudAccount into a OneDriveAccount through CloudAccountFactory, calls a graph.model
 * helper, and wraps the result as OneDriveFile objects or authorized items. search returns one
 * page plus a OneDriveSearchCursor carrying the next link, which searchMore consumes to fetch the
 * following page. Exceptions are caught and reported as null, a pair of nulls or false.
 */
package cloud.zalmetro

import android.content.Context
import app.cloud2.CloudFile
import app.cloud2.CloudFileRepository
import app.cloud2.CloudSearchCursor
import cloud.melberio.CloudAccount
import cloud.melberio.CloudAccountFactory
import graph.model.DriveItem
import graph.model.getFolderInfo
import graph.model.getMoreListFile
import graph.model.getRootFolder
import graph.model.search
import graph.model.UploadFileLambda
import graph.model.toAuthorizedItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import java.io.File

class OneDriveCloudOpenHelper: CloudFileRepository {

    /**
     * Keeps items whose extension is in names, then converts the survivors with toAuthorizedItems.
     * The extension is the text after the last dot, so "report.pdf" gives "pdf"; a name without a
     * dot is compared whole. A null names array keeps every item.
     */
    private fun filterByName(list: List<DriveItem>, client: OneDriveAccount, names: Array<String>?) = mutableListOf<DriveItem>().apply {
        list.forEach {
            val name = it.fileName
            val ext = name.substring(name.lastIndexOf(".") + 1)
            if(names?.contains(ext) != false)
                add(it)
        }
    }.toAuthorizedItems(client)

    /**
     * Deletes each given local File in turn.
     */
    suspend fun deleteFiles(client: OneDriveAccount, files: List<File>, path: String) {
        files.forEach {
            it.delete()
        }

    }





    /**
     * Unlike open and the search methods, this runs on the caller's dispatcher; any exception from
     * the root lookup yields null.
     */
    override suspend fun fetchRootFile(context: Context, account: CloudAccount): CloudFile? {
        val oneDriveAccount = CloudAccountFactory.getProviderAccount<OneDriveAccount>(account)

        return try {
            getRootFolder(oneDriveAccount)?.let { OneDriveFile(oneDriveAccount, it) }
        } catch (e: Exception) {
           null
        }
    }

    override suspend fun open(context: Context, account: CloudAccount, path: String): CloudFile? = withContext(Dispatchers.IO) {
        try {
            val oneDriveAccount = CloudAccountFactory.getProviderAccount<OneDriveAccount>(account)
            // A null folder lookup ends the call with null without raising an exception.
            val item = getFolderInfo(oneDriveAccount, path) ?: return@withContext null

            OneDriveFile(oneDriveAccount, item)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }

    }

    override suspend fun search(context: Context, account: CloudAccount, query: String, names: Array<String>?,  limit: Int): Pair<List<CloudFile>?, CloudSearchCursor?>
        = withContext(Dispatchers.IO){
        val oneDriveAccount = CloudAccountFactory.getProviderAccount<OneDriveAccount>(account)
        try {
            val res = search(oneDriveAccount, query, limit)
            // A null search response yields a pair of nulls rather than an empty list.
            if(res == null)
                Pair(null, null)
            else Pair(filterByName(res.items, oneDriveAccount, names), OneDriveSearchCursor(res.nextLink))

        } catch (e: Exception) {
         Pair(null, null)
        }

    }

    override suspend fun searchMore(context: Context, account: CloudAccount, cursor: CloudSearchCursor, names: Array<String>?): Pair<List<CloudFile>?, CloudSearchCursor?>
     = withContext(Dispatchers.IO){
        val oneDriveAccount = CloudAccountFactory.getProviderAccount<OneDriveAccount>(account)
        try {
            // A cursor of any other type throws ClassCastException, which the catch below turns
            // into a pair of nulls.
            val nextLink = (cursor as OneDriveSearchCursor).nextLink
            // A null next link means no further page exists.
            if(nextLink == null)
               return@withContext Pair(null,null)

            val res = getMoreListFile(oneDriveAccount, nextLink)
            if(res == null)
                Pair(null, null)
            else Pair( filterByName(res.items, oneDriveAccount, names), OneDriveSearchCursor(res.nextLink))

        } catch (e: Exception) {
            Pair(null, null)
        }
    }


    /**
     * Returns false when the local path does not exist or the upload throws; otherwise returns the
     * upload's own result.
     */
    override suspend fun backUpToCloud(cloudFile: CloudFile, path: String, progress: Channel<Int>): Boolean {
        val file = File(path)
        if(!file.exists())
            return false

        val auth = CloudAccountFactory.getProviderAccount<OneDriveAccount>(cloudFile.auth)
        return try {
            // files larger than 4 MB take the large-file upload
            if(file.length() > 4194304L){
                withContext(Dispatchers.IO){
                    // The helper itself is passed along with the target folder and progress
                    // channel.
                    uploadBigFileSuspend(file, auth, cloudFile, this@OneDriveCloudOpenHelper, progress)
                }
 }
            else UploadFileLambda(auth, file, progress, cloudFile.id)()

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
