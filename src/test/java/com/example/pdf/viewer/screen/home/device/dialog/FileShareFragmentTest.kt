/*
 * Opens FileShareFragment as a dialog sheet for a small file and clicks its action buttons in
 * turn, idling the main looper after each click so posted work runs. Share must launch a chooser
 * that wraps ACTION_SEND, with a stream URI ending in the file name. Print must record one job
 * named after the file without its extension, and rename must show a RenameDialog. Delete, once
 * confirmed, must remove the file and add a trash row holding its original path. The same file and
 * sheet are used for every step, so delete comes last.
 */
package com.example.pdf.viewer.screen.home.device.dialog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog2.ConfirmDialog
import app.dialog2.RenameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.example.pdf.viewer.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.spdfreader.pdfviewer.R
import java.io.File
import waits.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class])
class FileShareFragmentTest {
    @Test
    fun sheetSharesPrintsRenamesAndDeletesAfterConfirming() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(activity.filesDir, "report.pdf").apply { writeText("x") }
        // The arguments come from the generated navigation args class, built from the file path.
        val sheet = FileShareFragment().apply { arguments = FileShareFragmentArgs(file.path).toBundle() }
        sheet.show(activity.supportFragmentManager, null)
        // show commits its transaction asynchronously; idling runs it so that sheet.dialog exists.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's views are found through the decor view of its dialog window.
        val root = sheet.dialog!!.window!!.decorView
        fun click(id: Int) { root.findViewById<View>(id)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }

        // The header shows the file name without .pdf.
        assertEquals("report", root.findViewById<android.widget.TextView>(R.id.name_file_txt)!!.text.toString())
        click(R.id.share_btn)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("report.pdf"))

        // Cleared because the shared list may still hold jobs from earlier tests.
        RecordingPrintManager.jobs.clear()
        click(R.id.print_btn)
        assertEquals("report", RecordingPrintManager.jobs.single().first)

        click(R.id.rename_btn)
        assertTrue(ShadowDialog.getLatestDialog() is RenameDialog)
        // Dismissed so that the dialog the delete button opens becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss()

        click(R.id.delete_btn)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.ok.performClick()
        val app = activity.application as BaseApplication
        // Reads the current trash rows; first() takes one emission of the flow.
        val trash = { runBlocking { app.trashDatabase.trashDao.getAll().first() } }
        // Polls because the move to trash finishes asynchronously after the confirmation.
        waitFor(Duration.ZERO) { trash().isNotEmpty() }
        assertFalse(file.exists())
        // The row keeps the path the file was deleted from.
        assertEquals(file.path, trash().single().originalPath)
    }
}
