/*
 * The dialog owns a main-thread scope. onCreate starts one job in it, loadAccount does the sign-in
 * reading and the photo download on the IO dispatcher, and the dismiss listener cancels the scope
 * when the dialog goes away.
 */
package drive.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import app.cloud.drive.DriveAccount
import cloud.melberio.CloudAccount
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Shown while the Google sign-in result is read into a DriveAccount (name, email, avatar in
 * Base64; Drive accounts keep no token); hands it (null on failure) to onResult, then closes.
 */
class DriveLoadingDialog(
    context: Context,
    private val data: Intent,
    private val onResult: (CloudAccount?) -> Unit) : Dialog(context) {
    /**
     * SupervisorJob keeps a failing child from cancelling the scope; only the dismiss listener
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener { scope.cancel() }

        // onResult gets the account before dismiss runs, and both run on the main dispatcher.
        scope.launch {
            onResult(loadAccount())
            dismiss()
        }
    }

    private suspend fun loadAccount(): DriveAccount? = withContext(Dispatchers.IO) {
        try {
            // Reading result on a failed sign-in task throws; the outer catch turns that into a
            // null account.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).result
            val avatar = try {
                // The download blocks, hence the IO dispatcher. Any failure here, a missing photo
                // URL included, leaves an empty avatar instead of failing the account. Flag 0 is
                // Base64.DEFAULT.
                Base64.encodeToString(URL(account.photoUrl!!.toString()).readBytes(), 0)
            } catch (e: Exception) {
                ""
            }
            // A missing display name becomes empty, but a missing email throws and the whole
            // result becomes null.
            DriveAccount(account.displayName ?: "", account.email!!, avatar)
        } catch (e: Exception) {
            null
        }
    }
}
