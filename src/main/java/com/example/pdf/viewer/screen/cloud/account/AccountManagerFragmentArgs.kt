/*
 * Carries the one required cloud name for the account manager screen, writing it into a Bundle
 * under the key cloud and reading it back. fromBundle throws IllegalArgumentException for a
 * missing key and for a null value, so every built instance holds a non-null string.
 */
package com.example.pdf.viewer.screen.cloud.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountManagerFragmentArgs(
    val cloud: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cloud", this.cloud)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountManagerFragmentArgs {
            bundle.classLoader = AccountManagerFragmentArgs::class.java.classLoader
            val __cloud : String?
            if (bundle.containsKey("cloud")) {
                __cloud = bundle.getString("cloud")
                if (__cloud == null) {
                    throw IllegalArgumentException("Argument \"cloud\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cloud\" is missing and does not have an android:defaultValue")
            }
            return AccountManagerFragmentArgs(__cloud)
        }
    }
}
