/*
 * Shows a loading dialog while it finds a cloud PDF, downloads it into a per-account folder under
 * the app files directory, stores it as a recent entry and passes that entry's id to the listener.
 * onCreate sizes the window, wires the cancel button and starts one coroutine on the main
 * dispatcher. That coroutine looks up the stored entry by pdfId first and by cloudFile otherwise.
 * Dismissing the dialog cancels the coroutine and removes the dialog as an activity lifecycle
 * observer, and the activity's destroy event dismisses the dialog.
 */
package com.example.pdf.viewer.screen.cloud.download

import cloud.melberio.CloudAccount
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.cloud2.CloudFile
import app.cloud.CloudDownloadService
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.CloudLoadingDialogBinding
import com.spdfreader.pdfviewer.R
import app.db.RecentDao
import app.binding.getAppFilesDir
import app.binding.getOrCreateDir
import app.binding.saveTo
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pdf.data.CloudInfo
import app.pdf.data.RecentPdf
import d5.readPdfMetadata

class OpenPdfFromCloudDialog(
    private val activity: ComponentActivity,
    private val pdfId: Long? = null,
    private val cloudFile: CloudFile? = null,
    private val listener: (Long) -> Unit
) : Dialog(activity), DialogInterface.OnDismissListener, LifecycleObserver {

    private lateinit var binding: CloudLoadingDialogBinding
    /**
     * Both lookups are lazy, so the application cast runs on first use inside the coroutine, not
     * at construction.
     */
    private val cloudManager: CloudDownloadService by lazy { (activity.application as BaseApplication).cloudManager }
    private val databaseDao: RecentDao by lazy { (activity.application as BaseApplication).database.pdfReaderDao }
    private var job: Job? = null
    /**
     * With SupervisorJob, a failed child does not cancel the scope, so later launches are still
     * possible.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private suspend fun getAccount(info: CloudInfo?): CloudAccount? {
        if (info?.email == null || info.cloud == null) return null
        return cloudManager.findItem(info.email, info.cloud)
    }

    private suspend fun getICloudFile(info: CloudInfo?): CloudFile? {
        // A file passed in directly skips the account lookup and the remote fetch.
        if (cloudFile != null) return cloudFile
        val account = getAccount(info)
        if (account == null || info?.cloudId == null) return null
        return cloudManager.fetchDownload(context, account, info.cloudId)
    }

    fun onCancelClicked(view: View) {
        job?.cancel()
        // Called with no argument, so cancelling always shows the failure message.
        showResultToast()
        dismiss()
    }

    private fun handleSaveFile() {
        job = scope.launch {
            // pdfId takes precedence; when both are null there is no entry, and getICloudFile can
            // still return the passed cloudFile.
            val recent: RecentPdf? = when {
                pdfId != null -> {
                    databaseDao.findRecentById(pdfId)
                }

                cloudFile != null -> {
                    databaseDao.findRecentByCloud(
                        cloudFile.id,
                        cloudFile.auth.email,
                        cloudFile.auth.cloud
                    )
                }

                else -> null
            }

            val file = getICloudFile(recent?.cloudInfo)
            if (file == null) {
                showResultToast()
                return@launch
            }

            // A stored entry that matches the remote file and whose local copy exists is opened
            // without downloading again.
            if (isSame(recent, file)) {
                onDownloadSuccess(recent?.id)
                return@launch
            }

            val account = file.auth
            // For example, an email "a:b@c" gives "NAME(a:b@c)", which the pattern below turns
            // into "NAME(a_b@c)"; parentheses are not in the pattern and stay.
            val folderName = account.cloud.name + "(" + account.email + ")"
            // Replace characters that are not allowed in folder names
            val pattern = Pattern.compile("[|?*<\":>+\\[\\]/']")
            val safeFolderName = pattern.matcher(folderName).replaceAll("_")
            val cloudDir =
                activity.application.getAppFilesDir().getOrCreateDir("cloud")
            val accountDir = cloudDir.getOrCreateDir(safeFolderName)
            // Writing to disk runs on the IO dispatcher; a null path makes saveToDatabase return
            // null, which reports failure.
            val path: String? = withContext(Dispatchers.IO) { file.saveTo(accountDir) }
            onDownloadSuccess(saveToDatabase(recent?.id, file, path))
        }
    }

    private fun isSame(
        recent: RecentPdf?,
        file: CloudFile,
    ): Boolean {
        // Without a stored entry there is nothing to compare, so the file is always downloaded.
        if (recent == null) return false
        // The id, account, provider and size must all match; a changed size alone forces a new
        // download.
        return recent.cloudInfo?.cloudId == file.id &&
                recent.cloudInfo.email == file.auth.email &&
                recent.cloudInfo.cloud == file.auth.cloud &&
                recent.cloudInfo.length == file.size &&
                File(recent.path).exists()
    }

    private suspend fun saveToDatabase(
        id: Long?,
        file: CloudFile,
        path: String?
    ): Long? {
        if (path == null) return null
        // Reusing the existing id updates that entry; a new entry uses the current time in
        // milliseconds as its id.
        val recentId = id ?: System.currentTimeMillis()
        val meta = readPdfMetadata(path, null)
        val cloudId = file.id
        val size = file.size
        val lastModified = file.lastModified
        val account = file.auth
        val email = account.email
        val cloud = account.cloud

        val info = CloudInfo(cloudId, lastModified, size, email, cloud)
        val title = meta?.a ?: ""
        val pageCount = meta?.b ?: 0
        val currentTimeMillis = System.currentTimeMillis()
        val recent = RecentPdf(recentId, path, title, null, 0, 1, pageCount, currentTimeMillis, info)
        databaseDao.insertRecent(recent)
        return recentId
    }

    private fun initOnClick() {
        binding.cancel.setOnClickListener {
            onCancelClicked(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroyed() {
        this.dismiss()
    }

    private fun onDownloadSuccess(id: Long?) {
        // dismiss triggers onDismiss, which cancels this job; nothing below suspends, so the toast
        // and listener still run.
        dismiss()
        showResultToast(id != null)

        // The listener is called only when the entry was saved or already matched.
        if (id != null) listener(id)
    }

    private fun showResultToast(success: Boolean = false) {
        val message = when {
            success -> context.getString(R.string.download_success)
            else -> context.getString(R.string.download_failed)
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the activity's destroy event dismiss the dialog.
        activity.lifecycle.addObserver(this)
        val inflater = LayoutInflater.from(context)
        binding = CloudLoadingDialogBinding.inflate(inflater, null, false).apply {
            setContentView(root) // Thiết lập nội dung cho dialog
        }
        val window = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels.toDouble()
        val percentage = .9 // Kích thước bằng 90% màn hình
        window.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 90% of the screen, for example 972 pixels on a 1080-pixel-wide display,
            // and the height wraps the content.
            setLayout((screenWidth * percentage).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        initOnClick()
        // launch on the main dispatcher queues the coroutine, so the dismiss listener below is set
        // before it runs.
        handleSaveFile()
        setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Cancels an unfinished download when the dialog closes by any route, and removes the
        // observer added in onCreate.
        job?.cancel()
        activity.lifecycle.removeObserver(this)
    }
}
