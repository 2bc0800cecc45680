/*
 * Builds a RecyclerView and a BottomBannerView in one FrameLayout and links them through a
 * ViewPaddingUpdater set as the banner's size listener. The test checks that the list's bottom
 * padding follows the banner's size, including the space the banner takes below itself. The other
 * three sides keep the values they were given.
 */
package leftover

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.ViewPaddingUpdater
import com.example.pdf.ads.ui.BottomBannerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The file list keeps its last rows clear of the bottom banner, as the local browser joins them. */
@RunWith(RobolectricTestRunner::class)
class BannerPaddingTest {
    @Test
    fun listBottomPaddingFollowsTheBannerAndKeepsItsOtherSides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Left, top and right are set to values that must survive; the bottom starts at 0.
        val list = RecyclerView(activity).apply { setPadding(4, 5, 6, 0) }
        val banner = BottomBannerView(activity, null).apply { setPadding(0, 0, 0, 8) }
        activity.setContentView(FrameLayout(activity).apply {
            addView(list)
            addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50).apply { bottomMargin = 16 })
        })
        // The listener is attached after the views are added but before any layout pass, so the
        // first size change reaches it.
        banner.setOnSizeChangeListener(ViewPaddingUpdater(list))
        // Running the main looper performs layout, which fires the banner's size change.
        shadowOf(Looper.getMainLooper()).idle()
        // 74 is the banner's height of 50, plus its bottom margin of 16, plus its own bottom
        // padding of 8.
        assertEquals(listOf(4, 5, 6, 74), listOf(list.paddingLeft, list.paddingTop, list.paddingRight, list.paddingBottom))

        banner.visibility = View.GONE
        shadowOf(Looper.getMainLooper()).idle()
        // With the banner gone its 50 drops out, leaving 16 + 8 = 24.
        assertEquals(24, list.paddingBottom)
    }
}
