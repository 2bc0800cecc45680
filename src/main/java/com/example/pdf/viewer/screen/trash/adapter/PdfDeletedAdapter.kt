/*
 * Shows TrashModel rows, building either grid or linear holders depending on the flag given at
 * construction. Both holder types fill their views the same way and route their more button to
 * onMoreClicked with the row's model.
 */
package com.example.pdf.viewer.screen.trash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.databinding.PdfDeletedGridItemBinding
import com.example.pdf.viewer.databinding.PdfDeletedLinearItemBinding
import com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashGridViewHolder
import com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashLinearViewHolder

/** The trash list, as grid cells or rows; the more button hands its row to [onMoreClicked]. */
class PdfDeletedAdapter(
    private val isGrid: Boolean,
    private val onMoreClicked: (TrashModel) -> Unit
) : ListAdapter<TrashModel, RecyclerView.ViewHolder>(TrashModelDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is ignored and isGrid never changes, so switching between grid and list
        // needs a new adapter.
        return if (isGrid) PdfTrashGridViewHolder(PdfDeletedGridItemBinding.inflate(inflater, parent, false), onMoreClicked)
        else PdfTrashLinearViewHolder(PdfDeletedLinearItemBinding.inflate(inflater, parent, false), onMoreClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PdfTrashGridViewHolder -> holder.bind(getItem(position))
            is PdfTrashLinearViewHolder -> holder.bind(getItem(position))
        }
    }

    private object TrashModelDiff : DiffUtil.ItemCallback<TrashModel>() {
        /**
         * Both id and tempPath must match; the same id with another temp path counts as a
         * different row.
         */
        override fun areItemsTheSame(oldItem: TrashModel, newItem: TrashModel) =
            oldItem.item.id == newItem.item.id && oldItem.item.tempPath == newItem.item.tempPath

        /**
         * TrashModel equality includes size, so a changed file size rebinds the row.
         */
        override fun areContentsTheSame(oldItem: TrashModel, newItem: TrashModel) = oldItem == newItem
    }
}
