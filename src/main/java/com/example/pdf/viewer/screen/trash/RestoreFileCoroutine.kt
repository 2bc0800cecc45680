/*
 * Restores one trash entry through the fragment's view model, then shows a toast with either the
 * new location or a failure message.
 */
package com.example.pdf.viewer.screen.trash

import app.binding.showToast
import com.spdfreader.pdfviewer.R
import com.example.pdf.viewer.database.trash.TrashItem

suspend fun restoreFile(fragment: TrashFragment, file: TrashItem) {
    val viewModel = fragment.viewModel

    val newLocationFile: String = viewModel.restore(file)
    // An empty path from restore means failure, and the failure string is still formatted with
    // that empty path.
    val ok: Boolean = newLocationFile.isNotEmpty()
    val res: String = fragment.getString(
        if (ok) R.string.successfully_restore_file_to else R.string.file_recovery_failed
    )
    val message = String.format(res, newLocationFile)

    showToast(fragment.requireContext(), message)
}
