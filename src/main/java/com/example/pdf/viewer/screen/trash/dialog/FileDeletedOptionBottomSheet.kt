/*
 * Shows one trash file in a bottom sheet that opens expanded, filling its views with the same
 * showTrashModel helper the trash rows use. It hands the file's TrashItem to the restore or delete
 * callback.
 */
package com.example.pdf.viewer.screen.trash.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.example.pdf.viewer.database.trash.TrashItem
import com.example.pdf.viewer.databinding.FileDeletedOptionLayoutBinding
import com.example.pdf.viewer.screen.trash.adapter.TrashModel
import com.example.pdf.viewer.screen.trash.adapter.holder.showTrashModel
import com.example.pdf.viewer.ui.FullBottomSheetDialog

/** Options for one file in the trash: restore it or delete it for good (each asks again first). */
class FileDeletedOptionBottomSheet(
    context: Context,
    private val file: TrashModel,
    private val onDeleteClicked: (TrashItem) -> Unit,
    private val onRestoreClicked: (TrashItem) -> Unit
) : FullBottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, because setContentView places the root.
        val binding = FileDeletedOptionLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        showTrashModel(file, binding.nameFileTxt, binding.sizeTxt, binding.dateTxt, binding.dayLeft, binding.thumbImage)
        binding.restoreBtn.setOnClickListener {
            // The sheet is dismissed before the callback runs, so anything the callback shows
            // opens while this sheet is already closing.
            dismiss()
            onRestoreClicked(file.item)
        }
        binding.deleteBtn.setOnClickListener {
            dismiss()
            onDeleteClicked(file.item)
        }
    }
}
