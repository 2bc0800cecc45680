/*
 * Shows a flat list of search models as two kinds of row: page headers and individual hits.
 * ReaderSearchResultDiffUnit diffs list updates. getItemViewType turns each model into a view
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item to
 * the model its holder expects. Only hit rows receive the click listener.
 */
package com.example.pdf.viewer.screen.reader.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.databinding.PdfViewSearchHeaderBinding
import com.example.pdf.viewer.databinding.PdfViewSearchItemBinding

class ReaderSearchResultAdapter(private val listener: (ReaderSearchResultModel.SearchItem) -> Unit) : ListAdapter<ReaderSearchResultModel, RecyclerView.ViewHolder>(
    ReaderSearchResultDiffUnit()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a page header, anything else a search hit
        return if (viewType == 1) {
            // The inflated view is not attached to the parent here, because RecyclerView adds row
            // views itself.
            val itemBinding =
                PdfViewSearchHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ReaderSearchHeaderViewHolder(itemBinding)
        } else {
            val itemBinding =
                PdfViewSearchItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ReaderSearchResultViewHolder(itemBinding, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This must match the check in onCreateViewHolder, or a header would get a hit holder.
        return if (getItem(position) is ReaderSearchResultModel.Header)
            1
        else
            2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides the cast, and getItemViewType has already paired it with the
        // model type. If the two disagreed, the cast would throw ClassCastException.
        if (holder is ReaderSearchHeaderViewHolder) {
            holder.bind(getItem(position) as ReaderSearchResultModel.Header)
        } else if (holder is ReaderSearchResultViewHolder) {
            holder.bind(getItem(position) as ReaderSearchResultModel.SearchItem)
        }
    }

}
