/*
 * Runs the app's Dropbox, OneDrive and Drive helpers against one local server that serves a
 * temporary folder as the cloud. Each test writes plain files under root and then checks what the
 * helpers list, download, search and upload there. Accounts come from a real sign-in round: the
 * server's authorize page returns a code, the app's own Retrofit clients exchange it for tokens
 * and fetch the user, and the refresh token goes into the account object the helpers take. The
 * folder's contents are emptied before each test, while the server stays up for the whole class.
 */
package cloud

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cloud.drive.DriveAccount
import app.cloud.drive.DriveCloudOpenHelper
import app.cloud.dropbox.DropBoxAccount
import app.cloud.dropbox.DropBoxCloudOpenHelper
import app.cloud2.SortOrder
import cloud.weldelia.api.DROPBOX_APP_AUTH
import cloud.weldelia.api.DropboxClient
import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveClients
import cloud.zalmetro.OneDriveCloudOpenHelper
import cloudserver.CloudServer
import graph.model.getAccessToken
import graph.model.getRootFolder
import graph.model.toBearerHeader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.File
import java.net.URL
import java.nio.file.Files

/** The app's Dropbox and OneDrive classes against the local replacement server (stubs: cloudserver). */
@RunWith(RobolectricTestRunner::class)
class CloudServicesTest {

    /**
     * Files to be uploaded live in this separate temporary folder, so the only copies in the
     * served root are the ones an upload puts there.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** One server for the class: the app's Retrofit services keep the base URL they were first built with. */
    companion object {
        // Created once for the class, because the server started in start() serves this directory
        // for every test.
        private val root: File = Files.createTempDirectory("cloud").toFile()
        private lateinit var server: CloudServer

        @BeforeClass @JvmStatic fun start() {
            // LocalCloud.start reuses the port in the cloud.server property if an earlier class
            // already set it.
            server = LocalCloud.start(root)
        }

        @AfterClass @JvmStatic fun stop() {
            // The server is stopped before its directory is deleted.
            server.stop()
            root.deleteRecursively()
        }
    }

    @Before fun emptyFolder() {
        // Only the contents are removed. The directory itself stays, because the running server
        // keeps serving it.
        root.listFiles()!!.forEach { it.deleteRecursively() }
    }

    private suspend fun dropboxAccount(): DropBoxAccount {
        // The code is taken from the Location header of the server's redirect. The same redirect
        // URI is sent again in the exchange on the next line.
        val code = LocalCloud.authorize(server, "oauth2/authorize", "http://localhost:8080/")
        val token = DropboxClient.apiService.value.exchangeCodeForToken(DROPBOX_APP_AUTH, code, "authorization_code", "http://localhost:8080/")
        val info = DropboxClient.companion.retrofitInfoFile.getCurrentAccount("Bearer " + token.accessToken)
        // The account keeps the display name, the email and the refresh token from the exchange;
        // refreshToken is required to be non-null here.
        return DropBoxAccount(info.name.displayName, info.email, "", token.refreshToken!!)
    }

    private suspend fun oneDriveAccount(): OneDriveAccount {
        val code = LocalCloud.authorize(server, "common/oauth2/v2.0/authorize", "https://login.microsoftonline.com/common/oauth2/nativeclient")
        // The authorization-code grant for OneDrive is sent as a form body through the auth API's
        // renewToken call, together with the same native-client redirect URI used on the authorize
        // request.
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("client_id", "YOUR_CLIENT_ID").add("redirect_uri", "https://login.microsoftonline.com/common/oauth2/nativeclient").build()
        val token = OneDriveClients.authApi.renewToken("YOUR_CLIENT_SECRET", form)
        val user = OneDriveClients.graphApi.getUserInfo(token.toBearerHeader())
        return OneDriveAccount(user.fullName, user.email, "", token.refreshToken)
    }

    /**
     * A made-up code has to fail as HTTP 400 in the Dropbox exchange. The OneDrive token and
     * root-folder helpers must return null for it instead of throwing.
     */
    @Test fun refusedTokenExchangesAreErrorsNotAccounts() = runBlocking {
        val refused = try {
            DropboxClient.apiService.value.exchangeCodeForToken(DROPBOX_APP_AUTH, "made-up", "authorization_code", "http://localhost:8080/")
            false
        } catch (e: HttpException) {
            e.code() == 400
        }
        assertTrue(refused)
        assertNull(getAccessToken("made-up"))
        assertNull(getRootFolder(OneDriveAccount("x", "x@y", "", "made-up")))
    }

    @Test fun dropboxListsPagesDownloadsAndUploads() = runBlocking {
        File(root, "docs").mkdir()
        // Writes 201 files, f000 to f200. A first page of 200 then leaves exactly f200 for the
        // page fetched with the cursor.
        for (i in 0..200) File(root, "docs/f%03d.pdf".format(i)).writeText("pdf $i")
        val account = dropboxAccount()
        val helper = DropBoxCloudOpenHelper()
        val docs = helper.open(context, account, "/docs")!!
        assertTrue(docs.isFolder)
        val (first, cursor) = docs.listChildren(SortOrder.BY_NAME, null)
        assertEquals(200, first!!.size)
        assertEquals("f000.pdf", first[0].name)
        assertTrue(cursor!!.hasMore())
        val (second, last) = docs.listChildren(SortOrder.BY_NAME, cursor)
        assertEquals(listOf("f200.pdf"), second!!.map { it.name })
        assertFalse(last!!.hasMore())

        assertEquals("pdf 7", first[7].openStream()!!.reader().readText())
        // Parent paths come back with a "/root" prefix in front of the folder path.
        assertEquals("/root/docs", first[7].getParent()!!.path)

        val local = tmp.newFile("report.pdf").apply { writeText("new report") }
        // A conflated channel keeps only the newest progress value, so sending progress never
        // suspends the upload even though nothing reads it.
        assertTrue(helper.backUpToCloud(docs, local.path, Channel(Channel.CONFLATED)))
        assertEquals("new report", File(root, "docs/report.pdf").readText())
    }

    @Test fun dropboxDownloadsAndUploadsNamesWithQuotesAndAccents() = runBlocking {
        File(root, "docs").mkdir()
        // The quotes and the accent test how the name is carried on download and, further down, on
        // upload.
        File(root, "docs/Café \"draft\".pdf").writeText("draft")
        val account = dropboxAccount()
        val helper = DropBoxCloudOpenHelper()
        val docs = helper.open(context, account, "/docs")!!
        assertEquals("draft", docs.listChildren(SortOrder.BY_NAME, null).first!!.single().openStream()!!.reader().readText())

        val local = tmp.newFile("Résumé.pdf").apply { writeText("cv") }
        assertTrue(helper.backUpToCloud(docs, local.path, Channel(Channel.CONFLATED)))
        assertEquals("cv", File(root, "docs/Résumé.pdf").readText())
    }

    @Test fun dropboxSearchPagesByCursor() = runBlocking {
        File(root, "a").mkdir()
        listOf("a/plan.pdf", "plan.pdf", "plan.txt", "other.pdf").forEach { File(root, it).writeText(it) }
        val account = dropboxAccount()
        val helper = DropBoxCloudOpenHelper()
        // A page size of 1 forces a cursor after the first hit. plan.txt is dropped by the pdf
        // filter and other.pdf by the query, so the two pages together hold exactly two paths.
        val (found, cursor) = helper.search(context, account, "plan", arrayOf("pdf"), 1)
        assertEquals(1, found!!.size)
        val (more, end) = helper.searchMore(context, account, cursor!!, arrayOf("pdf"))
        assertEquals(setOf("/a/plan.pdf", "/plan.pdf"), (found + more!!).map { it.path.removePrefix("/root") }.toSet())
        assertFalse(end!!.hasMore())
    }

    @Test fun bigUploadsGoInSessions() = runBlocking {
        // 5 × 1024 × 1024 + 1000 = 5,243,880 bytes. The byte pattern repeats every 256 bytes, so
        // bytes out of place fail the array comparison.
        val big = tmp.newFile("big.pdf").apply { writeBytes(ByteArray(5 * 1024 * 1024 + 1000) { it.toByte() }) }
        val dropboxRoot = DropBoxCloudOpenHelper().fetchRootFile(context, dropboxAccount())
        assertTrue(DropBoxCloudOpenHelper().backUpToCloud(dropboxRoot, big.path, Channel(Channel.CONFLATED)))
        assertArrayEquals(big.readBytes(), File(root, "big.pdf").readBytes())

        val oneDriveRoot = OneDriveCloudOpenHelper().fetchRootFile(context, oneDriveAccount())!!
        assertTrue(OneDriveCloudOpenHelper().backUpToCloud(oneDriveRoot, big.path, Channel(Channel.CONFLATED)))
        // The same file name goes into the same root three times. This second copy is expected as
        // "big (1).pdf" and the Drive copy as "big (2).pdf".
        assertArrayEquals(big.readBytes(), File(root, "big (1).pdf").readBytes())

        val driveRoot = DriveCloudOpenHelper().fetchRootFile(context, DriveAccount("Local User", "user@localhost", ""))
        assertTrue(DriveCloudOpenHelper().backUpToCloud(driveRoot, big.path, Channel(Channel.CONFLATED)))
        assertArrayEquals(big.readBytes(), File(root, "big (2).pdf").readBytes())
    }

    @Test fun driveListsPagesSearchesDownloadsAndUploads() = runBlocking {
        File(root, "docs").mkdir()
        for (i in 0..200) File(root, "docs/f%03d.pdf".format(i)).writeText("pdf $i")
        File(root, "notes.txt").writeText("notes")
        val account = DriveAccount("Local User", "user@localhost", "")
        val helper = DriveCloudOpenHelper()
        // Drive is reached through the root's listing. In name order "docs" comes before
        // "notes.txt", so first() is the docs folder.
        val docs = helper.fetchRootFile(context, account).listChildren(SortOrder.BY_NAME, null).first!!.first()
        assertEquals("docs", docs.name)
        val (first, cursor) = docs.listChildren(SortOrder.BY_NAME, null)
        assertEquals(200, first!!.size)
        // "pdf 0" is 5 bytes, so the size comes from the stored file.
        assertEquals(5L, first[0].size)
        assertTrue(cursor!!.hasMore())
        assertEquals(listOf("f200.pdf"), docs.listChildren(SortOrder.BY_NAME, cursor).first!!.map { it.name })

        assertEquals("pdf 9", first[9].openStream()!!.reader().readText())
        assertEquals(docs.id, first[9].getParent()!!.id)

        // "f19" matches f190 to f199, ten files. With a page size of 5 the first page holds 5 and
        // the cursor page brings the total to 10.
        val (found, more) = helper.search(context, account, "f19", arrayOf("application/pdf"), 5)
        assertEquals(5, found!!.size)
        assertEquals(10, found.size + helper.searchMore(context, account, more!!, arrayOf("application/pdf")).first!!.size)

        val local = tmp.newFile("report.pdf").apply { writeText("new report") }
        assertTrue(helper.backUpToCloud(docs, local.path, Channel(Channel.CONFLATED)))
        assertEquals("new report", File(root, "docs/report.pdf").readText())
    }

    @Test fun oneDriveAndDriveSearchNamesWithApostrophes() = runBlocking {
        File(root, "it's notes.pdf").writeText("notes")
        File(root, "its plan.pdf").writeText("plan")
        // Only "it's notes.pdf" may match, not "its plan.pdf", so the apostrophe must be matched
        // literally in each provider's search.
        val oneDrive = OneDriveCloudOpenHelper().search(context, oneDriveAccount(), "it's", arrayOf("pdf"), 10).first
        assertEquals(listOf("it's notes.pdf"), oneDrive!!.map { it.name })
        val drive = DriveCloudOpenHelper().search(context, DriveAccount("Local User", "user@localhost", ""), "it's", arrayOf("application/pdf"), 10).first
        assertEquals(listOf("it's notes.pdf"), drive!!.map { it.name })
    }

    @Test fun oneDriveSignInListsPagesDownloadsAndUploads() = runBlocking {
        File(root, "docs").mkdir()
        for (i in 0..200) File(root, "docs/f%03d.pdf".format(i)).writeText("pdf $i")
        val account = oneDriveAccount()
        assertEquals("Local User", account.userName)
        assertEquals("user@localhost", account.email)
        val helper = OneDriveCloudOpenHelper()
        // single() also checks that docs is the only entry in the root.
        val docs = helper.fetchRootFile(context, account)!!.listChildren(SortOrder.BY_NAME, null).first!!.single()
        val (first, cursor) = docs.listChildren(SortOrder.BY_NAME, null)
        assertEquals(200, first!!.size)
        assertTrue(cursor!!.hasMore())
        val (second, last) = docs.listChildren(SortOrder.BY_NAME, cursor)
        assertEquals(listOf("f200.pdf"), second!!.map { it.name })
        assertFalse(last!!.hasMore())

        assertEquals("pdf 3", first[3].openStream()!!.reader().readText())
        assertEquals(docs.id, first[3].getParent()!!.id)
        // OneDrive items are opened by id, and opening the folder's id yields the same folder.
        assertEquals(docs.id, helper.open(context, account, docs.id)!!.id)

        val local = tmp.newFile("report.pdf").apply { writeText("new report") }
        assertTrue(helper.backUpToCloud(docs, local.path, Channel(Channel.CONFLATED)))
        assertEquals("new report", File(root, "docs/report.pdf").readText())
    }
}
