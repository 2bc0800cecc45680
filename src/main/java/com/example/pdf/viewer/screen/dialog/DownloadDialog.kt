/*
 * Shows a dialog that downloads url into the app's "local" files folder on an IO thread and passes
 * the saved absolute path to callback. download() pushes the file name and running byte counts
 * into two conflated channels. updateUI collects these on the main thread through NameCollector
 * and ProgressCollector, which call setFileName and updateProgress. onCreate must run first,
 * because it creates binding before the collectors and the download use it. Dismissing the dialog
 * cancels the scope, which stops the read loop and deletes the partial file. It is dismissed by
 * the cancel button, by the end of the download or by the activity's ON_DESTROY.
 */
package com.example.pdf.viewer.screen.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.formatFileSize
import app.binding.getAppFilesDir
import app.binding.getOrCreateDir
import app.binding.getUniqueFile
import app.binding.storagePermissions
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.DownloadDialogBinding
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.util.Locale

class DownloadDialog(
    private val activity: ComponentActivity,
    private val url: String,
    private val callback: (String) -> Unit
) : Dialog(activity), View.OnClickListener, DialogInterface.OnDismissListener, LifecycleObserver {
    private lateinit var binding: DownloadDialogBinding
    /**
     * The Main dispatcher runs the callback, the toast and both collectors on the UI thread.
     * SupervisorJob keeps one failing child from cancelling its siblings. onDismiss cancels
     * everything at once.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * With CONFLATED, trySend never suspends or fails for lack of room. Only the latest value is
     * kept, so quick reads can skip intermediate progress updates.
     */
    private val nameChannel = Channel<String>(CONFLATED)
    private val progressChannel = Channel<Pair<Long, Long>>(CONFLATED)
    /**
     * Returns the file's absolute path. It returns null when the reported length is not positive
     * or when any step throws.
     */
    private suspend fun download(): String? = withContext(Dispatchers.IO) {
        var file: File? = null
        var fos: FileOutputStream? = null
        var result: String? = null
        try {
            val conn = URL(url).openConnection()
            val totalSize =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) conn.contentLengthLong
                else conn.contentLength.toLong()
            // A missing length (-1) or zero aborts before any file is created.
            if (totalSize <= 0) return@withContext null
            val name = getFileName(conn)
            // Sent as soon as the headers are read, before the body is copied.
            nameChannel.trySend(name)
            storagePermissions
            val dir = BaseApplication.Companion.application.getAppFilesDir().getOrCreateDir("local")
            file = getUniqueFile(dir, name)
            fos = FileOutputStream(file)
            conn.getInputStream().use {
                var downloadSize = 0L
                val buffer = ByteArray(1024)
                while (true) {
                    val bytes = it.read(buffer, 0, buffer.size)
                    // read returns -1 at end of stream. isActive turns false once the scope is
                    // cancelled. Either one ends the copy.
                    if (bytes > 0 && isActive) {
                        fos.write(buffer, 0, bytes)
                        downloadSize += bytes
                        // Each pair is (bytes so far, total).
                        progressChannel.trySend(Pair(downloadSize, totalSize))
                    } else {
                        break
                    }
                }
            }
            result = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Drop the partial file when the download was cancelled or failed
            try {
                // isActive is false only after cancellation and result stays null after a failure,
                // so a finished download keeps its file.
                if(!isActive || result == null){
                    file?.delete()
                }
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result
    }

    private fun bindView(){
        binding.cancelBtn.setOnClickListener(this)
    }

    /**
     * The unit is the suffix of the formatted total, and the downloaded count is scaled to match.
     * For example, if the total formats with an MB suffix, 524288 downloaded gives "0.5/" followed
     * by that string.
     */
    private fun convertToSizeString(downloaded: Long, total: Long): String {
        val sizeString = total.formatFileSize().uppercase(Locale.ROOT)
        // KB, MB and GB are tested before plain B, because all of them end in "B".
        return when {
            sizeString.endsWith("KB") -> {
                val size = downloaded.toFloat() / 1024
                String.format("%.1f/%s", size, sizeString)
            }
            sizeString.endsWith("MB") -> {
                val size = downloaded.toFloat()/1_048_576
                String.format("%.1f/%s", size, sizeString)
            }
            sizeString.endsWith("GB") -> {
                val size = downloaded.toFloat()/1_073_741_824
                String.format("%.1f/%s", size, sizeString)
            }
            // Raw byte count with no decimal.
            sizeString.endsWith("B") -> {
                String.format("%d/%s", downloaded, sizeString)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Takes the filename= parameter of Content-Disposition, drops quotes and any path before the
     * last slash or backslash. For example, attachment; filename="a/b.pdf"; size=3 gives b.pdf. It
     * falls back to "No name.pdf" when the header or parameter is missing or the name is blank,
     * "." or "..".
     */
    private fun getFileName(conn: URLConnection): String {
        val contentDispositionValue = conn.getHeaderField("Content-Disposition")
            ?: return "No name.pdf"
        val firstPart = contentDispositionValue.substringAfter("filename=")
        // substringAfter returns the whole string when the delimiter is absent, so equality means
        // there was no filename=.
        return if (firstPart != contentDispositionValue) {
            val baseName = firstPart.substringBefore(";").replace("\"", "")
                .substringAfterLast('/').substringAfterLast('\\')
            if (baseName.isBlank() || baseName == "." || baseName == "..") "No name.pdf" else baseName
        } else {
            "No name.pdf"
        }
    }

    /**
     * Dismissing here also runs onDismiss, which cancels the download and removes this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroyed() {
        dismiss()
    }

    internal fun setFileName(name: String){
        binding.name.setText(name)
        // Turning off indeterminate mode lets the max and progress set by updateProgress show.
        binding.progress.isIndeterminate = false
    }

    /**
     * The dialog is dismissed after either outcome, so the scope is cancelled once the result is
     * handled.
     */
    private fun startDownload(){
        scope.launch{
            val file = download()
            if(file != null){
                callback(file)
            }else{
                Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }

    internal fun updateProgress(downloaded: Long, total: Long){
        // Both counts are narrowed to Int for the ProgressBar. max is reset on every update from
        // the latest total.
        binding.progress.max = total.toInt()
        binding.progress.progress = downloaded.toInt()
        val sizeString = convertToSizeString(downloaded, total)
        binding.tracking.text = sizeString
    }

    /**
     * Each collect suspends for good, since neither channel is ever closed. They therefore need
     * separate coroutines, and both end only when the scope is cancelled.
     */
    private fun updateUI(){
        scope.launch{
            nameChannel.receiveAsFlow().collect(NameCollector(this@DownloadDialog))
        }
        scope.launch{
            progressChannel.receiveAsFlow().collect(ProgressCollector(this@DownloadDialog))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            // For example, a 1080 px wide portrait screen gives a dialog of 972 px.
            val fraction = when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 0.50
                else -> 0.90
            }
            val width = context.resources.displayMetrics.widthPixels.toDouble()
            // The transparent window background leaves only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((width * fraction).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            binding.cancelBtn.id -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDismiss.
        activity.lifecycle.addObserver(this)
        binding = DownloadDialogBinding.inflate(LayoutInflater.from(context), null ,false).also {
            setContentView(it.root)
        }
        bindView()
        // Back and outside touches are ignored. It closes through cancelBtn, the end of the
        // download or activity destruction.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)
        // The collectors start before the download. Conflated channels would keep the latest value
        // even if they started later.
        updateUI()
        startDownload()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Cancelling stops the download coroutine, which deletes any partial file, and both
        // collectors.
        scope.cancel()
        activity.lifecycle.removeObserver(this)
    }
}
