/*
 * Converts the single navigation argument "path" between a Bundle and a typed value. toBundle
 * writes it under the key "path", and fromBundle reads it back, falling back to an empty string
 * when the key is absent.
 */
package com.example.pdf.viewer.screen.cloud.upload

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSelectFragmentArgs(
    val path: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSelectFragmentArgs {
            bundle.classLoader = AccountSelectFragmentArgs::class.java.classLoader
            val tmpPath : String
            if (bundle.containsKey("path")) {
                // Only a missing key gets the empty default; a key that is present but holds null
                // is rejected with an exception.
                tmpPath = bundle.getString("path")
                    ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                tmpPath = ""
            }
            return AccountSelectFragmentArgs(tmpPath)
        }
    }
}
