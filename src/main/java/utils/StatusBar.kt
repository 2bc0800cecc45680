package utils

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Dark status-bar icons on a light theme, light icons when [isDark]. */
fun Activity.setLightStatusBar(isDark: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDark
}
