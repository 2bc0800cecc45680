/*
 * Feeds search-history strings into a RecyclerView. ListAdapter diffs each submitted list with
 * SearchHistoryDiffUtil, onCreateViewHolder inflates a row and hands it both callbacks, and
 * onBindViewHolder gives each row its string. The delete and clickItem functions are stored once
 * here and shared by every row the adapter creates, so each row reports the string acted on rather
 * than its position.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.CloudSearchHistoryItemBinding;
import com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchHistoryViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SearchHistoryAdapter extends ListAdapter<String, SearchHistoryViewHolder> {
    /**
     * Receives the history string of a tapped row.
     */
    private final Function1<String, Unit> clickItem;
    /**
     * Receives the history string whose delete button was tapped.
     */
    private final Function1<String, Unit> delete;

    @SuppressWarnings("unchecked")
    public SearchHistoryAdapter(Function1<? super String, Unit> delete, Function1<? super String, Unit> clickItem) {
        super(new SearchHistoryDiffUtil());
        Intrinsics.checkNotNullParameter(delete, "delete");
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        // The unchecked casts only narrow the wildcard types; the functions are still called with
        // String values.
        this.delete = (Function1<String, Unit>) delete;
        this.clickItem = (Function1<String, Unit>) clickItem;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchHistoryViewHolder.SearchHistoryCompanion searchHistoryCompanion = SearchHistoryViewHolder.Companion;
        Function1<String, Unit> delete = this.delete;
        Function1<String, Unit> clickItem = this.clickItem;
        Objects.requireNonNull(searchHistoryCompanion);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(delete, "delete");
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        // RecyclerView adds the row to parent itself, so parent is used only for layout params and
        // attachToRoot stays false.
        CloudSearchHistoryItemBinding inflate = CloudSearchHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
        return new SearchHistoryViewHolder(inflate, delete, clickItem);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted to the adapter; a null entry makes the check below
        // throw.
        String item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bindData(item);
    }
}
