package app.cloud2

import android.content.Context

import cloud.melberio.CloudAccount

import kotlinx.coroutines.channels.Channel

/**
 *  Gồm 1 API chung với 2 chức năng
 *  1. Duyệt cây thư mục bắt đầu từ root
 *  2. Tải file về máy
 */
interface CloudFileRepository {
    suspend fun fetchRootFile(context: Context, account: CloudAccount): CloudFile?

    suspend fun open(context: Context, account: CloudAccount, path: String): CloudFile?

    /**
     * The result pairs one page of files with the cursor to pass back for the next page.
     */
    suspend fun searchMore(context: Context, account: CloudAccount, cursor: CloudSearchCursor, extensions: Array<String>?): Pair<List<CloudFile>?, CloudSearchCursor?>

    suspend fun search(context: Context, account: CloudAccount, query: String, extensions: Array<String>?, limit: Int): Pair<List<CloudFile>?, CloudSearchCursor?>

    /**
     * Resumes with a Boolean outcome. progress receives Integer updates.
     */
    suspend fun backUpToCloud(file: CloudFile, path: String, progress: Channel<Int>): Boolean
}
