/*
 * Checks the ad helpers without the app's own screens. A bare themed Activity hosts plain
 * containers, ads are initialised with an empty class list, and the unit parser is fed literal
 * JSON. The tests cover ads switched off, a native ad falling through to its next network, and the
 * parse order of unit settings.
 */
package ads

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads.NativeAdView
import app.ads2.AdNetwork
import app.ads2.AdUnitParser
import app.ads3.NativeExitAd
import com.spdfreader.pdfviewer.R
import config.AdsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Ads are initialised before any helper is called in the tests.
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
    fun adsOffHideBannersAndGiveNoExitAd() {
        // With ads disabled, the banner container is hidden and left empty, and the exit ad has no
        // view.
        AdsConfig.instance.adsEnabled = false
        val off = FrameLayout(activity)
        AdHelper.showBannerAd(off, AdUnitIds.get("sample_pdf_banner_reader_ad_unit"))
        assertEquals(View.GONE, off.visibility)
        assertEquals(0, off.childCount)
        assertNull(NativeExitAd(activity).adView)
    }

    @Test
    fun nativeAdFallsThroughToTheNextNetworkAndHidesWhenNoneFills() {
        val container = FrameLayout(activity)
        // The admod id is empty, so the helper moves on to family, which fills. When every listed
        // id is empty, the ad view added to the container is hidden.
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
        // Placements keep their JSON order, the unknown key other is dropped, and an empty string
        // gives no placements.
        val placements = AdUnitParser.parse("""{"fan":"a","other":"b","admod":"c"}""")
        assertEquals(listOf(AdNetwork.FAN to "a", AdNetwork.AD_MOB to "c"), placements.map { it.network to it.placementId })
        assertTrue(AdUnitParser.parse("").isEmpty())
        // The shipped settings must provide a non-empty exit unit.
        assertNotNull(AdUnitIds.get("sample_pdf_native_exit_ad_unit").takeIf { it.isNotEmpty() })
    }
}
