/*
 * Converts the single Long "id" argument between a Bundle and a typed object. fromBundle reads and
 * checks it, and toBundle writes it back under the same key, so the two round-trip.
 */
package com.example.pdf.viewer.screen.share

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareFragmentArgs(
    val id: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            val __id : Long
            // containsKey is checked because getLong returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__id)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("id", id)
        return __result
    }
}
