/*
 * Shows a mixed list of search rows in one RecyclerView: headers, results, a show-more row and a
 * loading row. getItemViewType tags each Result subclass with an integer code. onCreateViewHolder
 * turns that code into a holder inflated from its own binding, and onBindViewHolder casts the item
 * back to the subclass that matches the holder. The casts hold only while the code-to-holder
 * mapping in the two when blocks stays in step. ListAdapter diffs each submitted list with
 * GlobalResultDiff, so rows change by submitting a new list.
 */
package com.example.pdf.viewer.screen.search.adapter.result

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.pdf.viewer.databinding.GlobalLoadingItemBinding
import com.example.pdf.viewer.databinding.GlobalResultItemBinding
import com.example.pdf.viewer.databinding.GlobalSearchHeaderItemBinding
import com.example.pdf.viewer.databinding.GlobalShowMoreItemBinding
import app.result.Result
import com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalHeaderHolder
import com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalLoadingHolder
import com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalResultHolder
import com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalShowMoreHolder

import listener.ResultListener

/**
 * The listener goes only to the result and show-more holders; header and loading rows get none.
 */
class GlobalResultAdapter(
    val listener: ResultListener
) : ListAdapter<Result, RecyclerView.ViewHolder>(GlobalResultDiff()) {

    /**
     * Dispatches on the holder's class, not the view type, and relies on RecyclerView giving each
     * position a holder built for that position's view type; a mismatch would fail the cast with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Header rows bind only the auth field of HeaderResult, not the whole item.
        when (holder) {
            is GlobalResultHolder -> holder.build(item as Result.GlobalResult)
            is GlobalHeaderHolder -> holder.build((item as Result.HeaderResult).auth)
            is GlobalShowMoreHolder -> holder.build(item as Result.ShowMoreResult)
            is GlobalLoadingHolder -> holder.build(item as Result.LoadingResult)
            else -> throw IllegalStateException("not support view type")
        }
    }

    // View types: 1001 header, 1002 result, 1003 show more, 1004 loading
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1001 -> {
                val bind = GlobalSearchHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GlobalHeaderHolder(bind)
            }
            1003 -> {
                val bind = GlobalShowMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GlobalShowMoreHolder(bind, listener)
            }
            1004 -> {
                val bind = GlobalLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GlobalLoadingHolder(bind)
            }
            else -> {
                // Code 1002 lands in this fallback, and so would any unknown code, so every
                // unmatched view type gets a result row.
                val bind = GlobalResultItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GlobalResultHolder(bind, listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A new Result subclass needs a code here and a branch in
        // onCreateViewHolder, or this throws.
        return when (getItem(position)) {
            is Result.GlobalResult -> 1002
            is Result.HeaderResult -> 1001
            is Result.ShowMoreResult -> 1003
            is Result.LoadingResult -> 1004
            else -> throw IllegalStateException("not support type")
        }
    }
}
