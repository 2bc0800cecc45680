/*
 * Shows search results as a RecyclerView list that mixes header rows and file rows, choosing the
 * row type by whether each item is a DocumentResult.Header. getItemViewType tags each item as 1 or
 * 2. onCreateViewHolder inflates the matching binding for that tag. onBindViewHolder casts the
 * item to the type its holder expects. Only the file-row holders receive the click listener, and
 * ResultDiff drives list diffing.
 */
package com.example.pdf.viewer.screen.local.search.adapter.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.databinding.LocalHeaderSearchItemBinding
import com.example.pdf.viewer.databinding.LocalResultSearchItemBinding
import pdf.result.DocumentResult
import java.io.File

class ResultAdapter(
    val listener: (File) -> Unit
) : ListAdapter<DocumentResult, RecyclerView.ViewHolder>(ResultDiff()) {

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a Header maps to 2, and onBindViewHolder later casts it to
        // FileResult.
        return if (getItem(position) is DocumentResult.Header) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> LocalHeaderHolder(
                LocalHeaderSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> LocalResultHolder(
                LocalResultSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocalHeaderHolder -> holder.build(getItem(position) as DocumentResult.Header)
            is LocalResultHolder -> holder.build(getItem(position) as DocumentResult.FileResult)
            else -> throw IllegalStateException("not support view type")
        }
    }

}
