package ads

import adconfig.RecycleAdConfig
import adconfig.RecycleAdSpec
import adrotation.AdRotator
import adtype.AdType
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AdLoaderManager
import app.ads.NativeAdView
import app.ads2.AdNetwork
import app.ads2.AdPlacement
import app.ads2.AdUnitParser
import app.ads3.AdTypeClickListener
import app.ads3.NativeExitAd
import app.ads3.PdfInterstitialAd
import app.ads4.AdTriggerDialog
import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter
import com.spdfreader.pdfviewer.R
import config.AdsConfig
import interstitial.AdDismissListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import adhelper.AdLoadListener

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AdHelper.initAds(ApplicationProvider.getApplicationContext<Application>(), emptyList<Class<*>>())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
    }

    private fun headlines(view: View): List<String> = when (view) {
        is TextView -> if (view.id == R.id.ad_matrix_native_headline) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { headlines(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun splashNativeAdFillsWithAViewAndAnEmptyUnitAnswersNullAtOnce() {
        val results = mutableListOf<View?>()
        fun start(unit: String) = AdLoaderManager(activity).apply {
            adUnits = AdUnitParser.parse(unit)
            adListener = AdCallbackAdapter { results.add(it) }
            adLoadedListener = AdLoadListener(activity) { results.add(it) }
            adHolder.start()
        }
        start(AdUnitIds.get("sample_pdf_native_splash_ad_unit"))
        assertEquals(listOf("Sample ad"), headlines(results.single()!!))
        results.clear()
        start("")
        assertEquals(listOf<View?>(null), results)
    }

    @Test
    fun bannerContainerShowsOnLoadAndHidesOnNoFillOrWhenAdsAreOff() {
        val shown = FrameLayout(activity).apply { visibility = View.INVISIBLE }
        AdHelper.showBannerAd(shown, AdUnitIds.get("sample_pdf_banner_reader_ad_unit"))
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(1, (shown.getChildAt(0) as ViewGroup).childCount)

        val noFill = FrameLayout(activity)
        AdHelper.showBannerAd(noFill, "")
        assertEquals(View.GONE, noFill.visibility)

        AdsConfig.instance.adsEnabled = false
        val off = FrameLayout(activity)
        AdHelper.showBannerAd(off, AdUnitIds.get("sample_pdf_banner_reader_ad_unit"))
        assertEquals(View.GONE, off.visibility)
        assertEquals(0, off.childCount)
    }

    @Test
    fun readerInterstitialShowsOnceThenNotAgainWithin45Seconds() {
        val reader = PdfInterstitialAd.instance
        reader.activityRef = java.lang.ref.WeakReference(activity)
        var finished = 0
        // What the reader's finish() does: show a loaded ad when the gate allows, finish on dismiss.
        fun leaveReader() {
            reader.showAd()
            val ad = reader.interstitialAd
            if (ad.isLoaded() && AdGate.canShow()) {
                ad.adListener = AdDismissListener { finished++; Unit }
                ad.show(activity)
            } else {
                finished++
            }
        }
        leaveReader()
        val screen = ShadowDialog.getLatestDialog()
        assertTrue(screen.isShowing)
        assertEquals(0, finished)
        screen.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)

        leaveReader()
        assertEquals(2, finished)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val prefs = AdPreferences.instance.prefs
        prefs.edit().putLong("last_time_show_pdf_view_interstitial", System.currentTimeMillis() - 46000L).commit()
        leaveReader()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun giftButtonShowsTheNextAdTypeInTurn() {
        val trigger = JSONObject(AdUnitIds.get("sample_pdf_trigger_ad_unit"))
        val rotator = AdRotator(activity).apply { mode = 4 }
        for (type in AdType.values()) {
            rotator.adUnitsByType[type] = AdUnitParser.parsePlacements(trigger.getJSONObject(type.key))
        }
        AdTypeClickListener.INSTANCE.config = rotator
        val button = View(activity)
        val shown = mutableListOf<AdType>()
        repeat(4) {
            AdTypeClickListener.INSTANCE.onClick(button)
            shown.add(rotator.currentType)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            if (rotator.currentType == AdType.NATIVE) {
                assertTrue(dialog is AdTriggerDialog)
                assertEquals(listOf("Sample ad"), headlines((dialog as AdTriggerDialog).contentFrame))
            }
            dialog.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(AdType.INTERSTITIAL, AdType.NATIVE, AdType.APP_WALL, AdType.INTERSTITIAL), shown)
    }

    @Test
    fun backShowsTheExitDialogWhoseButtonsDismissOrFinish() {
        val exitAd = NativeExitAd(activity)
        val dialog = exitAd.adView!!
        assertEquals(listOf("Sample ad"), headlines(dialog.adContainer))

        dialog.show()
        dialog.findViewById<View>(R.id.ad_exit_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        dialog.show()
        dialog.findViewById<View>(R.id.ad_exit_confirm)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)

        AdsConfig.instance.adsEnabled = false
        assertNull(NativeExitAd(activity).adView)
    }

    private class Row(view: View) : RecyclerView.ViewHolder(view)

    private class RecentLike(val activity: Activity) : ListAdAdapter<String, Row>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(a: String, b: String) = a == b
        override fun areContentsTheSame(a: String, b: String) = a == b
    }) {
        val bound = mutableListOf<String>()
        override fun getRecycleAdConfig() = RecycleAdConfig(AdUnitIds.get("sample_pdf_native_recent_list_ad_unit"), 45)
        override fun getRecycleAdItem(items: List<String>): List<RecycleAdSpec> = AdHelper.buildLinearItems(activity)
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))
        override fun onBindItemViewHolder(holder: Row, position: Int) {
            bound.add(getItem(position))
        }
    }

    @Test
    fun listInterleavesAnAdRowAfterEachScreenOfItems() {
        val adapter = RecentLike(activity)
        val every = AdHelper.buildLinearItems(activity).single().count
        adapter.submitList((1..2 * every + 1).map { "file$it" })
        assertEquals(2 * every + 3, adapter.itemCount)
        val adRows = (0 until adapter.itemCount).filter { adapter.isAdRow(it) }
        assertEquals(listOf(every, 2 * every + 1), adRows)

        val parent = FrameLayout(activity)
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            if (position in adRows) {
                val adView = (holder.itemView as ViewGroup).getChildAt(0) as NativeAdView
                assertEquals(listOf("Sample ad"), headlines(adView))
            }
        }
        assertEquals((1..2 * every + 1).map { "file$it" }, adapter.bound)

        AdsConfig.instance.adsEnabled = false
        adapter.submitList(listOf("a", "b"))
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun nativeAdFallsThroughToTheNextNetworkAndHidesWhenNoneFills() {
        val container = FrameLayout(activity)
        AdHelper.showNativeAd(container, """{"admod":"","family":"house-1"}""")
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals(listOf("Sample ad"), headlines(adView))

        val empty = FrameLayout(activity)
        AdHelper.showNativeAd(empty, """{"admod":"","fan":""}""")
        assertEquals(View.GONE, empty.getChildAt(0).visibility)
    }

    @Test
    fun unitSettingsParseInOrderAndSkipUnknownNetworks() {
        val placements = AdUnitParser.parse("""{"fan":"a","other":"b","admod":"c"}""")
        assertEquals(listOf(AdNetwork.FAN to "a", AdNetwork.AD_MOB to "c"), placements.map { it.network to it.placementId })
        assertTrue(AdUnitParser.parse("").isEmpty())
        assertNotNull(AdUnitIds.get("sample_pdf_native_exit_ad_unit").takeIf { it.isNotEmpty() })
    }
}
