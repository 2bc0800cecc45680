/*
 * Shows a modal progress dialog while one local file is uploaded to a cloud destination, then
 * reports the outcome to the callback and closes. onCreate registers the dialog as an observer of
 * the activity lifecycle, inflates the view, and starts two coroutines in a shared main-thread
 * scope. One draws progress values taken from a conflated channel, and the other runs the upload,
 * which receives that channel. Every dismissal, whether from the cancel button, the end of the
 * upload or the activity being destroyed, cancels the scope and removes the observer.
 */
package com.example.pdf.viewer.screen.cloud.upload.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.cloud2.CloudFile
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.BackupToCloudDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class BackupToCloudDialog(
    private val activity: ComponentActivity,
    private val iCloudFile: CloudFile,
    private val filePath: String,
    private val callback: (success: Boolean) -> Unit
) : Dialog(activity), View.OnClickListener, DialogInterface.OnDismissListener, LifecycleObserver {

    private lateinit var binding: BackupToCloudDialogBinding
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * CONFLATED keeps only the latest value, so the uploader never suspends on send and the UI
     * skips percentages it had no time to draw.
     */
    private val progressChannel = Channel<Int>(Channel.CONFLATED)

    private fun bindView() {
        binding.cancelBtn.setOnClickListener(this)
    }

    /**
     * Closes the dialog when its activity is destroyed, so it does not outlive its window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroyed() {
        dismiss()
    }

    private fun setFileName() {
        // For "/docs/a.pdf" this gives "a.pdf"; with no slash, lastIndexOf returns -1, so the
        // index becomes 0 and the whole path is shown.
        val name = filePath.substring(filePath.lastIndexOf("/") + 1)
        binding.name.setText(name)
    }

    private fun startUpload() {
        scope.launch {
            val success = upload()
            // The callback runs before dismiss, and dismiss then cancels the scope, which also
            // stops the progress collector.
            callback(success)

            dismiss()
        }
    }

    fun updateProgress(value: Int) {
        // The first value switches the bar from indeterminate to determinate; a value of 42 sets
        // the bar to 42 and the label to "42%".
        if (binding.progress.isIndeterminate) {
            binding.progress.setIndeterminate(false)
        }

        binding.progress.progress = value
        binding.percent.text = "$value%"
    }

    private fun updateUI() {
        scope.launch {
            progressChannel.consumeAsFlow().collect {
                updateProgress(it)
            }
        }
    }

    /**
     * The service gets the channel so it can send progress, and its Boolean result becomes the
     * callback's success flag.
     */
    private suspend fun upload() =
        (activity.application as BaseApplication).cloudManager.shouldRetry(
            iCloudFile,
            filePath,
            progressChannel
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let {
            val dm = context.resources.displayMetrics
            val config = context.resources.configuration

            // Landscape uses half the screen width, and any other orientation uses 90%, so a 1080
            // px portrait screen gives 972 px.
            val scale =
                when (config.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> 0.5
                    else -> 0.9
                }
            val width = (scale * dm.widthPixels).toInt()

            it.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Dismissing cancels the scope, which stops both the upload coroutine and the progress
            // collector.
            binding.cancelBtn.id -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.lifecycle.addObserver(this@BackupToCloudDialog)
        binding = BackupToCloudDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        bindView()
        setFileName()
        // Back presses and outside touches cannot close the dialog, so only the cancel button, the
        // end of the upload or the activity's destruction can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)

        updateUI()
        startUpload()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // onDismiss runs on every dismissal path, so this cleanup happens whichever way the dialog
        // closes.
        scope.cancel()
        activity.lifecycle.removeObserver(this@BackupToCloudDialog)
    }
}
