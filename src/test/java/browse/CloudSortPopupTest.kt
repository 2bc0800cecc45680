/*
 * Verifies that CloudSortPopup reports a tap on date as false and a tap on name as true. It also
 * checks that a newly built popup ticks whichever order was tapped last. Every popup here is a
 * separate instance, and AppPreferences is initialized before the first one is built.
 */
package browse

import android.app.Activity
import android.view.View
import app.print.AppPreferences
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.sort.cloud.CloudSortPopup

@RunWith(RobolectricTestRunner::class)
class CloudSortPopupTest {

    /** The cloud list's sort popup reports the tapped order and ticks it the next time it opens. */
    @Test
    fun reportsTheChoiceAndTicksItNextTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app theme is applied to the activity before any popup inflates its views against it.
        activity.setTheme(R.style.AppTheme)
        AppPreferences.initialize(activity)
        val chosen = mutableListOf<Boolean>()

        CloudSortPopup(activity) { chosen += it }.binding.sortDate.performClick()
        assertEquals(listOf(false), chosen)
        CloudSortPopup(activity) {}.binding.let {
            assertEquals(View.VISIBLE, it.tickDate.visibility)
            assertEquals(View.GONE, it.tickName.visibility)
        }

        CloudSortPopup(activity) { chosen += it }.binding.sortName.performClick()
        assertEquals(listOf(false, true), chosen)
        CloudSortPopup(activity) {}.binding.let {
            assertEquals(View.GONE, it.tickDate.visibility)
            assertEquals(View.VISIBLE, it.tickName.visibility)
        }
    }
}
