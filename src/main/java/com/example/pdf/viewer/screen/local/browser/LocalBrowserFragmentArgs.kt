/*
 * Carries the browser screen's single navigation argument, a folder or file path, to and from a
 * Bundle under the key "path"; fromBundle falls back to an empty path when the key is absent.
 */
package com.example.pdf.viewer.screen.local.browser

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalBrowserFragmentArgs(
    val path: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalBrowserFragmentArgs {
            bundle.setClassLoader(LocalBrowserFragmentArgs::class.java.getClassLoader())
            var _arg: String
            _arg = if (bundle.containsKey("path")) {
                val path = bundle.getString("path")
                // A key that is present but holds null fails here instead of defaulting to the
                // empty path.
                requireNotNull(path) { "Argument \"path\" is marked as non-null but was passed a null value." }
                path
            } else {
                ""
            }
            return LocalBrowserFragmentArgs(_arg)
        }
    }
}
