/*
 * Shows a non-cancelable dialog while a content URI is copied into a folder on a background
 * coroutine, then hands the copied file's path to the listener. onCreate registers the dialog as
 * an observer of the activity lifecycle, inflates the layout and starts the copy job, and each
 * path through the copy ends in dismiss. Dismissal, whether from the stop button, a finished copy
 * or the activity being destroyed, cancels the job and removes the lifecycle observer.
 */
package com.example.pdf.viewer.screen.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.example.pdf.viewer.databinding.CopyFileFromUriDialogBinding
import com.spdfreader.pdfviewer.R
import app.binding.copyUriToFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CopyFromUriDialog(private val activity: ComponentActivity, val uri: Uri, val folder: File, private val listener: (filePath: String) -> Unit) : Dialog(
    activity
), DialogInterface.OnDismissListener, LifecycleObserver {
    private var _binding: CopyFileFromUriDialogBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding: CopyFileFromUriDialogBinding get() = _binding!!

    /**
     * The Main dispatcher lets the coroutine show toasts, call the listener and dismiss the
     * dialog, while SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var job: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return
        // Half the screen width in landscape, 90% in portrait
        val k = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.resources.displayMetrics.widthPixels * 0.5
        } else {
            context.resources.displayMetrics.widthPixels * 0.9
        }

        window.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(k.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDismiss, so an activity destroyed while the dialog is
        // showing dismisses it through onActivityDestroyed.
        activity.lifecycle.addObserver(this)
        _binding = CopyFileFromUriDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back presses and outside taps are ignored, leaving the stop button as the user's way to
        // end the copy.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)
        initViews()
    }

    private fun initViews() {
        binding.stopBtn.setOnClickListener {
            job?.cancel()
            job = null
            dismiss()
        }

        job = scope.launch {
            copyFileFromUri()
        }
    }

    private suspend fun copyFileFromUri() {
        // Creates the folder if it is missing, and fails when creation fails or the path exists
        // but is not a directory.
        if ((!folder.exists() && !folder.mkdirs()) || !folder.isDirectory) {
            showToast(R.string.folder_not_exist)
            dismiss()
            return
        }

        // The copy runs on the IO dispatcher; a non-null String result is taken as the copied
        // file's path, and null counts as failure.
        val result = withContext(Dispatchers.IO) {
            copyUriToFolder(context, uri, folder.absolutePath)
        } as String?
        if (result != null) {
            listener(result)
        } else {
            showToast(R.string.copy_fail)
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Also runs when the copy itself calls dismiss, by which point the job is already
        // finishing.
        job?.cancel()
        activity.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroyed() {
        dismiss()
    }

    private fun showToast(message: Int) {
        val string = context.getString(message)
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The stop button's tap: cancels the copy and closes the dialog. */
        @JvmStatic
        fun onStopButtonClick(dialog: CopyFromUriDialog, view: android.view.View) {
            dialog.job?.cancel()
            dialog.job = null
            dialog.dismiss()
        }
    }
}
