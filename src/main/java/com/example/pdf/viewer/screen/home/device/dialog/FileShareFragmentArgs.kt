/*
 * Holds the single required path argument and converts it to and from a Bundle under the key
 * "path".
 */
package com.example.pdf.viewer.screen.home.device.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class FileShareFragmentArgs(
  val path: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("path", this.path)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FileShareFragmentArgs {
      bundle.classLoader = FileShareFragmentArgs::class.java.classLoader
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      return FileShareFragmentArgs(__path)
    }
  }
}
