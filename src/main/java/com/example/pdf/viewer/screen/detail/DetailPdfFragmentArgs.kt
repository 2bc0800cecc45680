/*
 * Holds the detail screen's navigation arguments. toBundle writes pdfId, password and tab under
 * fixed string keys, and fromBundle reads them back with the same keys, so any key renamed in one
 * method must be renamed in the other.
 */
package com.example.pdf.viewer.screen.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailPdfFragmentArgs(
        val pdfId: Long,
        val password: String?,
        val tab: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("pdfId", this.pdfId)
        result.putString("password", this.password)
        result.putInt("tab", this.tab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailPdfFragmentArgs {
            bundle.classLoader = DetailPdfFragmentArgs::class.java.classLoader
            val __pdfId : Long
            if (bundle.containsKey("pdfId")) {
                __pdfId = bundle.getLong("pdfId")
            } else {
                throw IllegalArgumentException("Required argument \"pdfId\" is missing and does not have an android:defaultValue")
            }
            val __password : String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val __tab : Int
            // tab is the one optional argument; an absent key falls back to 0, the same as the
            // constructor default.
            if (bundle.containsKey("tab")) {
                __tab = bundle.getInt("tab")
            } else {
                __tab = 0
            }
            return DetailPdfFragmentArgs(__pdfId, __password, __tab)
        }
    }
}
