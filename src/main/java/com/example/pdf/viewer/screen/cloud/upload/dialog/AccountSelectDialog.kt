/*
 * Shows a bottom sheet with one button per cloud provider. Tapping a button starts that provider's
 * sign-in through the application's cloud service and hands the resulting account to the listener.
 * onCreate inflates the layout and wires the buttons, onClick maps the tapped view to a provider,
 * and login runs the sign-in in a main-thread coroutine scope that lasts until dismiss cancels it.
 * A null account shows a toast instead of calling the listener.
 */
package com.example.pdf.viewer.screen.cloud.upload.dialog

import cloud.melberio.CloudAccount
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.cloud.CloudDownloadService
import app.cloud2.CloudProvider
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.AccountSelectDialogBinding
import com.example.pdf.viewer.ui.FullBottomSheetDialog
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountSelectDialog(
    private val activity: AppCompatActivity,
    private var listener: (account: CloudAccount) -> Unit
) :
    FullBottomSheetDialog(activity), View.OnClickListener {

    private lateinit var binding: AccountSelectDialogBinding

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, but dismiss cancels it for
     * good, so launches after dismissal never run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val cloudManger: CloudDownloadService

    private var job: Job? = null

    init {
        // The activity's application must be a BaseApplication, or this cast throws when the
        // dialog is constructed.
        cloudManger = (activity.application as BaseApplication).cloudManager
    }

    private fun login(provider: CloudProvider) {
        // Cancelling the previous job means repeated taps leave only the latest sign-in running.
        job?.cancel()

        job = scope.launch {
            val account = cloudManger.pickItem(activity, provider)

            // dismiss cancels the scope that runs this coroutine, but the code below never
            // suspends, so the toast or the listener still runs afterwards.
            dismiss()

            if (account == null) {
                Toast.makeText(
                    context,
                    context.getString(R.string.login_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                listener.invoke(account)
            }
        }
    }

    /**
     * The buttons share this dialog as one click listener, and onClick tells them apart by view
     * id.
     */
    private fun initEvent() {
        binding.oneDrive.setOnClickListener(this)
        binding.googleDrive.setOnClickListener(this)
        binding.dropbox.setOnClickListener(this)
    }

    override fun dismiss() {
        super.dismiss()
        scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountSelectDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        initEvent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.oneDrive.id -> login(CloudProvider.ONE_DRIVE)
            binding.googleDrive.id -> login(CloudProvider.DRIVE)
            binding.dropbox.id -> login(CloudProvider.DROPBOX)
        }
    }
}
