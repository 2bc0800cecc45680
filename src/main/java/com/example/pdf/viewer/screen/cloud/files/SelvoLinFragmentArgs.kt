/*
 * Converts four navigation arguments between a Bundle and a typed object, with toBundle writing
 * each property under a string key and fromBundle reading the same keys back. The keys must match
 * in both methods, or a round trip loses or rejects values. email and cloud are required, while id
 * and path fall back to an empty string when their key is absent.
 */
package com.example.pdf.viewer.screen.cloud.files

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelvoLinFragmentArgs(
    val email: String,
    val cloud: String,
    val id: String = "",
    val path: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("email", this@SelvoLinFragmentArgs.email)
        putString("cloud", this@SelvoLinFragmentArgs.cloud)
        putString("id", this@SelvoLinFragmentArgs.id)
        putString("path", this@SelvoLinFragmentArgs.path)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelvoLinFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SelvoLinFragmentArgs::class.java.classLoader
            val email: String
            // For a required argument, a missing key and a key holding null both end in
            // IllegalArgumentException, so the constructor never sees a null.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"email\" is missing and does not have " + "an android:defaultValue")
            val cloud: String
            if (bundle.containsKey("cloud")) {
                cloud = bundle.getString("cloud")
                    ?: throw IllegalArgumentException("Argument \"cloud\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"cloud\" is missing and does not have " + "an android:defaultValue")
            val id: String
            // Absent and null are handled differently: a bundle without "id" yields "", but a
            // bundle containing "id" mapped to null throws.
            if (bundle.containsKey("id")) {
                id = bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                id = ""
            }
            val path: String
            if (bundle.containsKey("path")) {
                path = bundle.getString("path")
                    ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                path = ""
            }
            // Arguments are passed by position, so this order must follow the constructor's order
            // of email, cloud, id and path.
            return SelvoLinFragmentArgs(email, cloud, id, path)
        }
    }
}
