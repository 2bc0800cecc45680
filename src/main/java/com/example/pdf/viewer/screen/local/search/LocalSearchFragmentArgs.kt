/*
 * Carries the one search text for the local search screen into and out of a Bundle under the key
 * "search", with an empty string as the default.
 */
package com.example.pdf.viewer.screen.local.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalSearchFragmentArgs(
    val search: String = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("search", search)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalSearchFragmentArgs {
            bundle.classLoader = LocalSearchFragmentArgs::class.java.classLoader
            val __search : String
            // A present key holding null is rejected with an exception, while a missing key falls
            // back to the default.
            if (bundle.containsKey("search")) {
                __search = bundle.getString("search")
                    ?: throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
            } else {
                __search = ""
            }
            return LocalSearchFragmentArgs(__search)
        }
    }
}
