/*
 * Tests the app's entry flow under Robolectric: SplashActivity hands over to MainActivity, which
 * opens on the home tab, and MainActivity, given a VIEW intent, starts PdfViewActivity with a
 * "path" extra. A local file URI is passed on as its own path. A content URI without a path is
 * copied under its display name into a "local" folder, and an http URL is downloaded there. An ftp
 * URL opens nothing. The helper idle turns the main looper on Robolectric's virtual clock,
 * openInMain alternates it with real sleeps so background IO can finish, and SharedPdfProvider
 * serves the companion's source file, which a test must set before the provider is read.
 */
package start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.print.AppPreferences
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.MainActivity
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.SplashActivity
import com.example.pdf.viewer.screen.home.HomeFragment
import com.example.pdf.viewer.screen.main.MainFragment
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.sun.net.httpserver.HttpServer
import d5.TestPdfs
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** The app as the manifest starts it: splash, main host, and PDFs handed to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard") // the device's shared storage, which the Device tab checks
    }

    /**
     * idleFor moves the main looper's clock forward by the given seconds and runs every task due
     * by then; with 0 it runs only tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun firstStartReachesMainWithHomeTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a first start, one virtual second is enough for the splash to start MainActivity and
        // finish itself.
        idle(1)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_graph)!!
        val mainFragment = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val pager = mainFragment.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(0, pager.currentItem)
        assertTrue(mainFragment.requireView().findViewById<android.view.View>(R.id.home_icon)!!.isSelected)
        // The HomeFragment must be resumed and laid out with a non-zero height, not merely added.
        assertTrue(mainFragment.childFragmentManager.fragments.any { it is HomeFragment && it.isResumed && it.requireView().height > 0 })
    }

    @Test
    fun laterStartGoesThroughSplash() {
        // Storing false under this key makes the start count as a later one, as the test name has
        // it.
        AppPreferences.sharedPreferences.edit().putBoolean("is_frist_time", false).apply()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
        // Not after 1 s: the splash ad path waits for the ad, then falls back after 5 s.
        assertNull(shadowOf(splash).nextStartedActivity)
        // After five more virtual seconds, six in all, MainActivity must have been started.
        idle(5)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** Starts MainActivity with [data] as its VIEW data and returns the reader intent it starts, if any. */
    private fun openInMain(data: Uri): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, data)).setup().get()
        // Copies and downloads run on the IO dispatcher; the looper is turned until they hand over.
        repeat(100) {
            idle()
            shadowOf(main).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Each test PDF is written into the app's private files directory under the given name.
     */
    private fun pdf(name: String) = TestPdfs.write(File(app.filesDir, name))

    @Test
    fun viewIntentWithLocalPathOpensReader() {
        val file = pdf("local.pdf")
        val reader = openInMain(Uri.fromFile(file))!!
        assertEquals(PdfViewActivity::class.java.name, reader.component!!.className)
        assertEquals(file.absolutePath, reader.getStringExtra("path"))
    }

    @Test
    fun contentUriWithoutPathIsCopiedAndOpened() {
        // The source is set before the provider is registered, because openFile reads it from the
        // companion and Robolectric creates the provider itself.
        source = pdf("source.pdf")
        // The authority registered here is the one the URI below uses, and its path "/doc/7" gives
        // no file path to read directly.
        Robolectric.setupContentProvider(SharedPdfProvider::class.java, "start.test.pdfs")
        val reader = openInMain(Uri.parse("content://start.test.pdfs/doc/7"))!!
        val copy = File(reader.getStringExtra("path")!!)
        // The copy is expected at getExternalFilesDir(null)/local, or filesDir/local when there is
        // no external dir, named by the provider's DISPLAY_NAME.
        assertEquals(File(File(app.getExternalFilesDir(null) ?: app.filesDir, "local"), "shared.pdf"), copy)
        assertTrue(copy.readBytes().contentEquals(source.readBytes()))
    }

    @Test
    fun httpUrlIsDownloadedAndOpened() {
        val bytes = pdf("served.pdf").readBytes()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/report.pdf") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/pdf")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val reader = openInMain(Uri.parse("http://127.0.0.1:${server.address.port}/files/report.pdf"))!!
            val file = File(reader.getStringExtra("path")!!)
            // Only the parent folder's name is checked, not the downloaded file's name.
            assertEquals("local", file.parentFile!!.name)
            assertTrue(file.readBytes().contentEquals(bytes))
        } finally {
            // Stopping in finally shuts the server even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun unsupportedSchemeOpensNothing() {
        assertNull(openInMain(Uri.parse("ftp://127.0.0.1/report.pdf")))
        // The unsupported scheme must also leave no dialog shown.
        assertNull(ShadowDialog.getLatestDialog())
    }

    companion object {
        lateinit var source: File
    }

    /** A document provider that gives a name and a stream but no file path. */
    class SharedPdfProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds one row holding only the requested columns: DISPLAY_NAME is "shared.pdf" and
         * every other column is null.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == OpenableColumns.DISPLAY_NAME) "shared.pdf" else null }) }
        /**
         * Each open serves the companion's source file read-only, whatever the URI.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * The write operations change nothing: insert returns null, and delete and update report
         * zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
