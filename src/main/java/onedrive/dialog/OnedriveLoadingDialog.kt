/*
 * Shows a loading dialog that the user cannot cancel while an authorization code is turned into a
 * OneDrive account. onCreate launches the work on a main-thread scope: token request, then
 * profile, then avatar. The account, or null, goes to onResult, and then the dialog dismisses
 * itself. Any dismissal cancels the scope, so if the dialog closes early, onResult is never
 * called. Each network helper rethrows cancellation but turns other failures into null or an empty
 * string.
 */
package onedrive.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.view.Window
import cloud.melberio.CloudAccount
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import com.spdfreader.pdfviewer.R
import graph.model.AuthToken
import graph.model.UserInfo
import graph.model.toBearerHeader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.ResponseBody

class OnedriveLoadingDialog(
    context: Context,
    private val authCode: String,
    private val onResult: (CloudAccount?) -> Unit) : Dialog(context), DialogInterface.OnDismissListener {
    /**
     * The Main dispatcher runs onResult and dismiss on the UI thread; the scope lives only until
     * onDismiss cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val window: Window = window ?: return
        // The width is a share of the screen, e.g. 1080 px in portrait gives 972 px and 2340 px in
        // landscape gives 1170 px.
        val widthPercent: Double =
            if (context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) 0.5
            else 0.9

        // A fully transparent color replaces the default window background.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(
            (context.resources.displayMetrics.widthPixels * widthPercent).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog)
        // Back presses and outside taps cannot close it, so normally only the coroutine's own
        // dismiss ends it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)

        scope.launch {
            val account = loadAccount(authCode)
            // The callback runs before dismiss, so it still fires while the scope is active.
            onResult(account)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        scope.cancel()
    }

    /* Private methods */
    // Exchanges the auth code for a token, then loads the user's profile and avatar.
    private suspend fun loadAccount(code: String): OneDriveAccount? {
        // A missing token or profile aborts with null, but a missing photo only leaves the photo
        // empty.
        val token: AuthToken = fetchToken(code) ?: return null
        val user: UserInfo = fetchUserInfo(token) ?: return null
        val photo: String = fetchAvatar(token)

        return OneDriveAccount(
            accountName = user.fullName,
            accountEmail = user.email,
            accountPhoto = photo,
            refreshToken = token.refreshToken)
    }

    private suspend fun fetchAvatar(token: AuthToken): String {
        return try {
            val response: ResponseBody = OneDriveClients.graphApi.getUserPhoto(token.toBearerHeader())
            // The image bytes are kept as a Base64 text string.
            Base64.encodeToString(response.bytes(), 0)
        }
        catch (e: CancellationException) {
            // Rethrowing lets cancellation from dismissal stop the coroutine instead of being
            // mistaken for a missing photo.
            throw e
        }
        catch (e: Exception) {
            ""
        }
    }

    private suspend fun fetchToken(code: String): AuthToken? {
        // This is a form-encoded OAuth 2.0 authorization_code grant.
        val body = FormBody.Builder()
        body.add("grant_type", "authorization_code")
        body.add("code", code)
        body.add("client_id", "YOUR_CLIENT_ID")
        body.add("redirect_uri", "https://login.microsoftonline.com/common/oauth2/nativeclient")

        // Any other failure yields null, which makes loadAccount return null.
        return try { OneDriveClients.authApi.renewToken("YOUR_CLIENT_SECRET", body.build()) }
        catch (e: CancellationException) { throw e }
        catch (e: Exception) { null }
    }

    private suspend fun fetchUserInfo(token: AuthToken) : UserInfo? {
        return try { OneDriveClients.graphApi.getUserInfo(token.toBearerHeader()) }
        catch (e: CancellationException) { throw e }
        catch (e: Exception) { null }
    }
}
