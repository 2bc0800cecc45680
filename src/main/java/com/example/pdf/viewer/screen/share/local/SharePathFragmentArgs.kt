/*
 * Converts the required non-null "path" argument of the path-lookup sheet between a Bundle and a
 * typed object. fromBundle and toBundle use the same key, so the two round-trip.
 */
package com.example.pdf.viewer.screen.share.local

import android.os.Bundle
import androidx.navigation.NavArgs

data class SharePathFragmentArgs(
    val path: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharePathFragmentArgs {
            // The class loader is assigned before the lookup so that values are unparceled with
            // this class's loader.
            bundle.classLoader = SharePathFragmentArgs::class.java.classLoader
            val __path : String?
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path")
                // A null stored under the key fails here, and an absent key fails in the else
                // branch, so a missing path never reaches the constructor.
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return SharePathFragmentArgs(__path)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("path", path)
        return __result
    }
}
