/*
 * Runs AllFileFragment under Robolectric against a sandbox external-storage folder. Each test
 * writes PDFs into a folder on that storage, sets the all-files-access app-op through the shadow
 * AppOpsManager and attaches the fragment to a bare AppCompatActivity. It then polls until the
 * list adapter reports the expected number of rows. The first test starts without access, so the
 * grant button is shown; it follows the explanation dialog to the settings intent, grants access,
 * and checks the count label and three sort orders. The second test checks that dots in folder and
 * file names do not hide PDFs.
 */
package com.example.pdf.viewer.screen.home.device

import android.app.AppOpsManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ExplainStorageManagerDialog
import com.example.pdf.viewer.BaseApplication
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration

/** The Device tab: all-files access, then the device's PDFs with their count, sorted three ways. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DeviceTabTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun sharedStorage() {
        // Runs before each test so that the external storage directory, which the tests write
        // their PDFs under, exists in the sandbox.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Records the op for this app's uid and package name. MODE_DEFAULT leaves access ungranted, so
     * the grant button shows; MODE_ALLOWED grants it.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    /**
     * Polls through the shared waits helper with a 100 ms duration, because the fragment fills its
     * list asynchronously after a scan.
     */
    private fun waitFor(done: () -> Boolean) = waits.waitFor(Duration.ofMillis(100), done)

    private fun showDeviceTab(): AllFileFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView and its child views are
        // ready as soon as this returns.
        return AllFileFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun names(list: RecyclerView): List<String> {
        // Without a measure and layout pass the RecyclerView creates no child rows, and childCount
        // would stay 0. The exact 1080 by 4000 spec gives it room to lay out each expected row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Reads only the children that are laid out, in their on-screen order. Names are shown
        // without the .pdf extension, as the expected strings "abc" and "q3.report" show.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }
    }

    @Test
    fun asksForAllFilesAccessThenListsCountsAndSortsTheDevicePdfs() {
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        // name a < b < c; date b < a < c; size c < b < a
        for ((name, pad, age) in listOf(Triple("a", 2000, 2), Triple("b", 1000, 3), Triple("c", 0, 1))) {
            // Appended padding makes the sizes a > b > c, since c gets no extra bytes. Each
            // timestamp is the base minus age days, so b (3 days back) is oldest and c (1 day
            // back) is newest.
            TestPdfs.write(File(docs, "$name.pdf")).apply { appendBytes(ByteArray(pad)); setLastModified(1_600_000_000_000 - age * 86_400_000L) }
        }
        // A non-PDF file in the same folder; the expected count of 3 shows that it is left out.
        File(docs, "notes.txt").writeText("not a pdf")
        allFilesAccess(AppOpsManager.MODE_DEFAULT)

        val fragment = showDeviceTab()
        val activity = fragment.requireActivity()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_files)!!
        val grant = view.findViewById<View>(R.id.grant_permission_btn)!!
        assertEquals(View.VISIBLE, grant.visibility)

        // The grant button first shows an explanation dialog, and only its ok button sends the
        // user on to the system settings screen.
        grant.performClick()
        (ShadowDialog.getLatestDialog() as ExplainStorageManagerDialog).findViewById<View>(R.id.ok)!!.performClick()
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(activity).nextStartedActivity.action)
        // Granting the op after the intent stands in for the user returning from settings. The
        // fragment is expected to notice on its own, since nothing else is called before the wait.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(View.GONE, grant.visibility)
        // The expected label is built from the same format string and plural word resource, so the
        // check does not depend on the text of any locale.
        assertEquals(String.format(app.getString(R.string.total_file_format), 3, app.getString(R.string.files_lower_case)),
            view.findViewById<TextView>(R.id.total_file)!!.text.toString())

        fun sortBy(button: Int, order: String) {
            view.findViewById<View>(R.id.sort_btn)!!.performClick()
            // The sort menu is a PopupWindow, reached through the application shadow's latest
            // popup.
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(button)!!.performClick()
            // Waits until the rows re-render in the new order, because sorting is applied
            // asynchronously.
            waitFor { names(list).joinToString("") == order }
        }
        // Oldest first gives b (3 days), a (2 days), c (1 day).
        sortBy(R.id.sort_by_date_btn, "bac")
        // The sort button's label switches to the name of the chosen order.
        assertEquals(app.getString(R.string.sort_by_date), view.findViewById<TextView>(R.id.sort_btn)!!.text.toString())
        // Smallest first gives c (no padding), then b (1000 extra bytes), then a (2000).
        sortBy(R.id.sort_by_size_btn, "cba")
        sortBy(R.id.sort_by_name_btn, "abc")
    }

    @Test
    fun listsPdfsUnderADottedFolderAndWithDotsInTheirNames() {
        // A folder name containing a dot must still be scanned.
        val docs = File(Environment.getExternalStorageDirectory(), "Docs.v2").apply { mkdirs() }
        TestPdfs.write(File(docs, "dotted.pdf"))
        TestPdfs.write(File(docs, "q3.report.pdf"))
        allFilesAccess(AppOpsManager.MODE_ALLOWED)

        val fragment = showDeviceTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_files)!!
        waitFor { list.adapter!!.itemCount == 2 }
        // Sorted before comparing, because this test checks which PDFs are listed, not their
        // order.
        assertEquals(listOf("dotted", "q3.report"), names(list).sorted())
    }
}
