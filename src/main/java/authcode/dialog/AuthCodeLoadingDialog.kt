package authcode.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.cloud.dropbox.DropBoxAccount
import cloud.melberio.CloudAccount
import cloud.weldelia.api.DROPBOX_APP_AUTH
import cloud.weldelia.api.DropboxClient
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Shown while the Dropbox code from DropBoxLoginActivity is exchanged for tokens and the profile is
 * read; hands the account (null on any failure) to onResult, then closes.
 */
class AuthCodeLoadingDialog(
    context: Context,
    private val authCode: String,
    private val onResult: (CloudAccount?) -> Unit) : Dialog(context) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener { scope.cancel() }

        scope.launch {
            onResult(loadAccount(authCode))
            dismiss()
        }
    }

    private suspend fun loadAccount(code: String): DropBoxAccount? = try {
        // The redirect_uri must be the one DropBoxLoginActivity sent to the authorize page.
        val token = DropboxClient.apiService.value.exchangeCodeForToken(
            DROPBOX_APP_AUTH, code, "authorization_code", "http://localhost:8080/")
        val info = DropboxClient.companion.retrofitInfoFile.getCurrentAccount("Bearer " + token.accessToken)
        DropBoxAccount(info.name.displayName, info.email, fetchAvatar(info.profilePhotoUrl), token.refreshToken!!)
    } catch (e: Exception) {
        null
    }

    /** The profile photo in Base64; "" when there is none or it can't be read. */
    private suspend fun fetchAvatar(url: String?): String = withContext(Dispatchers.IO) {
        try {
            val bytes = DropboxClient.httpClient.value.newCall(Request.Builder().url(url!!).build()).execute().use {
                check(it.isSuccessful)
                it.body!!.bytes()
            }
            Base64.encodeToString(bytes, 0)
        } catch (e: Exception) {
            ""
        }
    }
}
