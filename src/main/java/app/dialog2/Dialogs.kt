package app.dialog2

import android.content.Context
import com.spdfreader.pdfviewer.R

/** The shared confirm prompt: onConfirm runs when OK is pressed; cancelText defaults to "cancel". */
@JvmOverloads
fun Context.showConfirmDialog(
    title: String,
    message: String? = null,
    cancelText: String? = null,
    okText: String? = null,
    onConfirm: () -> Unit
) {
    val dialog = ConfirmDialog(this, title, message, cancelText ?: getString(R.string.cancel), okText)
    dialog.onConfirm = onConfirm
    dialog.show()
}

/** The shared rename prompt: listener gets the new name (trimmed, non-empty, not oldName). */
fun showRenameDialog(context: Context, oldName: String, listener: (String) -> Unit) {
    val dialog = RenameDialog(context, oldName)
    dialog.renameListener = listener
    dialog.show()
}
