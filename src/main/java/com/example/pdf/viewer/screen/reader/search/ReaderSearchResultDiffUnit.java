package com.example.pdf.viewer.screen.reader.search;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import searchresult.ReaderSearchResultModel;
import searchresult.ReaderSearchResultModel.Header;
import searchresult.ReaderSearchResultModel.ResultItem;

/**
 * Headers are matched by page and results by search result id; a header never matches a result.
 */
public final class ReaderSearchResultDiffUnit extends DiffUtil.ItemCallback<ReaderSearchResultModel> {

    @Override
    public boolean areItemsTheSame(ReaderSearchResultModel oldItem, ReaderSearchResultModel newItem) {
        if ((oldItem instanceof Header) && (newItem instanceof Header))
            return ((Header) oldItem).page == ((Header) newItem).page;
        if ((oldItem instanceof ResultItem) && (newItem instanceof ResultItem))
            return ((ResultItem) oldItem).searchResult.id == ((ResultItem) newItem).searchResult.id;
        // Any other pairing falls back to object identity.
        return newItem == oldItem;
    }

    @Override
    public boolean areContentsTheSame(ReaderSearchResultModel oldItem, ReaderSearchResultModel newItem) {
        // Count is compared too, so a new count for the same page redraws the header.
        if ((oldItem instanceof Header) && (newItem instanceof Header))
            return ((Header) oldItem).page == ((Header) newItem).page &&
                    ((Header) oldItem).count == ((Header) newItem).count;
        // A result with an unchanged id is redrawn only when its content text differs; other
        // fields are ignored.
        if ((oldItem instanceof ResultItem) && (newItem instanceof ResultItem))
            return Intrinsics.areEqual(((ResultItem) oldItem).searchResult.content, ((ResultItem) newItem).searchResult.content);
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
