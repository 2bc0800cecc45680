/*
 * Shows SettingDialog over a FragmentActivity and clicks its rows. The dark-mode test turns night
 * mode on and checks that AppCompat's default mode and InputDialogHelper agree. It reopens the
 * dialog to see the switch checked, then resets the default and starts MainActivity to confirm
 * that the saved choice is applied at startup. The other test checks the trash callback and both
 * outcomes of rating: the sad button opens a feedback dialog, and the fun button opens the store
 * listing. Each call to open builds a new dialog and idles the looper so that it is shown.
 */
package com.example.pdf.viewer.screen.settings

import android.content.Intent
import android.content.res.Configuration
import com.example.pdf.viewer.activities.MainActivity
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.dialog.InputDialogHelper
import app.dialog2.RateAppDialog
import app.dialog2.SendFeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingDialogTest {
    // Switching night mode recreates every live AppCompat activity, including hosts of the Device tab;
    // those that earlier tests in this JVM left undestroyed belong to looper queues that are gone.
    init {
        ShadowEnvironment.addExternalDir("sdcard")
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and a fresh
     * trashOpened flag.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var trashOpened = false

    /**
     * The callback only sets the flag, so the test can tell that the trash was requested.
     */
    private fun open() = SettingDialog(activity) { trashOpened = true }.also { it.show(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun darkModeIsSwitchedAndKeptForTheNextStart() {
        open().findViewById<android.view.View>(com.spdfreader.pdfviewer.R.id.dark_mode)!!.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // InputDialogHelper reports the same choice that AppCompat now holds.
        assertTrue(InputDialogHelper.isDarkMode())
        // A fresh dialog reads the stored choice, so the checked switch shows that the setting was
        // kept and not only changed in the first dialog.
        assertTrue(open().findViewById<androidx.appcompat.widget.SwitchCompat>(com.spdfreader.pdfviewer.R.id.on_off)!!.isChecked)

        // A restart: the new process starts with the system's mode until MainActivity reads the choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night bits of the activity's configuration show that the started activity really
        // took night mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun recentlyDeletedOpensTrashAndRateLeadsToFeedbackOrStore() {
        open().findViewById<android.view.View>(com.spdfreader.pdfviewer.R.id.recently_delete_btn)!!.performClick()
        // Recently deleted only calls the callback passed to the dialog.
        assertTrue(trashOpened)

        open().findViewById<android.view.View>(com.spdfreader.pdfviewer.R.id.rate)!!.performClick()
        (ShadowDialog.getLatestDialog() as RateAppDialog).binding.sadBtn.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is SendFeedbackDialog)

        open().findViewById<android.view.View>(com.spdfreader.pdfviewer.R.id.rate)!!.performClick()
        (ShadowDialog.getLatestDialog() as RateAppDialog).binding.funBtn.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }
}
