/*
 * Checks the STORAGE_MANAGER permission path through PermissionUtils.from. The shadow
 * AppOpsManager's mode for manage-external-storage is switched by hand to stand for the user's
 * choice. request opens the all-files settings screen and then polls on a main-thread handler.
 * When the mode turns allowed, the poll reports the grant once through the callback and brings the
 * host activity back to the front. If the host is destroyed first, the poll's runnable is removed
 * from that handler.
 */
package permission

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.example.permissions.helper.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoragePermissionTest {
    @Test
    fun storageManagerRequestOpensAllFilesSettingsAndReportsTheGrantOnce() {
        ShadowEnvironment.addExternalDir("sdcard") // the shared storage the all-files check looks at
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        val uid = activity.applicationInfo.uid
        // MODE_DEFAULT leaves all-files access off, so the first isGranted is false.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.packageName, AppOpsManager.MODE_DEFAULT)
        var granted = 0
        // The callback counts grants, so a repeated report would show up as a value above 1.
        val permission = PermissionUtils.from(activity, PermissionType.STORAGE_MANAGER, null) { granted++ }
        assertFalse(permission.isGranted())

        permission.request()
        // request leaves the app for settings, so the next started activity is the settings
        // intent, not a dialog.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        // A second of polling while the mode is unchanged must not report anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, granted)

        // The user turns on all-files access in settings: the poll notices it, brings the host back
        // and reports the grant once.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(permission.isGranted())
        // The first poll after the mode changes reports the grant exactly once.
        assertEquals(1, granted)
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentActivity::class.java.name, back.component?.className)
        // REORDER_TO_FRONT brings the existing host back instead of starting a new copy of it.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Another second passes with no second report, so polling stopped after the grant.
        assertEquals(1, granted)
    }

    @Test
    fun aDeniedAllFilesRequestStopsPollingOnceTheHostIsDestroyed() {
        ShadowEnvironment.addExternalDir("sdcard")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_DEFAULT)
        // The handler is cast to StoragePermission to reach its poll handler and runnable.
        val storage = PermissionUtils.from(activity, PermissionType.STORAGE_MANAGER, null) {}.handler as StoragePermission

        storage.request()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Without a grant the poll is still queued after a second.
        assertTrue(storage.handler.hasCallbacks(storage.checkRunnable))

        // The user leaves without granting: the poll ends with the host.
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After destroy no poll is left queued, so nothing runs against the dead activity.
        assertFalse(storage.handler.hasCallbacks(storage.checkRunnable))
    }
}
