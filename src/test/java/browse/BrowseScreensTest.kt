/*
 * Hosts each browse, search and share screen alone in a plain activity with a recording nav
 * controller, then drives it with clicks and typed queries on PDFs written under external storage.
 * host navigates the controller to the screen's own destination and then clears the record, so
 * that afterwards destinations holds only the navigations the screen itself makes; tests assert on
 * the last entry's name and arguments. RecyclerView rows are read by laying the list out at a
 * fixed 1080 × 1920 and walking its children, so only rows that fit are seen. Started activities,
 * such as the reader or the system chooser, are read from the activity's shadow.
 */
package browse

import cloud.LocalCloud
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudDownloadRepository
import app.cloud.drive.DriveAccount
import app.pdf.data.RecentPdf
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.screen.browser.BrowserFragment
import com.example.pdf.viewer.screen.search.SearchFragment
import com.example.pdf.viewer.screen.share.local.ShareLocalFragment
import com.example.pdf.viewer.screen.share.local.ShareLocalFragmentArgs
import com.example.pdf.viewer.screen.share.local.SharePathFragment
import com.example.pdf.viewer.screen.share.local.SharePathFragmentArgs
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragmentArgs
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment
import com.example.pdf.viewer.screen.local.search.LocalSearchFragmentArgs
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import waits.waitFor
import screens.recordingNavController

/** The browse and search screens as the app hosts them, on files the test makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BrowseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * The external storage root; the test files are written under it so that the screens find
     * them.
     */
    private val root: File = Environment.getExternalStorageDirectory()
    /**
     * Filled by the recording controller with each destination's name and its arguments.
     */
    private val destinations = mutableListOf<Pair<String, Bundle?>>()

    /** Hosts the screen as the graph's destination [at], so its actions resolve as in the app. */
    private fun host(fragment: Fragment, at: Int, args: Bundle? = null): AppCompatActivity {
        // setup drives the activity to the resumed state before the fragment is added.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val nav = recordingNavController(activity, destinations).apply {
            // Navigating to the screen's own destination first makes its outgoing actions resolve
            // from there.
            navigate(at, args)
        }
        // Clears the entry made by the navigate above, so tests see only what the screen did.
        destinations.clear()
        // Set on the content view so that fragments added to it find the controller by walking up
        // their views.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, nav)
        fragment.arguments = args
        if (fragment is DialogFragment) {
            // A sheet finds its controller from its own window's views.
            fragment.showNow(activity.supportFragmentManager, "sheet")
            // A dialog's views sit in their own window, outside the content view, so the
            // controller is set on the sheet's root as well.
            Navigation.setViewNavController(fragment.requireView(), nav)
        } else {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        waitFor { true }
        return activity
    }


    /**
     * Creates the folder if needed and sets the file's modified time in milliseconds; the
     * date-order checks rely on these values.
     */
    private fun pdf(dir: File, name: String, modified: Long = 1_000_000L) =
        TestPdfs.write(File(dir.apply { mkdirs() }, name)).apply { setLastModified(modified) }

    private fun RecyclerView.rows(): List<View> {
        // A fixed full-screen size makes the list create and bind its rows; rows that lie beyond
        // 1920 px would not be children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Rows without that view are skipped, so the result can be shorter than the row count.
     */
    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * The local browser lists a folder under its ".." row, re-sorts by date from the sort popup,
     * switches between list and grid, goes into a folder and up with "..", and opens a tapped PDF
     * in the reader.
     */
    @Test
    fun localBrowserSortsSwitchesListAndGridAndOpensAPdf() {
        val docs = File(root, "docs")
        // a.pdf is newer (2,000,000 ms) than c.pdf (1,000,000 ms), so name order and date order
        // differ.
        pdf(docs, "a.pdf", 2_000_000L)
        pdf(docs, "c.pdf", 1_000_000L)
        pdf(File(docs, "sub"), "b.pdf")
        val fragment = LocalBrowserFragment()
        val activity = host(fragment, R.id.localBrowserFragment, LocalBrowserFragmentArgs(docs.path).toBundle())
        val list = fragment.v<RecyclerView>(R.id.rv_files)
        waitFor { list.adapter?.itemCount == 4 }
        // Four rows: "..", the folder, and then the files by name.
        assertEquals(listOf(app.getString(R.string.dots), "sub", "a.pdf", "c.pdf"), list.texts(R.id.name_txt))

        fragment.v<View>(R.id.sort_by_btn).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.sort_by_date_btn)!!.performClick()
        // By date, c.pdf comes before a.pdf, with the older file first.
        waitFor { list.texts(R.id.name_txt) == listOf(app.getString(R.string.dots), "sub", "c.pdf", "a.pdf") }
        assertEquals(app.getString(R.string.sort_by_date), fragment.v<TextView>(R.id.sort_by_btn).text.toString())

        fragment.v<View>(R.id.view_type_grid_btn).performClick()
        waitFor { list.layoutManager is GridLayoutManager && list.adapter?.itemCount == 4 }
        fragment.v<View>(R.id.view_type_list_btn).performClick()
        waitFor { list.layoutManager !is GridLayoutManager && list.adapter?.itemCount == 4 }

        // Row 1 is the "sub" folder; inside it are ".." and b.pdf.
        list.rows()[1].performClick()
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("b.pdf", list.texts(R.id.name_txt)[1])
        // Row 0, "..", goes back up to docs.
        list.rows()[0].performClick()
        waitFor { list.adapter?.itemCount == 4 }

        // Row 3 is a.pdf under the date order, which was kept after going into and out of the
        // folder.
        list.rows()[3].performClick()
        // The reader is started with the file's path in the "path" extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component!!.className)
        assertEquals(File(docs, "a.pdf").path, started.getStringExtra("path"))
    }

    private fun submit(fragment: Fragment, text: String) {
        val edit = fragment.v<EditText>(R.id.edt_txt)
        edit.setText(text)
        // IME_ACTION_DONE on the field is what submits the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Local search shows the history while the query is empty and the results once one is
     * submitted; a history row's clear button drops that entry and "clear all" drops the rest.
     */
    @Test
    fun localSearchShowsHistoryForAnEmptyQueryAndClearsOneAndAll() {
        pdf(File(root, "x"), "report.pdf")
        val fragment = LocalSearchFragment()
        host(fragment, R.id.localSearchFragment, LocalSearchFragmentArgs("").toBundle())
        val history = fragment.v<RecyclerView>(R.id.rv_history)
        val results = fragment.v<RecyclerView>(R.id.rv_result)
        // Two submits leave two history entries, listed later with the newest first.
        submit(fragment, "other")
        submit(fragment, "rep")
        // Two rows for a single match, and only one of them has a title view, as the texts check
        // shows.
        waitFor { results.isShown && results.adapter?.itemCount == 2 }
        assertEquals(listOf("report.pdf"), results.texts(R.id.title))
        assertFalse(history.isShown)

        // Clearing the text goes back to the empty query, which shows the history in place of the
        // results.
        fragment.v<View>(R.id.clear_text).performClick()
        waitFor { history.isShown && history.adapter?.itemCount == 2 }
        assertFalse(results.isShown)
        assertEquals(listOf("rep", "other"), history.texts(R.id.history_txt))
        assertTrue(fragment.v<View>(R.id.clear_all).isShown)

        // Row 0 is the newest entry, "rep"; its clear icon removes just that one entry.
        history.rows()[0].findViewById<View>(R.id.clear_iv)!!.performClick()
        waitFor { history.adapter?.itemCount == 1 }
        assertEquals(listOf("other"), history.texts(R.id.history_txt))
        fragment.v<View>(R.id.clear_all).performClick()
        waitFor { history.adapter?.itemCount == 0 }
        // With the history empty, the clear-all button is hidden.
        assertFalse(fragment.v<View>(R.id.clear_all).isShown)
    }

    /**
     * Global search lists the local matches (three, then "show more" that opens local search with
     * the query) and then the matches of each signed-in cloud account, here Drive on the local
     * cloud server.
     */
    @Test
    fun globalSearchListsLocalMatchesWithShowMoreThenTheCloudAccount() {
        // Four local matches with modified times a million ms apart, one more than the local
        // section shows.
        for (i in 1..4) pdf(File(root, "docs"), "plan$i.pdf", i * 1_000_000L)
        val cloudRoot = Files.createTempDirectory("cloud").toFile()
        // The cloud file holds only a short text, which is enough for a match by name.
        File(cloudRoot, "plan-cloud.pdf").writeText("pdf")
        // The app's Retrofit services keep the first base URL for the whole run: reuse its port.
        val server = LocalCloud.start(cloudRoot)
        try {
            // Stores a Drive account directly in the cloud manager's DAO, so the search has a
            // signed-in account to query.
            runBlocking { (app.cloudManager as CloudDownloadRepository).dao.insert(DriveAccount("Local User", "user@localhost", "")) }
            val fragment = SearchFragment()
            host(fragment, R.id.searchFragment)
            val results = fragment.v<RecyclerView>(R.id.rv_result)
            submit(fragment, "plan")
            // Local: header, three of the four matches, "show more"; then Drive: header, its match, "show more".
            waitFor { results.adapter?.itemCount == 8 }
            val titles = results.texts(R.id.title)
            // Which three of the four local files appear is not fixed here; only that three do.
            assertEquals(3, titles.take(3).filter { it.matches(Regex("plan[1-4]\\.pdf")) }.size)
            assertEquals(listOf("plan-cloud.pdf"), titles.drop(3))
            // The last path text names the cloud account the match came from.
            assertEquals("Google Drive (user@localhost)", results.texts(R.id.path).last())

            // Row 4 is the local section's "show more" row, after its header and three matches.
            results.rows()[4].findViewById<View>(R.id.item_view)!!.performClick()
            waitFor { destinations.isNotEmpty() }
            assertEquals("localSearchFragment", destinations.last().first)
            // The query is carried over to local search as its search argument.
            assertEquals("plan", LocalSearchFragmentArgs.fromBundle(destinations.last().second!!).search)
        } finally {
            // The server is stopped and the temporary folder deleted even when an assertion fails.
            server.stop()
            cloudRoot.deleteRecursively()
        }
    }

    /**
     * The path sheet passes a recent file to the recent-file sheet by its id and any other file to
     * the local share sheet, whose "share" hands the file to the system chooser.
     */
    @Test
    fun shareSheetSharesTheChosenFile() {
        val recent = pdf(File(root, "docs"), "recent.pdf")
        // A recent-file row with id 7 for this path, which the path sheet can look up.
        runBlocking { app.database.pdfReaderDao.insertRecent(RecentPdf(7, recent.path, recent.name, null, 0, 0, 2, 1000, null)) }
        host(SharePathFragment(), R.id.sharePathDialog, SharePathFragmentArgs(recent.path).toBundle())
        waitFor { destinations.isNotEmpty() }
        // A recent file goes on to the share sheet by its id, 7.
        assertEquals("shareFragment" to 7L, destinations.last().let { it.first to it.second!!.getLong("id") })

        val file = pdf(File(root, "docs"), "shared.pdf")
        // A file with no recent row: the same sheet passes on its path instead.
        host(SharePathFragment(), R.id.sharePathDialog, SharePathFragmentArgs(file.path).toBundle())
        waitFor { destinations.isNotEmpty() }
        assertEquals("shareLocalFragment", destinations.last().first)
        val args = destinations.last().second!!
        assertEquals(file.path, ShareLocalFragmentArgs.fromBundle(args).path)

        val sheet = ShareLocalFragment()
        // The local share sheet is hosted with the arguments the path sheet passed.
        val activity = host(sheet, R.id.shareLocalFragment, args)
        sheet.v<View>(R.id.share_file_btn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The content URI reads back the same bytes as the file, so the share points at that file.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    /**
     * The Browser page's "on this device" opens the local browser, and "browse more" opens the
     * system picker for PDFs (its result is BrowserPickerTest's).
     */
    @Test
    fun browserPageOpensLocalStorageAndThePdfPicker() {
        // Adds the external dir and allows the all-files storage app op before the page is shown.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val fragment = BrowserFragment()
        val activity = host(fragment, R.id.mainFragment)
        fragment.v<View>(R.id.btn_on_this_device).performClick()
        waitFor { destinations.isNotEmpty() }
        assertEquals("localBrowserFragment", destinations.last().first)

        // "Browse more" starts an activity for a result rather than navigating.
        fragment.v<View>(R.id.btn_browser_more).performClick()
        waitFor { true }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picker is limited to PDFs through the MIME type alone.
        assertEquals("application/pdf", picker.intent.type)
    }
}
