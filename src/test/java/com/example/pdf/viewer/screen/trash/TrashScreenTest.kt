/*
 * Drives the trash screen end to end under Robolectric. It seeds rows straight into the app's
 * trash database, each pointing at a kept copy in filesDir, and hosts TrashFragment in a bare
 * FragmentActivity. For each row the test opens the row's more sheet, confirms in the dialog that
 * follows, and then checks the effect on disk, in the list and in a toast. A row is first restored
 * and then deleted for good. Last, the grid toggle is checked against the list's layout manager
 * and the stored preference.
 */
package com.example.pdf.viewer.screen.trash

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog2.ConfirmDialog
import app.print.AppPreferences
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.database.trash.TrashItem
import com.example.pdf.viewer.screen.trash.dialog.FileDeletedOptionBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.spdfreader.pdfviewer.R
import waits.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrashScreenTest {
    /**
     * Gives the trash database and the filesDir the test seeds; the list fragment reads that same
     * database.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun moreOpensTheSheetWhoseRestoreAndDeleteForGoodActAfterConfirming() {
        val temp = File(app.filesDir, "a.temp").apply { writeText("pdf") }
        val original = File(app.filesDir, "docs/a.pdf")
        // The row's kept copy is temp, and its original place is docs/a.pdf, which does not exist
        // yet, so only the restore below can create it.
        runBlocking { app.trashDatabase.trashDao.insertAll(listOf(TrashItem(System.currentTimeMillis(), "a", original.path, temp.path))) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TrashFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_files)!!
        // Rows come from the database asynchronously, so the test polls until the inserted row
        // shows as one child view.
        waitFor(Duration.ZERO) { list.childCount == 1 }
        // Laying the list out by hand makes sure child 0 is bound before its more button is looked
        // up.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)

        list.getChildAt(0).findViewById<View>(R.id.more_btn)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog() as FileDeletedOptionBottomSheet
        sheet.findViewById<View>(R.id.restore_btn)!!.performClick()
        // Restore does not act at once: it first opens a ConfirmDialog, and only its ok button
        // triggers the restore.
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.binding.ok.performClick()
        waitFor(Duration.ZERO) { original.exists() }
        waitFor(Duration.ZERO) { list.childCount == 0 }
        // The toast names the restored file by its absolute path, so a relative path would not
        // match.
        assertEquals(app.getString(R.string.successfully_restore_file_to, original.absolutePath), ShadowToast.getTextOfLatestToast())

        // Delete for good, after confirming: the kept copy and its row go.
        val gone = File(app.filesDir, "b.temp").apply { writeText("pdf") }
        // Nothing is created at /Docs/b.pdf; this row is only deleted, so its original place is
        // never touched.
        runBlocking { app.trashDatabase.trashDao.insertAll(listOf(TrashItem(System.currentTimeMillis(), "b", "/Docs/b.pdf", gone.path))) }
        waitFor(Duration.ZERO) { list.childCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.more_btn)!!.performClick()
        // The latest dialog is the option sheet that the more button just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_btn)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.ok.performClick()
        // Both effects must hold together: the kept copy is removed from disk and the row leaves
        // the list.
        waitFor(Duration.ZERO) { !gone.exists() && list.childCount == 0 }

        fragment.requireView().findViewById<View>(R.id.view_type_grid_btn)!!.performClick()
        assertTrue(list.layoutManager is GridLayoutManager)
        // The grid choice is stored under deleted_list_grid, so the list returns in grid form next
        // time.
        assertTrue(AppPreferences.sharedPreferences.getBoolean("deleted_list_grid", false))
    }
}
