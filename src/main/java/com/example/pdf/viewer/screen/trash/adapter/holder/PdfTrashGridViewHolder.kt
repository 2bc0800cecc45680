/*
 * Binds one TrashModel into a trash grid cell through showTrashModel. The holder keeps the bound
 * model so the more button can report it.
 */
package com.example.pdf.viewer.screen.trash.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.database.trash.TrashItem
import com.example.pdf.viewer.databinding.PdfDeletedGridItemBinding
import com.example.pdf.viewer.screen.trash.adapter.TrashModel
import ui.listener.ViewClickRouter

class PdfTrashGridViewHolder(
    private val binding: PdfDeletedGridItemBinding,
    private val onMoreClicked: (TrashModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var model: TrashModel? = null

    fun bind(model: TrashModel) {
        this.model = model
        showTrashModel(model, binding.name, binding.size, binding.time, binding.dayLeft, binding.thumbnail)
        binding.moreBtn.setOnClickListener(ViewClickRouter(this, model.item))
    }

    companion object {
        /** The more button of the row showing [item]. */
        @JvmStatic
        fun onMoreClick(holder: PdfTrashGridViewHolder, item: TrashItem, view: View?) {
            // Forwards only when the holder still shows an equal item, so a click tied to an item
            // this recycled holder no longer shows is dropped.
            holder.model?.takeIf { it.item == item }?.let(holder.onMoreClicked)
        }
    }
}
