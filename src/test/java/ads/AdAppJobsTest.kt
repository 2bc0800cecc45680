/*
 * Runs the app's ad flows end to end under Robolectric. It covers the splash native ad and its
 * skip, the exit dialog on back, the reader banner, the interstitial shown when a reader is
 * closed, ad rows in the recent list and the gift button's turn through ad types. Each test builds
 * real activities and then either idles the main looper or polls with waitFor until an
 * asynchronous ad load has landed. A placement is made to behave as missing by emptying its unit
 * through reflection on AdUnitIds.
 */
package ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads3.AdTypeClickListener
import app.ads3.PdfInterstitialAd
import app.ads4.LoadingDialog
import app.pdf.data.RecentPdf
import app.print.AppPreferences
import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.MainActivity
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.SplashActivity
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Properties
import waits.waitFor

/** The ad jobs as the app's own activities and screens run them, with the shipped ad_units settings. */
@RunWith(RobolectricTestRunner::class)
class AdAppJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Before
    fun laterStart() {
        // The shadow environment gets an external storage directory before any activity is built.
        ShadowEnvironment.addExternalDir("sdcard")
        AppPreferences.sharedPreferences.edit().putBoolean("is_frist_time", false).apply() // the ad start path
    }

    /** Empties a unit setting, as a settings file without that unit would. */
    private fun emptyUnit(key: String) {
        (AdUnitIds::class.java.getDeclaredField("units").apply { isAccessible = true }.get(null) as Properties).setProperty(key, "")
    }

    /**
     * This runs every task queued on the main looper, so callbacks posted by ad loads and dialogs
     * finish before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Collects, depth first, the text of every TextView with the native headline id. Returning a
     * list lets a test check that exactly one ad headline was rendered.
     */
    private fun headlines(view: View): List<String> = when (view) {
        is TextView -> if (view.id == R.id.ad_matrix_native_headline) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { headlines(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * setup takes the activity through create, start and resume and returns it in the foreground.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens a PDF in the reader and waits for its load (which adds the banner and loads the interstitial). */
    private fun reader(): PdfViewActivity {
        val file = TestPdfs.write(File(app.filesDir, "doc.pdf"))
        val reader = Robolectric.buildActivity(PdfViewActivity::class.java,
            Intent(app, PdfViewActivity::class.java).putExtra("path", file.path)).setup().get()
        // The reader counts as loaded once its banner container has a child.
        waitFor { reader.findViewById<ViewGroup>(R.id.banner_container)!!.childCount > 0 }
        return reader
    }

    @Test
    fun splashShowsNativeAdThenOpensMainOnSkip() {
        val splash = splash()
        idle()
        // The splash waits on its ad, so no activity has been started yet. Tapping skip starts
        // MainActivity and finishes the splash.
        assertEquals(listOf("Sample ad"), headlines(splash.findViewById<View>(R.id.native_container)!!))
        assertNull(shadowOf(splash).nextStartedActivity)
        splash.findViewById<View>(R.id.skip_btn)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithEmptyUnitOpensMainAtOnce() {
        // With the splash unit empty, MainActivity is already started after setup, with no idle
        // needed.
        emptyUnit("sample_pdf_native_splash_ad_unit")
        val splash = splash()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backOnMainShowsExitDialogWhoseButtonsDismissOrFinish() {
        val main = main()
        // The first back press opens the exit dialog with a native ad instead of closing the
        // activity. Cancel only hides the dialog.
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("Sample ad"), headlines(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.ad_exit_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        // A second back press shows the same dialog instance again, and its confirm button
        // finishes the activity.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ad_exit_confirm)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun readerBannerShowsOnLoadAndHidesOnNoFill() {
        val banner = reader().findViewById<ViewGroup>(R.id.banner_container)!!
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(1, (banner.getChildAt(0) as ViewGroup).childCount)
        // The emptied unit affects only readers opened afterwards. reader() still waits for a
        // child, so the container gets a view even though it ends up hidden.
        emptyUnit("sample_pdf_banner_reader_ad_unit")
        assertEquals(View.GONE, reader().findViewById<View>(R.id.banner_container)!!.visibility)
    }

    @Test
    fun leavingReaderShowsInterstitialOnceNotAgainWithin45s() {
        val reader = reader()
        // The test waits until the interstitial has loaded before calling finish.
        waitFor { PdfInterstitialAd.instance.interstitialAd?.isLoaded() == true }
        // finish is held back: the ad dialog shows and the activity is not finishing until that
        // dialog is dismissed and the looper runs.
        reader.finish()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertFalse(reader.isFinishing)
        ad.dismiss()
        idle()
        assertTrue(reader.isFinishing)

        // A second reader closed straight away shows no ad, because less than 45 s has passed
        // since the last one, so finish goes through at once.
        val again = reader()
        waitFor { PdfInterstitialAd.instance.interstitialAd?.isLoaded() == true }
        again.finish()
        assertTrue(again.isFinishing)
        assertFalse(ad.isShowing)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        // This moves the stored last-shown time 46 s into the past, beyond the 45 s gap, so the
        // third reader's finish is held by a new ad dialog. commit writes synchronously before the
        // next reader reads the value.
        AdPreferences.instance.prefs.edit().putLong(AdGate.LAST_SHOWN_KEY, System.currentTimeMillis() - 46000L).commit()
        val later = reader()
        waitFor { PdfInterstitialAd.instance.interstitialAd?.isLoaded() == true }
        later.finish()
        assertFalse(later.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun recentListInterleavesAdRows() {
        // every is the count from the single linear ad setting. Inserting every + 1 recents gives
        // every + 2 rows, with the one ad row at index every. For example, with every = 5, six
        // files make seven rows and the ad sits at index 5.
        val every = AdHelper.buildLinearItems(app).single().count
        runBlocking {
            for (i in 1..every + 1) {
                val f = TestPdfs.write(File(app.filesDir, "f$i.pdf"))
                app.database.pdfReaderDao.insertRecent(RecentPdf(i.toLong(), f.path, f.name, null, 0, 0, 2, i * 1000L, null))
            }
        }
        val main = main()
        var list: RecyclerView? = null
        // The view is looked up again on each poll and kept once it is found, because it can be
        // missing or still filling at first.
        waitFor { main.findViewById<RecyclerView>(R.id.recycler_recent)?.also { list = it }?.adapter?.itemCount == every + 2 }
        val adapter = list!!.adapter as ListAdAdapter<*, *>
        assertEquals(listOf(every), (0 until adapter.itemCount).filter { adapter.isAdRow(it) })
    }

    @Test
    fun giftButtonShowsNextAdTypeInTurn() {
        val main = main()
        idle()
        val button = main.findViewById<View>(R.id.trigger_button)!!
        // Each of four taps must show a real ad dialog rather than the loading one, and the
        // current type is recorded after each. The first three types differ and the fourth repeats
        // the first, so the button cycles through three types.
        val shown = (1..4).map {
            button.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing && dialog !is LoadingDialog)
            dialog.dismiss()
            idle()
            AdTypeClickListener.INSTANCE.config.currentType
        }
        assertEquals(3, shown.take(3).toSet().size)
        assertEquals(shown[0], shown[3])
    }
}
