/*
 * Keeps the recent-PDF list consistent with the user's cloud accounts and the remote files. On
 * logout, it deletes entries whose cloud email and provider match no account in the current
 * downloads list. A per-id update loads the entry, resolves its account and fetches the remote
 * file. If the file is gone, it deletes the local copy and the row; if the size differs, it clears
 * the stored path. Work runs in one main-dispatcher scope with a SupervisorJob, so one failed job
 * does not cancel the others.
 */
package app.repository

import app.binding.isNetworkConnected
import repository.CloudRecentFileHelper
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt.hasMetadata
import cloud.melberio.CloudAccount
import com.example.pdf.viewer.BaseApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CloudRecentFileHelperImpl(private val application: BaseApplication):
    CloudRecentFileHelper {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val dao = application.database.getPdfReaderDao()
    private val cloudManager = application.cloudManager
    private val jobs = mutableMapOf<Long, Job>()

    override fun updateAfterLogout() {
        scope.launch {
            // first() takes a single snapshot of the accounts rather than following later changes.
            val accounts = cloudManager.downloads.first()
            dao.getRecentList().forEach { recentPdf ->
                if (hasMetadata(recentPdf)) {
                    val metaData = recentPdf.cloudInfo!!
                    val exists = accounts.any { acc ->
                        acc.email == metaData.email && acc.cloud == metaData.cloud
                    }
                    if (!exists) {
                        dao.deleteRecent(recentPdf)
                    }
                }
            }
        }
    }

    override fun updateOne(id: Long?) {
        if (id == null) {
            return
        }
        // Cancelling the earlier job for this id stops two syncs of the same entry from running
        // together.
        jobs[id]?.cancel()
        jobs[id] = scope.launch {
            dao.findRecentById(id)?.let { syncFile(recentPdf = it)}
        }
    }

    override fun cancelUpdate(id: Long?) {
        if (id == null) {
            return
        }
        jobs[id]?.cancel()
    }

    private suspend fun syncFile(recentPdf: RecentPdf) {
        if (!hasMetadata(recentPdf)) {
            return
        }
        val email = recentPdf.cloudInfo!!.email
        val provider = recentPdf.cloudInfo.cloud
        if (email.isNullOrEmpty() || provider == null) {
            return
        }
        // Without a cloud id there is nothing to fetch, and updateOne's !! on cloudId depends on
        // this check.
        if (recentPdf.cloudInfo!!.cloudId.isNullOrEmpty()) {
            return
        }
        val account = cloudManager.findItem(email = email, mCloud = provider)
        updateOne(recentPdf, account)
    }

    /**
     * Callers must pass an entry with non-null cloudInfo and cloudId, or the !! operators throw.
     */
    suspend fun updateOne(recentPdf: RecentPdf, account: CloudAccount?) {
        if (account == null) {
            return
        }
        if (!application.isNetworkConnected()) {
            return
        }
        val fetchedCloud = cloudManager.fetchDownload(
            context = application.applicationContext,
            account = account,
            fileId = recentPdf.cloudInfo!!.cloudId!!
        )
        // A null fetch result is treated as the remote file no longer existing.
        if (fetchedCloud == null) {
            File(recentPdf.path).delete()
            dao.deleteRecent(recentPdf)
            return
        }
        // A length mismatch means the local copy is stale, so the file is deleted and the row is
        // kept with an empty path.
        if (fetchedCloud.size != recentPdf.cloudInfo!!.length) {
            File(recentPdf.path).delete()
            dao.insertRecent(recentPdf.copy(
                path = "",
            ))
        }
    }

}
