/*
 * Drives two file dialogs on a bare Robolectric activity: the rename dialog's validation and input
 * filtering, and the feedback dialog's mail intent. Results are read from a listener, the latest
 * toast and the next started activity.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FileActionDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun renameRefusesAnEmptyOrUnchangedNameAndStripsForbiddenCharacters() {
        val names = mutableListOf<String>()
        val dialog = RenameDialog(activity, "report")
        // Every accepted name is collected, so an empty list proves that both rejected attempts
        // stopped before reaching the listener.
        dialog.renameListener = { names += it }
        dialog.show()
        val edit = dialog.binding.nameEdt

        // A blank name and an unchanged name each raise the same toast and leave the dialog open.
        for (name in listOf("  ", "report")) {
            edit.setText(name)
            dialog.binding.ok.performClick()
            assertEquals(activity.getString(R.string.the_name_file_can_not_be_empty_or_has_the_same_old_name), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(names.isEmpty())
        assertTrue(dialog.isShowing)

        // Each forbidden character is removed as it is typed, so "new" followed by any one of them
        // reads back as "new".
        for (c in "\\/:?*\"<>|") {
            edit.setText("new$c")
            assertEquals("new", edit.text.toString())
        }
        // Surrounding spaces are trimmed before the name is passed on, and an accepted name closes
        // the dialog.
        edit.setText(" new ")
        dialog.binding.ok.performClick()
        assertEquals(listOf("new"), names)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun feedbackMailsTheChosenIssues() {
        val dialog = SendFeedbackDialog("", activity)
        dialog.show()
        dialog.binding.dontOpenTxt.performClick()
        dialog.binding.sometimesStopTxt.performClick()
        dialog.binding.sendFeedBackBtn.performClick()
        // Idling lets the send finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        val issues = "${dialog.binding.dontOpenTxt.text}, ${dialog.binding.sometimesStopTxt.text}"
        // The body starts with the two chosen issue labels in tap order, joined by a comma and a
        // space. The subject is feedback_to filled with the app name, and exactly one recipient is
        // set.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(issues))
        assertEquals(activity.getString(R.string.feedback_to, activity.getString(R.string.app_name)), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        assertFalse(dialog.isShowing)
    }
}
