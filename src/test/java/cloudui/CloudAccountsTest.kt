/*
 * Drives cloud sign-in end to end under Robolectric. A host activity asks
 * CloudDownloadRepository.pickItem for a provider, the test plays the login activity that pickItem
 * starts, hands that activity's result back to the host, and waits for the account pickItem
 * returns. The Dropbox and OneDrive login screens are driven by firing onPageStarted on their
 * WebView with a redirect URL carrying a code from the local server. Drive uses SignInHubActivity
 * built directly, with the email supplied through a system property. Each test starts its own
 * server and repository and reads stored accounts back through the repository's dao.
 */
package cloudui

import cloud.LocalCloud
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.cloud.CloudDownloadRepository
import app.cloud.dropbox.DropBoxAccount
import app.cloud2.CloudProvider
import cloud.melberio.CloudAccount
import cloudserver.CloudServer
import com.example.pdf.cloud.activities.DropBoxLoginActivity
import com.example.pdf.cloud.activities.OneDriveLoginActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import accountlist.AccountListItem
import com.example.pdf.viewer.screen.cloud.account.AccountManagerViewModel
import com.example.pdf.viewer.screen.cloud.upload.AccountSelectViewModel
import com.example.pdf.viewer.screen.cloud.upload.dialog.AccountSelectDialog
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import waits.waitFor
import java.time.Duration

/** The cloud account store and sign-in through the repository the screens use, on the local cloud server. */
@RunWith(RobolectricTestRunner::class)
class CloudAccountsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every test instance gets its own served folder, which stop() deletes.
     */
    private val root: File = Files.createTempDirectory("cloudui").toFile()
    private lateinit var server: CloudServer
    private lateinit var repo: CloudDownloadRepository

    @Before fun start() {
        // The server is started per test through LocalCloud.start, which reuses the port recorded
        // by an earlier run.
        server = LocalCloud.start(root)
        repo = CloudDownloadRepository(app)
    }

    @After fun stop() {
        server.stop()
        root.deleteRecursively()
    }

    private fun <T> await(d: Deferred<T>): T {
        // Polls until the deferred has finished, so the runBlocking that follows only reads a
        // value that is already there.
        waitFor(Duration.ZERO) { d.isCompleted }
        return runBlocking { d.await() }
    }

    /** Sign-in through the provider's launcher: finishLogin plays the sign-in screen the launcher started. */
    private fun signIn(provider: CloudProvider, finishLogin: (Intent) -> Activity): CloudAccount? {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        // pickItem runs on the main dispatcher. Idling the main looper lets it run until it starts
        // the login activity.
        val picked = CoroutineScope(Dispatchers.Main).async { repo.pickItem(host, provider) }
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is both what the login screen is built from and what its result is
        // routed back by.
        val started = shadowOf(host).nextStartedActivityForResult
        val login = shadowOf(finishLogin(started.intent))
        // Delivers the login screen's result code and intent to the host, which lets the pending
        // pickItem finish.
        shadowOf(host).receiveResult(started.intent, login.resultCode, login.resultIntent)
        return await(picked)
    }

    /** The login page's WebView reaching the redirect address. */
    private fun redirect(screen: Class<out Activity>, url: String): (Intent) -> Activity = { intent ->
        assertEquals(screen.name, intent.component!!.className)
        val login = Robolectric.buildActivity(screen, intent).setup().get()
        val web = login.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        login
    }

    private fun signInDropbox(code: String?) =
        signIn(CloudProvider.DROPBOX, redirect(DropBoxLoginActivity::class.java, "http://localhost:8080/?code=$code"))

    @Test fun dropboxAccountAddedThroughLoginRedirect() {
        // The refresh token kept in the store must equal the one on the returned account, looked
        // up by email and provider.
        val account = signInDropbox(LocalCloud.authorize(server, "oauth2/authorize", "http://localhost:8080/"))!!
        assertEquals("Local User", account.userName)
        assertEquals("user@localhost", account.email)
        val stored = runBlocking { repo.findItem("user@localhost", CloudProvider.DROPBOX) }!!
        assertEquals(account.refreshToken, stored.refreshToken)
    }

    @Test fun oneDriveAndDriveAccountsAddedThroughTheirSignIn() {
        val native = "https://login.microsoftonline.com/common/oauth2/nativeclient"
        val code = LocalCloud.authorize(server, "common/oauth2/v2.0/authorize", native)
        val oneDrive = signIn(CloudProvider.ONE_DRIVE, redirect(OneDriveLoginActivity::class.java, "$native?code=$code"))!!
        assertEquals(CloudProvider.ONE_DRIVE, oneDrive.cloud)
        assertEquals("user@localhost", oneDrive.email)
        // The Drive account's email is checked below against this property. It is cleared in
        // finally so it cannot leak into other tests.
        System.setProperty("cloud.google.email", "g@localhost")
        try {
            val drive = signIn(CloudProvider.DRIVE) { Robolectric.buildActivity(SignInHubActivity::class.java, it).setup().get() }!!
            assertEquals(CloudProvider.DRIVE, drive.cloud)
            assertEquals("g@localhost", drive.email)
        } finally {
            System.clearProperty("cloud.google.email")
        }
        // Only the OneDrive and Drive sign-ins ran in this test, so the store holds exactly those
        // two providers.
        assertEquals(setOf(CloudProvider.ONE_DRIVE, CloudProvider.DRIVE), runBlocking { repo.dao.getAll().first() }.map { it.cloud }.toSet())
    }

    @Test fun refusedCodeShowsTheErrorNotAnAccount() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        var added: CloudAccount? = null
        // The dialog's Dropbox button starts the login activity for a result, and redirect checks
        // that activity by class name.
        AccountSelectDialog(host) { added = it }.apply { show(); findViewById<View>(R.id.dropbox)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivityForResult
        val login = shadowOf(redirect(DropBoxLoginActivity::class.java, "http://localhost:8080/?code=made-up")(started.intent))
        shadowOf(host).receiveResult(started.intent, login.resultCode, login.resultIntent)
        // The refused code is reported back after a delay, so the test polls until a toast appears
        // before reading it.
        waitFor(Duration.ZERO) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
        assertNull(added)
        assertEquals(emptyList<CloudAccount>(), runBlocking { repo.dao.getAll().first() })
    }

    @Test fun accountManagerListsOneProviderAndRemoveDeletes() {
        val dropbox = DropBoxAccount("D", "d@x", "", "r1")
        runBlocking {
            repo.dao.insert(dropbox)
            repo.dao.insert(CloudAccount("O", "o@x", "", "r2", CloudProvider.ONE_DRIVE))
            // One email may hold an account per provider.
            repo.dao.insert(CloudAccount("D2", "d@x", "", "r3", CloudProvider.DRIVE))
        }
        // Filtering to Dropbox leaves one of the three rows. The Drive account on the same email
        // is not included.
        val vm = AccountManagerViewModel(repo, CloudProvider.DROPBOX)
        vm.accounts.observeForever {}
        waitFor(Duration.ZERO) { vm.accounts.value?.size == 1 }
        assertEquals(listOf("r1"), vm.accounts.value!!.map { it.refreshToken })
        // Deleting the Dropbox account removes only that row. The other two accounts stay,
        // including the Drive one that shares its email.
        runBlocking { repo.deleteItem(dropbox) }
        assertEquals(setOf("r2", "r3"), runBlocking { repo.dao.getAll().first() }.map { it.refreshToken }.toSet())
    }

    @Test fun uploadAccountListGroupsAccountsUnderProviderHeaders() {
        val drive = CloudAccount("G", "g@x", "", "", CloudProvider.DRIVE)
        val dropbox = DropBoxAccount("D", "d@x", "", "r1")
        runBlocking { repo.dao.insert(drive); repo.dao.insert(dropbox) }
        val vm = AccountSelectViewModel(repo)
        vm.accountGrouped.observeForever {}
        // Two accounts under two provider headers make four rows. Account rows are mapped to their
        // emails, and headers are compared as objects.
        waitFor(Duration.ZERO) { vm.accountGrouped.value?.size == 4 }
        val rows = vm.accountGrouped.value!!.map { if (it is AccountListItem.Account) it.auth.email else it }
        assertEquals(listOf(AccountListItem.DriveHeader, "g@x", AccountListItem.DropboxHeader, "d@x"), rows)
    }
}
