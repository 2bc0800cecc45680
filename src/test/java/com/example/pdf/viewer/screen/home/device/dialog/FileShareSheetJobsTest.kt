/*
 * Opens the file options sheet on a navigation controller that records every destination, then
 * drives the sheet's buttons. openSheet returns a click function that first navigates back to
 * fileShareFragment with the same arguments, so each button is pressed while the sheet is the
 * current destination. The rename test seeds a recent entry and a tag for the file and types a
 * name containing a colon. It expects the file to be moved and both the recent row and the tag's
 * path list to follow the new path. The route test checks the three screens the buttons open and
 * the path each one receives.
 */
package com.example.pdf.viewer.screen.home.device.dialog

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.dialog2.RenameDialog
import app.pdf.data.RecentPdf
import app.pdf.db.Tag
import com.example.pdf.viewer.BaseApplication
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import waits.waitFor
import java.time.Duration
import screens.recordingNavController

/** The file-options sheet's rename and its routes to the folder, the add-tag screen and the account choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FileShareSheetJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Filled by recordingNavController with each destination's name and arguments, in the order
     * they are navigated to.
     */
    private val destinations = mutableListOf<Pair<String, Bundle?>>()

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /** Opens the sheet for [file] as main_graph's fileShareFragment and returns a click on its views. */
    private fun openSheet(file: File): (Int) -> Unit {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = recordingNavController(activity, destinations)
        val args = FileShareFragmentArgs(file.path).toBundle()
        val sheet = FileShareFragment().apply { arguments = args }
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Set after show, once the sheet has a view, so navigation from the sheet's buttons
        // reaches the recording controller.
        Navigation.setViewNavController(sheet.requireView(), nav)
        return { id ->
            nav.navigate(R.id.fileShareFragment, args) // back on the sheet, as after closing the screen it opened
            sheet.requireView().findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun renameMovesTheFileAndRecentAndTagsFollowTheNewName() {
        val docs = File(Environment.getExternalStorageDirectory(), "Docs.v2").apply { mkdirs() } // a dotted folder
        val file = File(docs, "report.pdf").apply { writeText("pdf") }
        val renamed = File(docs, "summary.pdf")
        val dao = app.database.pdfReaderDao
        runBlocking {
            // Both the recent entry and the tag below are keyed by the old path, which the rename
            // must update.
            dao.insertRecent(RecentPdf(1, file.path, file.name, null, 0, 0, 2, 1000, null))
            // The id returned by insertTag links the new "Work" tag to the file.
            app.tagManager.addTagToPdf(file.path, app.tagManager.dao.insertTag(Tag(0, "Work")))
        }
        val click = openSheet(file)

        click(R.id.rename_btn)
        val dialog = ShadowDialog.getLatestDialog() as RenameDialog
        // Empties the field so that only the typed characters remain.
        dialog.binding.nameEdt.setText("")
        "sum:mary".forEach { dialog.binding.nameEdt.text!!.append(it) } // typed: the ':' is stripped
        dialog.binding.ok.performClick()
        // The toast is checked at once, while the recent and tag rows are polled below because
        // they update asynchronously.
        assertEquals(app.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
        assertEquals("pdf", renamed.readText())
        // The recent entry now points at summary.pdf, the name left after the colon is stripped.
        waitFor(Duration.ZERO) { runBlocking { dao.getRecentList() }.single().path == renamed.path }
        waitFor(Duration.ZERO) { runBlocking { app.tagManager.fetchAllTag().first() }.single().paths == listOf(renamed.path) }
    }

    @Test
    fun goToFolderAddTagAndBackUpOpenTheirScreensForTheFile() {
        // Put inside a docs subfolder, so the folder path and the file path are different strings.
        val file = File(app.filesDir, "docs/report.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }
        val click = openSheet(file)
        click(R.id.go_to_folder_btn)
        click(R.id.add_tag_btn)
        click(R.id.backup_to_cloud_btn)
        // Drops the start screen and the sheet that openSheet navigates to, leaving only the
        // screens the buttons opened.
        val opened = destinations.filter { it.first !in setOf("mainFragment", "fileShareFragment") }
        assertEquals(listOf("localBrowserFragment", "addTagFragment", "accountSelectFragment"), opened.map { it.first })
        // Go to folder receives the parent directory; add tag and back up receive the file path.
        assertEquals(listOf(file.parent, file.path, file.path), opened.map { it.second!!.getString("path") })
    }
}
