/*
 * Feeds a RecyclerView with a flat list of comment results, turning each CommentListItem subtype
 * into a view type number and a matching holder. getItemViewType picks the number,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts the item back
 * to the subtype its holder expects. Taps reach the caller through the two lambdas, which are
 * handed only to comment and reply holders.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.databinding.CommentResultHeaderItemBinding
import com.example.pdf.viewer.databinding.CommentResultItemBinding
import com.example.pdf.viewer.databinding.CommentResultReplyItemBinding
import com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultCommentViewHolder
import com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultHeaderViewHolder
import com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultLineViewHolder
import com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultReplyViewHolder
import com.spdfreader.pdfviewer.R
import comment.CommentListItem

/**
 * clickListener goes only to comment holders, while moreListener goes to both comment and reply
 * holders and receives the tapped view along with its item. List changes are diffed by
 * ResultModelDifUtil through ListAdapter.
 */
class CMResultAdapter(private val clickListener: (CommentListItem) -> Unit,
    private val moreListener: (View, CommentListItem) -> Unit) :
    ListAdapter<CommentListItem, RecyclerView.ViewHolder>(ResultModelDifUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each number here must match getItemViewType: 1 header, 2 comment, 3 reply. Any other
        // value, including 0, gets the plain line layout.
        return when (viewType) {
            1 -> {
                val binding = CommentResultHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CMResultHeaderViewHolder(binding)
            }

            2 -> {
                val binding = CommentResultItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CMResultCommentViewHolder(binding, clickListener, moreListener)
            }

            3 -> {
                val binding = CommentResultReplyItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CMResultReplyViewHolder(binding, moreListener)
            }

            else -> {
                // The line holder takes a raw inflated view rather than a binding.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.comment_result_line_item, parent, false)
                CMResultLineViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a ReplyItem maps to 3, so onCreateViewHolder builds a CMResultReplyViewHolder
        // for it.
        return when (getItem(position)) {
            is CommentListItem.Header -> 1
            is CommentListItem.CommentItem -> 2
            is CommentListItem.ReplyItem -> 3
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds because the holder class was chosen from this same item's type. A line
        // holder matches no branch, so it is never bound to data.
        when (holder) {
            is CMResultHeaderViewHolder -> holder.build(item as CommentListItem.Header)
            is CMResultCommentViewHolder -> holder.build(item as CommentListItem.CommentItem)
            is CMResultReplyViewHolder -> holder.build(item as CommentListItem.ReplyItem)
        }
    }
}
