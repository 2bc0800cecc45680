/*
 * Shows the tag screen's flat list of header and file rows in a RecyclerView, with list diffing
 * done by PdfTagDiffUtil. getItemViewType picks the row type from the model subtype.
 * onCreateViewHolder inflates a header layout, or a linear or grid file layout chosen by isLinear.
 * onBindViewHolder then dispatches on the holder class. The click and more-menu callbacks go only
 * to the file holders, which call them with a String.
 */
package com.example.pdf.viewer.screen.home.tag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.databinding.PdfFileGridItemBinding
import com.example.pdf.viewer.databinding.PdfFileLinearItemBinding
import com.example.pdf.viewer.databinding.TagHeaderItemBinding
import com.example.pdf.viewer.screen.home.tag.adapter.holder.PdfTagGridViewHolder
import com.example.pdf.viewer.screen.home.tag.adapter.holder.PdfTagHeaderViewHolder
import com.example.pdf.viewer.screen.home.tag.adapter.holder.PdfTagLinearViewHolder
import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel

class PdfTagAdapter(
    private val isLinear: Boolean,
    private val onItemClicked: (String) -> Unit,
    private val onMoreClicked: (String) -> Unit
) : ListAdapter<PdfTagModel, RecyclerView.ViewHolder>(PdfTagDiffUtil()) {

    companion object {
        const val TYPE_TAG_HEADER = 0
        const val TYPE_FILE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a Header is treated as a file row, and onBindViewHolder casts these
        // rows to Data.
        return if (getItem(position) is PdfTagModel.Header) TYPE_TAG_HEADER else TYPE_FILE_ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TAG_HEADER -> {
                val binding = TagHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PdfTagHeaderViewHolder(binding)
            }
            TYPE_FILE_ITEM -> {
                // isLinear is fixed at construction, so switching between list and grid layouts
                // needs a new adapter instance.
                if (isLinear) {
                    val binding = PdfFileLinearItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                    PdfTagLinearViewHolder(binding, onItemClicked, onMoreClicked)
                } else {
                    val binding = PdfFileGridItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    PdfTagGridViewHolder(binding, onItemClicked, onMoreClicked)
                }
            }
            else -> throw IllegalArgumentException("not support item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType having paired each Header with the header holder
        // and each Data with a file holder. A holder of any other class is left unbound.
        when (holder) {
            is PdfTagHeaderViewHolder -> {
                holder.build(getItem(position) as PdfTagModel.Header)
            }

            is PdfTagLinearViewHolder -> {
                holder.bindData(getItem(position) as PdfTagModel.Data)
            }
            is PdfTagGridViewHolder -> {
                holder.bindData(getItem(position) as PdfTagModel.Data)

            }
        }
    }

}
