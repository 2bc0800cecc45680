/*
 * Lists cloud search results in a RecyclerView and lets ListAdapter diff submitted lists with
 * SearchResultDiffUtil. getItemViewType maps each entry subtype to one of three numbers.
 * onCreateViewHolder turns that number into a result row, a loading row or a load-more error row.
 * The tryAgain and clickItem callbacks are handed to the matching holders, so clicks and retries
 * go back to the owner of the adapter.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cloud2.CloudFile
import com.example.pdf.viewer.databinding.CloudLoadMoreErrorItemBinding
import com.example.pdf.viewer.databinding.CloudLoadingItemBinding
import com.example.pdf.viewer.databinding.CloudSearchResultItemBinding
import app.browser.model.BrowserEntry
import com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.LoadMoreErrorViewHolder
import com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.LoadingViewHolder
import com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchResultViewHolder

class SearchResultAdapter(
    private val tryAgain: () -> Unit,
    private val clickItem: (CloudFile) -> Unit
) :
    ListAdapter<BrowserEntry, RecyclerView.ViewHolder>(SearchResultDiffUtil()) {
    /**
     * These cases must stay in step with getItemViewType. For example, a HomeEntry gives type 2,
     * which builds a LoadingViewHolder. Each binding is inflated with attachToParent set to false
     * because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                SearchResultViewHolder(
                    CloudSearchResultItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    clickItem
                )
            }
            2 -> {
                LoadingViewHolder(
                    CloudLoadingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                // Only this holder receives tryAgain, so a retry can start only from an error row.
                LoadMoreErrorViewHolder(
                    CloudLoadMoreErrorItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    tryAgain
                )
            }
            else -> {
                // This branch is reached only if getItemViewType returns a number other than 1, 2
                // or 3.
                error("can't handle view holder type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A BrowserEntry subtype not mapped here fails fast through error().
        return when (getItem(position)) {
            is BrowserEntry.CloudFile, is BrowserEntry.ParentItem -> 1
            is BrowserEntry.HomeEntry -> 2
            is BrowserEntry.FavoritesEntry -> 3
            else -> error("no support type")
        }
    }

    /**
     * Only result rows get per-position data, because the loading and error rows show fixed
     * content. A ParentItem also uses the type-1 holder, but it fails the CloudFile check, so
     * bindData is not called for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchResultViewHolder -> {
                val entry = getItem(position)
                if (entry is BrowserEntry.CloudFile) {
                    holder.bindData(entry)
                }
            }
        }
    }
}
