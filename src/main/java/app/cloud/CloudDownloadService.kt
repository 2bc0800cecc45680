/*
 * Declares the cloud operations the app calls: an account found by email and provider, picked
 * through an activity or removed, single files fetched by id, and searches returned in pages.
 * listDownloads starts a search and gives its first page with a cursor; queryDownloads takes that
 * cursor to fetch each next page.
 */
package app.cloud

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import cloud.melberio.CloudAccount

import app.cloud2.CloudFile
import app.cloud2.CloudProvider
import app.cloud2.CloudSearchCursor

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Every method is a suspend function. In the repository, the result can be the COROUTINE_SUSPENDED
 * marker rather than the value itself.
 */
interface CloudDownloadService {

  suspend fun findItem(
    email: String,
    mCloud: CloudProvider
  ): CloudAccount?

  suspend fun pickItem(
    activity: AppCompatActivity,
    provider: CloudProvider
  ): CloudAccount?

  suspend fun deleteItem(
    user: CloudAccount
  )

  suspend fun shouldRetry(
    pdfFile: CloudFile,
    destPath: String,
    progress: Channel<Int>
  ): Boolean

  suspend fun fetchDownload(
    context: Context,
    account: CloudAccount,
    fileId: String
  ): CloudFile?

  suspend fun resumeDownload(
    context: Context,
    account: CloudAccount
  ): CloudFile?

  suspend fun listDownloads(
    context: Context,
    account: CloudAccount,
    query: String,
    extensions: Array<String>?,
    limit: Int
  ): Pair<List<CloudFile>?, CloudSearchCursor?>

  /**
   * start is the cursor from an earlier page; the cursor in the returned pair leads to the page
   * after.
   */
  suspend fun queryDownloads(
    context: Context,
    account: CloudAccount,
    start: CloudSearchCursor,
    extensions: Array<String>?
  ): Pair<List<CloudFile>?, CloudSearchCursor?>

  /**
   * Emits lists of CloudAccount, not of files.
   */
  val downloads: Flow<List<CloudAccount>>

}
