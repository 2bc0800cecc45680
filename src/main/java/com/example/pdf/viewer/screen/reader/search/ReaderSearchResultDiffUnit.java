/*
 * Tells RecyclerView's list differ how search result rows relate between an old and a new list,
 * where a row is a page Header or a SearchItem match.
 */
package com.example.pdf.viewer.screen.reader.search;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.Header;
import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.SearchItem;

/**
 * Headers are matched by page and results by their match; a header never matches a result.
 */
public final class ReaderSearchResultDiffUnit extends DiffUtil.ItemCallback<ReaderSearchResultModel> {

    @Override
    public boolean areItemsTheSame(ReaderSearchResultModel oldItem, ReaderSearchResultModel newItem) {
        // Headers keep their identity by page number alone, so a page whose count changes is
        // updated in place instead of removed and reinserted.
        if ((oldItem instanceof Header) && (newItem instanceof Header))
            return ((Header) oldItem).page == ((Header) newItem).page;
        // match is compared by reference, so a new search that builds fresh match objects turns
        // every result row into a new item, even with equal content.
        if ((oldItem instanceof SearchItem) && (newItem instanceof SearchItem))
            return ((SearchItem) oldItem).match == ((SearchItem) newItem).match;
        // Any other pairing, such as a Header against a SearchItem, counts as the same item only
        // when both are the same object.
        return newItem == oldItem;
    }

    @Override
    public boolean areContentsTheSame(ReaderSearchResultModel oldItem, ReaderSearchResultModel newItem) {
        if ((oldItem instanceof Header) && (newItem instanceof Header))
            return ((Header) oldItem).page == ((Header) newItem).page &&
                    ((Header) oldItem).count == ((Header) newItem).count;
        // The same match is redrawn only when its snippet differs; other fields are ignored.
        if ((oldItem instanceof SearchItem) && (newItem instanceof SearchItem))
            return Intrinsics.areEqual(((SearchItem) oldItem).match.context, ((SearchItem) newItem).match.context);
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
