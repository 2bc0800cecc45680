/*
 * Checks under Robolectric that the browser fragment turns a system picker result into a launch of
 * the PDF reader. A BrowserFragment is hosted in a bare FragmentActivity and fed onActivityResult
 * with a file URI, and the test reads the next started intent from the activity's shadow. A second
 * result points at a file that was never written, so it must start nothing and show the
 * can-not-load toast.
 */
package browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.screen.browser.BrowserFragment
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BrowserPickerTest {

    /** The system picker's result opens the picked PDF in the reader; a file that is gone only toasts. */
    @Test
    fun pickedPdfOpensInTheReader() {
        // The PDF is written under the emulated external storage root, so the picked URI points at
        // a real file on disk.
        val pdf = TestPdfs.write(File(Environment.getExternalStorageDirectory(), "picked.pdf"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BrowserFragment()
        // commitNow attaches the fragment at once. Idling the main looper then runs any posted
        // work, so the fragment is fully set up before a result reaches it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.onActivityResult(111, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // nextStartedActivity removes the intent it returns, so the null check further down only
        // sees a launch caused by the second result.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component!!.className)
        assertEquals(pdf.path, started.getStringExtra("path"))

        fragment.onActivityResult(111, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(pdf.parentFile, "gone.pdf"))))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.can_not_load_this_file), ShadowToast.getTextOfLatestToast())
    }
}
