/*
 * Feeds DetailBookmarkModel lists to DetailBookmarkViewHolder rows, passes one shared listener to
 * every holder, and lets DIFF decide which rows changed.
 */
package com.example.pdf.viewer.screen.detail.bookmark.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.bookmark.OnDetailBookmarkItemListener
import com.example.pdf.viewer.databinding.DetailBookmarkItemBinding
import pdf.bookmark.DetailBookmarkModel

/** Rows of bookmarked pages; a row tap opens its page, its delete button removes the bookmark. */
class DetailBookmarkAdapter(
    private val listener: OnDetailBookmarkItemListener
) : ListAdapter<DetailBookmarkModel, DetailBookmarkViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailBookmarkViewHolder =
        DetailBookmarkViewHolder(
            DetailBookmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: DetailBookmarkViewHolder, position: Int) {
        // Each bind replaces the row's click targets, so a recycled holder reports the bookmark it
        // shows now.
        holder.bindView(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DetailBookmarkModel>() {
            // A row is the same bookmark when both pdfId and pageNo match. A changed preview text
            // on the same page therefore rebinds that row in place instead of removing and
            // inserting it.
            override fun areItemsTheSame(oldItem: DetailBookmarkModel, newItem: DetailBookmarkModel) =
                oldItem.pdfId == newItem.pdfId && oldItem.pageNo == newItem.pageNo

            override fun areContentsTheSame(oldItem: DetailBookmarkModel, newItem: DetailBookmarkModel) =
                oldItem == newItem
        }
    }
}
