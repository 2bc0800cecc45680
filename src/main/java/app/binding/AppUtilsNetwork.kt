@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.binding

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.spdfreader.pdfviewer.R

/** Runs action when the device is online; otherwise says so in a snackbar on view. */
fun runWhenConnected(context: Context, view: View, action: () -> Unit) {
    if (context.isNetworkConnected()) {
        action()
    } else {
        Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show()
    }
}
