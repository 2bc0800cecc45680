/*
 * Converts the required non-null "path" argument of the local share screen between a Bundle and a
 * typed object. toBundle stores the path under the same key that fromBundle reads.
 */
package com.example.pdf.viewer.screen.share.local

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareLocalFragmentArgs(
    val path: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareLocalFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels with this
            // class's loader.
            bundle.classLoader = ShareLocalFragmentArgs::class.java.classLoader
            val __path : String?
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case fails with its own message.
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return ShareLocalFragmentArgs(__path)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("path", path)
        return __result
    }
}
