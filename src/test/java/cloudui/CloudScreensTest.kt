/*
 * Robolectric tests that walk MainActivity's navigation graph through the cloud account, browser,
 * search, upload and reader screens. They run against a CloudServer that LocalCloud starts once
 * over a temp folder. The server lists whatever sits in that folder, so each test writes its
 * server-side files with serverPdf after setUp empties the folder, and stores accounts with insert
 * or account before opening a screen. open builds a fresh MainActivity and navigates its
 * NavHostFragment, shown waits for the destination's view, and rows and texts lay a list out at
 * 1080 by 1920 pixels before reading or clicking its children.
 */
package cloudui

import cloud.LocalCloud
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudDownloadRepository
import app.cloud2.CloudProvider
import cloud.melberio.CloudAccount
import cloudserver.CloudServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import com.example.pdf.viewer.screen.cloud.upload.AccountSelectFragment
import org.robolectric.shadows.ShadowToast
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragment
import com.example.pdf.viewer.screen.cloud.search.adapter.SearchResultAdapter
import android.widget.ImageView
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.screen.home.recent.RecentFragment
import android.webkit.WebView
import app.dialog2.ConfirmRemoveDialog
import com.example.pdf.cloud.activities.DropBoxLoginActivity
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import app.browser.model.BrowserEntry
import app.cloud.dropbox.DropBoxAccount
import cloud.weldelia.api.DROPBOX_APP_AUTH
import cloud.weldelia.api.DropboxClient
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragmentArgs
import com.example.pdf.viewer.screen.cloud.files.adapter.SelvoLinAdapter
import okhttp3.FormBody
import org.robolectric.shadows.ShadowApplication
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.MainActivity
import com.example.pdf.viewer.screen.cloud.account.AccountManagerFragment
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragment
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/** The cloud screens as MainActivity's navigation joins them, on the local cloud server (stubs: cloudserver). */
@RunWith(RobolectricTestRunner::class)
class CloudScreensTest {
    companion object {
        /**
         * The folder the server lists and stores into: files written here show up in the cloud
         * listings, and uploads are checked by reading this folder back.
         */
        private val root: File = Files.createTempDirectory("cloudscreens").toFile()
        /**
         * Reassigned when a test restarts the server on the same port, so the stop at class end
         * reaches the instance that is running.
         */
        private lateinit var server: CloudServer

        @BeforeClass @JvmStatic fun start() {
            // Started once for the whole class; every test shares this server and its folder.
            server = LocalCloud.start(root)
        }

        @AfterClass @JvmStatic fun stop() {
            server.stop()
            root.deleteRecursively()
        }
    }

    /**
     * Read through the Robolectric runtime on each use, typed as BaseApplication to reach its
     * cloudManager, database and strings.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Set only by open, so host and main always refer to the activity built most recently; helpers
     * that read them assume open has already run.
     */
    private lateinit var host: NavHostFragment
    private lateinit var main: MainActivity

    @Before fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Clears what earlier tests left in the server folder but keeps the folder itself, since
        // the running server is bound to it; otherwise waits such as itemCount == 1 would see
        // stale files.
        root.listFiles()!!.forEach { it.deleteRecursively() }
    }

    /**
     * Every wait in these tests goes through waits.waitFor with a 20 ms duration; done is the
     * condition to reach.
     */
    private fun waitFor(done: () -> Boolean) = waits.waitFor(Duration.ofMillis(20), done)

    /**
     * Creates parent folders so nested paths like Many/... work, and sets the modified time so
     * date sorting is fixed: a.pdf at 1,000,000 ms is older than b.pdf at 2,000,000 ms, so newest
     * first puts b.pdf before a.pdf.
     */
    private fun serverPdf(path: String, time: Long): File =
        TestPdfs.write(File(root, path).apply { parentFile.mkdirs() }).apply { setLastModified(time) }

    /** MainActivity, then the app's graph to [dest]; gives the screen shown. */
    private fun open(dest: Int, args: Bundle): Fragment {
        // A new activity on each call, so each pass of a provider loop starts from a fresh back
        // stack.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        host = main.supportFragmentManager.findFragmentById(R.id.main_graph) as NavHostFragment
        // args carries the destination's arguments by name, such as cloud or path in the tests
        // below.
        host.navController.navigate(dest, args)
        return shown()
    }

    private fun shown(): Fragment {
        // After a click that navigates, the primary navigation fragment becomes the new
        // destination, so this returns the screen that click led to once its view exists.
        waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun RecyclerView.rows(): List<View> {
        // An exact 1080 by 1920 measure and layout make the RecyclerView bind its rows; only rows
        // that fit that height become children, so later rows of a long list are reached by
        // scrolling.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * Stores each account through the download repository's DAO, reached by casting
     * app.cloudManager; runBlocking makes the rows exist before any screen opens.
     */
    private fun insert(vararg accounts: CloudAccount) = runBlocking { accounts.forEach { (app.cloudManager as CloudDownloadRepository).dao.insert(it) } }

    /** The account manager lists one provider's accounts; tapping one opens its root folder. */
    @Test fun accountManagerListsProviderAccountsAndOpensFiles() {
        serverPdf("a.pdf", 1_000_000)
        serverPdf("b.pdf", 2_000_000)
        // Accounts for two providers: opened for DRIVE, the manager must list only the first, so
        // the wait is for exactly one row and the check is for its email.
        insert(CloudAccount("Local User", server.email, "", "", CloudProvider.DRIVE),
            CloudAccount("Other", "o@x", "", "r", CloudProvider.ONE_DRIVE))
        // The provider is passed by name under cloud, matching CloudProvider.DRIVE.name.
        val manager = open(R.id.accountManagerFragment, Bundle().apply { putString("cloud", "DRIVE") }) as AccountManagerFragment
        val list = manager.requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(server.email), list.texts(R.id.email))
        // Tapping the account row navigates, so shown now returns the file browser at that
        // account's root.
        list.rows()[0].performClick()
        val browser = shown() as SelvoLinFragment
        val files = browser.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { files.adapter!!.itemCount == 2 }
        assertEquals(listOf("a.pdf", "b.pdf"), files.texts(R.id.title))
    }

    /** Signs in to the local server as the provider's sign-in does and stores the account. */
    private fun account(cloud: CloudProvider): CloudAccount = runBlocking {
        // Whatever account the when builds is stored with insert before it is returned, so screens
        // opened afterwards find it by email and provider.
        when (cloud) {
            // Drive needs no sign-in round trip here: the account is built with empty tokens and
            // the server's email.
            CloudProvider.DRIVE -> CloudAccount("Local User", server.email, "", "", cloud)
            CloudProvider.DROPBOX -> {
                // Gets a code from the server's authorize path, then exchanges it through the
                // app's own DropboxClient; both steps get the same redirect, as the OAuth 2.0
                // authorization code grant requires, and the exchanged refresh token goes into the
                // stored DropBoxAccount.
                val code = LocalCloud.authorize(server, "oauth2/authorize", "http://localhost:8080/")
                val token = DropboxClient.apiService.value.exchangeCodeForToken(DROPBOX_APP_AUTH, code, "authorization_code", "http://localhost:8080/")
                DropBoxAccount("Local User", server.email, "", token.refreshToken!!)
            }
            else -> {
                // Every provider other than DRIVE and DROPBOX takes this branch and gets a
                // OneDriveAccount; the code from the server's v2.0 authorize path is posted as a
                // form, with the same redirect, to renewToken, whose refresh token is kept.
                val redirect = "https://login.microsoftonline.com/common/oauth2/nativeclient"
                val form = FormBody.Builder().add("grant_type", "authorization_code")
                    .add("code", LocalCloud.authorize(server, "common/oauth2/v2.0/authorize", redirect))
                    .add("client_id", "YOUR_CLIENT_ID").add("redirect_uri", redirect).build()
                OneDriveAccount("Local User", server.email, "", OneDriveClients.authApi.renewToken("YOUR_CLIENT_SECRET", form).refreshToken)
            }
        }.also { insert(it) }
    }

    /**
     * One stored account per provider, in CloudProvider.values() order; the upload test picks
     * picker rows by this index.
     */
    private fun allAccounts() = CloudProvider.values().map { account(it) }

    private fun browse(cloud: CloudProvider): SelvoLinFragment {
        val account = account(cloud)
        // The browser's arguments are the account's email and the provider's name, which open it
        // at that account's root folder.
        return open(R.id.selvoLinFragment, SelvoLinFragmentArgs(account.email, cloud.name).toBundle()) as SelvoLinFragment
    }

    /** Root sorted by name then by date, into a folder of more than a page and back, list and grid. */
    @Test fun browserSortsPagesWalksFoldersAndShowsGrid() {
        serverPdf("a.pdf", 1_000_000)
        serverPdf("b.pdf", 2_000_000)
        // 201 zero-padded names, p000 to p200, so name order equals numeric order; that is one
        // more than the 200-entry page, so entering Many needs a second page.
        repeat(201) { File(root, "Many/p%03d.pdf".format(it)).apply { parentFile.mkdirs() }.writeBytes(ByteArray(10)) }
        // Each pass signs in the next provider and rebuilds MainActivity through browse.
        for (cloud in CloudProvider.values()) {
            val view = browse(cloud).requireView()
            val files = view.findViewById<RecyclerView>(R.id.recyclerView)!!
            // Dropbox's list_folder has no order: its listing keeps the server's order.
            val byDate = if (cloud == CloudProvider.DROPBOX) listOf("Many", "a.pdf", "b.pdf") else listOf("Many", "b.pdf", "a.pdf")
            // The date order chosen with the first account is kept for the next.
            waitFor { files.adapter!!.itemCount == 3 && files.texts(R.id.title) == (if (cloud == CloudProvider.DRIVE) listOf("Many", "a.pdf", "b.pdf") else byDate) }
            // Picks name and then date from the sort popup, so every pass ends in date order,
            // which the grid check at the end of the pass relies on.
            for ((choice, order) in listOf(R.id.sortName to listOf("Many", "a.pdf", "b.pdf"), R.id.sortDate to byDate)) {
                view.findViewById<View>(R.id.sort_by)!!.performClick()
                // The sort menu is a popup window, reached through the application shadow's latest
                // popup rather than through the fragment's view tree.
                shadowOf(app).latestPopupWindow.contentView.findViewById<View>(choice)!!.performClick()
                waitFor { files.adapter!!.itemCount == 3 && files.texts(R.id.title) == order }
            }

            // Many heads both orders, so row 0 enters that folder.
            files.rows()[0].performClick()
            val entries = { (files.adapter as SelvoLinAdapter).currentList }
            waitFor { entries().size == 202 } // "..", a page of 200, the loading row
            // Until the second page arrives, the last entry is the loading row, which the adapter
            // holds as a HomeEntry.
            assertTrue(entries().last() is BrowserEntry.HomeEntry)
            // Lays the list out before scrolling, because scrollBy moves only rows that are laid
            // out.
            files.rows()
            files.scrollBy(0, 1_000_000) // the list reaching its end asks for the next page
            // Still 202 once the next page lands, but now made of .. plus all 201 files with no
            // loading row: 1 + 200 + 1 becomes 1 + 201.
            waitFor { entries().size == 202 && entries().last() is BrowserEntry.CloudFile }
            assertTrue(entries().first() is BrowserEntry.ParentItem)

            // Back at the top, row 0 is the .. parent item, and tapping it returns to the root's
            // three entries.
            files.scrollToPosition(0)
            files.rows()[0].performClick()
            waitFor { entries().size == 3 }
            view.findViewById<View>(R.id.grid)!!.performClick()
            waitFor { files.layoutManager is GridLayoutManager && files.adapter!!.itemCount == 3 }
            assertEquals(byDate, files.texts(R.id.title))
        }
    }

    private fun manager(cloud: CloudProvider) =
        open(R.id.accountManagerFragment, Bundle().apply { putString("cloud", cloud.name) }).requireView()

    /** "Add new account": the Dropbox login page's redirect signs in, and the new account's files open. */
    @Test fun addDropboxAccountFromManagerOpensItsFiles() {
        serverPdf("a.pdf", 1_000_000)
        // Add new account starts the Dropbox login activity for a result instead of navigating
        // within the graph.
        manager(CloudProvider.DROPBOX).findViewById<View>(R.id.add_new_account_btn)!!.performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The started intent is taken off the shadow's queue and reused both to build the login
        // activity and to route its result back to main.
        val started = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(DropBoxLoginActivity::class.java, started.intent).setup().get()
        val web = login.findViewById<WebView>(R.id.webview)!!
        // Feeds the login page's web client a redirect URL carrying a fresh code from the server,
        // the page start that the sign-in reacts to.
        shadowOf(web).webViewClient.onPageStarted(web, "http://localhost:8080/?code=" + LocalCloud.authorize(server, "oauth2/authorize", "http://localhost:8080/"), null)
        // Hands the login activity's result to main as if it had finished; main then stores the
        // account and opens its browser.
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor { host.childFragmentManager.primaryNavigationFragment is SelvoLinFragment }
        val files = (shown() as SelvoLinFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { files.adapter!!.itemCount == 1 }
        assertEquals(listOf("a.pdf"), files.texts(R.id.title))
        // Looked up by the server's email under DROPBOX; the stored account must carry the user
        // name Local User.
        val stored = runBlocking { app.cloudManager.findItem(server.email, CloudProvider.DROPBOX) }!!
        assertEquals("Local User", stored.userName)
    }

    /** A row's close button asks first; confirming deletes the account and empties the list. */
    @Test fun removeAccountAfterConfirming() {
        insert(CloudAccount("Other", "o@x", "", "r", CloudProvider.ONE_DRIVE))
        val view = manager(CloudProvider.ONE_DRIVE)
        val list = view.findViewById<RecyclerView>(R.id.list)!!
        waitFor { list.adapter!!.itemCount == 1 }
        // The row's close button, not a tap on the row, starts removal and shows the confirm
        // dialog.
        list.rows()[0].findViewById<View>(R.id.close)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmRemoveDialog
        // Removal happens only after this confirm; the wait then sees the list empty, and the DAO
        // no longer finds the account.
        dialog.binding.remove.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertNull(runBlocking { app.cloudManager.findItem("o@x", CloudProvider.ONE_DRIVE) })
        assertTrue(view.findViewById<View>(R.id.no_account_text)!!.isShown)
    }

    /** Signing in again under a new name replaces the stored account; its row shows the new name. */
    @Test fun accountRowShowsTheNameOfTheReplacedAccount() {
        insert(CloudAccount("Other", "o@x", "", "r", CloudProvider.ONE_DRIVE))
        val list = manager(CloudProvider.ONE_DRIVE).findViewById<RecyclerView>(R.id.list)!!
        waitFor { list.adapter!!.itemCount == 1 }
        // Same email and provider as the listed account, inserted while the manager is open: the
        // row must change to the new name without reopening the screen.
        insert(CloudAccount("Renamed", "o@x", "", "r2", CloudProvider.ONE_DRIVE))
        waitFor { list.texts(R.id.user_name) == listOf("Renamed") }
    }

    /** Tapping a cloud PDF downloads it, opens the reader and records it in Recent with its cloud, size and date. */
    @Test fun openCloudPdfDownloadsOpensAndShowsInRecent() {
        // A modified time of 1,000,000,000,000 ms, checked below against the recorded
        // lastModified.
        val pdf = serverPdf("a.pdf", 1_000_000_000_000)
        val dao = app.database.pdfReaderDao
        // Each provider downloads the same server file, which leaves one Recent entry per
        // provider, three in all.
        for (cloud in CloudProvider.values()) {
            val files = browse(cloud).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { files.adapter!!.itemCount == 1 }
            files.rows()[0].performClick()
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            // The started intent must target PdfViewActivity and carry the Recent row's id under
            // id.
            val reader = shadowOf(main).nextStartedActivity
            assertEquals(PdfViewActivity::class.java.name, reader.component!!.className)
            val recent = runBlocking { dao.findRecentById(reader.getLongExtra("id", -1)) }!!
            assertEquals(cloud, recent.cloudInfo!!.cloud)
            assertEquals(pdf.length(), recent.cloudInfo!!.length)
            assertEquals(1_000_000_000_000, recent.cloudInfo!!.lastModified)
            // The local copy at the recorded path must match the server file byte for byte.
            assertTrue(File(recent.path).readBytes().contentEquals(pdf.readBytes()))
        }
        // Returns to mainFragment without popping it, which brings back the home screen that holds
        // Recent.
        host.navController.popBackStack(R.id.mainFragment, false)
        // Collects the whole fragment tree under the host, since RecentFragment sits nested among
        // the home screen's child fragments.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        waitFor { all(host).any { it is RecentFragment && it.view != null } }
        val list = all(host).filterIsInstance<RecentFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_recent)!!
        waitFor { list.adapter!!.itemCount == 3 }
        // createdFromResId tells which drawable each row's icon was set from; the set must hold
        // exactly one icon per provider.
        val icons = list.rows().map { shadowOf(it.findViewById<ImageView>(R.id.drive_icon)!!.drawable).createdFromResId }
        assertEquals(setOf(R.drawable.google_drive_icon, R.drawable.one_drive_icon, R.drawable.drop_box_icon), icons.toSet())
    }

    /** Search from the browser: a first page with "load more", then the query waits in history and runs again from it. */
    @Test fun searchByNameLoadsMoreAndKeepsHistory() {
        // 205 files, q000 to q204, in Many: one page of 200 and then 5 more; neither a.pdf nor
        // Many contains q, so the query matches only these files.
        repeat(205) { File(root, "Many/q%03d.pdf".format(it)).apply { parentFile.mkdirs() }.writeBytes(ByteArray(10)) }
        serverPdf("a.pdf", 1_000_000)
        for (cloud in CloudProvider.values()) {
            browse(cloud).requireView().findViewById<View>(R.id.search)!!.performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is CloudSearchFragment }
            val view = shown().requireView()
            val input = view.findViewById<EditText>(R.id.edt_txt)!!
            val results = view.findViewById<RecyclerView>(R.id.rv_result)!!
            // The result list holds its adapter only while results show.
            val entries = { (results.adapter as? SearchResultAdapter)?.currentList.orEmpty() }
            input.setText("q")
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitFor { entries().size == 201 } // a page of 200, the loading row
            // The provider's name is the assertion message; q000.pdf must lead the results.
            assertEquals(cloud.name, "q000.pdf", results.texts(R.id.name).first())
            // Position 200 is the loading row; laying it out with rows asks for the rest, which
            // grows the list to 205 files with no loading row.
            results.scrollToPosition(200)
            results.rows()
            waitFor { entries().size == 205 && entries().last() is BrowserEntry.CloudFile }

            // Clearing the input brings the history list back, holding the query q as its one row.
            input.setText("")
            val history = view.findViewById<RecyclerView>(R.id.rv_history)!!
            waitFor { history.isShown && history.adapter!!.itemCount == 1 }
            // Tapping the history row refills the input with q and runs the search again, back to
            // the first page of 200 plus the loading row.
            history.rows()[0].performClick()
            waitFor { input.text.toString() == "q" && entries().size == 201 }
        }
    }

    /**
     * Upload (the file-options sheet's "Back up to cloud" screen): pick the account, then the folder; a
     * small file goes in one request and one over 5 MiB in chunks, and both land in the server's folder.
     */
    @Test fun uploadIntoChosenFolderSmallAndChunked() {
        // Docs is the root's only entry, so the browser shows one row, and row 0 enters it.
        File(root, "Docs").mkdirs()
        val small = TestPdfs.write(File(app.filesDir, "small.pdf"))
        // 6 shl 20 is 6,291,456 bytes, 6 MiB, over 5 MiB so it goes in chunks; filling it with
        // it.toByte() gives varied contents, so chunks joined in the wrong order would not compare
        // equal.
        val big = File(app.filesDir, "big.pdf").apply { writeBytes(ByteArray(6 shl 20) { it.toByte() }) }
        // Accounts are stored before the main screen opens, so the account picker lists all of
        // them.
        val accounts = allAccounts()
        // Builds MainActivity once; each upload then navigates from it with the path argument.
        open(R.id.mainFragment, Bundle())
        for ((i, account) in accounts.withIndex()) {
            for (local in listOf(small, big)) {
                host.navController.navigate(R.id.accountSelectFragment, Bundle().apply { putString("path", local.path) })
                waitFor { host.childFragmentManager.primaryNavigationFragment is AccountSelectFragment }
                val list = shown().requireView().findViewById<RecyclerView>(R.id.list)!!
                waitFor { list.adapter!!.itemCount == 6 } // a header and an account per provider
                // Rows alternate header and account, so account i sits at adapter position 2 * i +
                // 1, giving 1, 3 and 5; requiring an email view keeps header rows out of the
                // match.
                list.rows().single { it.findViewById<TextView>(R.id.email) != null && list.getChildAdapterPosition(it) == 2 * i + 1 }.performClick()
                waitFor { host.childFragmentManager.primaryNavigationFragment is SelvoLinFragment }
                val view = shown().requireView()
                val files = view.findViewById<RecyclerView>(R.id.recyclerView)!!
                waitFor { files.adapter!!.itemCount == 1 }
                files.rows()[0].performClick() // into Docs
                waitFor { view.findViewById<TextView>(R.id.header_title)!!.text.contains("Docs") }
                // select uploads the file into the folder being shown, then leaves the browser
                // with a success toast.
                view.findViewById<View>(R.id.select)!!.performClick()
                waitFor { host.childFragmentManager.primaryNavigationFragment !is SelvoLinFragment }
                assertEquals(app.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast())
                // Matched by content rather than by name, so exactly one file in Docs must equal
                // the local one.
                val uploaded = File(root, "Docs").listFiles()!!.filter { it.readBytes().contentEquals(local.readBytes()) }
                assertEquals("${account.cloud} ${local.name}", 1, uploaded.size)
                // Deleted so that the next account's upload of the same file is counted on its
                // own.
                uploaded.single().delete()
            }
        }
    }

    /** The reader re-checks an opened cloud PDF: once the file changed on the server, the stale local copy goes. */
    @Test fun readerResyncDropsStaleCopyOfChangedCloudFile() {
        val pdf = serverPdf("a.pdf", 1_000_000_000_000)
        // Dropbox only; the file is downloaded and opened as in the Recent test.
        val files = browse(CloudProvider.DROPBOX).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { files.adapter!!.itemCount == 1 }
        files.rows()[0].performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        val dao = app.database.pdfReaderDao
        // The downloaded copy's path comes from the Recent row named by the intent's id.
        val copy = File(runBlocking { dao.findRecentById(intent.getLongExtra("id", -1)) }!!.path)
        assertTrue(copy.exists())
        // Appending 100 bytes changes the server file's length after the local copy was made.
        pdf.appendBytes(ByteArray(100))
        // Starting the reader again with the same intent makes it check the cloud file again.
        Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup()
        // An empty path in the Recent row marks the copy as dropped, and the file itself must be
        // gone.
        waitFor { runBlocking { dao.findRecentById(intent.getLongExtra("id", -1)) }!!.path.isEmpty() }
        assertFalse(copy.exists())
    }

    /** With the server gone, the next page shows the error row; its "Try again" loads the page once the server is back. */
    @Test fun serverStoppedShowsErrorRowAndTryAgainRecovers() {
        // 201 files at the root: the first page of 200 plus the loading row makes 201 entries, and
        // at the root there is no .. row.
        repeat(201) { File(root, "p%03d.pdf".format(it)).writeBytes(ByteArray(10)) }
        // Drive: its token is the account's email, which a restarted server still takes.
        val files = browse(CloudProvider.DRIVE).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val entries = { (files.adapter as SelvoLinAdapter).currentList }
        waitFor { entries().size == 201 }
        // The port is kept so the restarted server answers at the address the account's client
        // already uses.
        val port = URL(server.url()).port
        server.stop()
        files.rows()
        // With the server down, reaching the end asks for the next page, and that request fails.
        files.scrollBy(0, 1_000_000)
        // The failed page turns the last entry into the error row, held as a FavoritesEntry.
        waitFor { entries().last() is BrowserEntry.FavoritesEntry }
        files.scrollToPosition(200)
        val error = files.rows().last()
        assertNotNull(error.findViewById<View>(R.id.try_again))
        // Assigned back to server so that AfterClass stops this new instance.
        server = CloudServer.start(root, port)
        error.findViewById<View>(R.id.try_again)!!.performClick()
        // Still 201 entries after the retry, but now all files: the error row has given way to
        // p200.pdf.
        waitFor { entries().size == 201 && entries().last() is BrowserEntry.CloudFile }
    }
}
