/*
 * Holds the email, cloud and search-text arguments for the cloud search screen and converts them
 * to and from a Bundle under matching string keys. email and cloud must be present and non-null,
 * or fromBundle throws IllegalArgumentException. searchText becomes "" when its key is missing.
 */
package com.example.pdf.viewer.screen.cloud.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class CloudSearchFragmentArgs(
    val email: String,
    val cloud: String,
    val searchText: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("email", this@CloudSearchFragmentArgs.email)
        putString("cloud", this@CloudSearchFragmentArgs.cloud)
        putString("searchText", this@CloudSearchFragmentArgs.searchText)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudSearchFragmentArgs {
            bundle.classLoader = CloudSearchFragmentArgs::class.java.classLoader
            val email: String
            // Both the missing key and a stored null fail here, so a caller must always put a
            // non-null email into the bundle.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"email\" is missing and does not have " + "an android:defaultValue")
            val cloud: String
            if (bundle.containsKey("cloud")) {
                cloud = bundle.getString("cloud")
                    ?: throw IllegalArgumentException("Argument \"cloud\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"cloud\" is missing and does not have " + "an android:defaultValue")
            val searchText: String
            // A bundle built by toBundle always contains this key, so the empty default applies
            // only to bundles built some other way.
            if (bundle.containsKey("searchText")) {
                searchText = bundle.getString("searchText")
                    ?: throw IllegalArgumentException("Argument \"searchText\" is marked as non-null but was passed a null value.")
            } else {
                searchText = ""
            }
            return CloudSearchFragmentArgs(email, cloud, searchText)
        }
    }
}
