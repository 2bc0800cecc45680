/*
 * Shows a list of search history strings in a RecyclerView and diffs each submitted list with
 * SearchHistoryDiffUtil. Each row created here gets the two callbacks passed to the constructor,
 * so every row reports deletes and taps to the same two functions.
 */
package com.example.pdf.viewer.screen.reader.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.PdfViewSearchHistoryItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReaderSearchHistoryAdapter
        extends ListAdapter<String, ReaderSearchHistoryViewHolder> {

    private final Function1<String, Unit> delete;
    private final Function1<String, Unit> clickItem;

    public ReaderSearchHistoryAdapter(
            Function1<? super String, Unit> delete,
            Function1<? super String, Unit> clickItem
    ) {
        super(new SearchHistoryDiffUtil());
        // The casts narrow the wildcard types; the stored functions are only handed a row's String
        // text, which any function accepting a String supertype can take.
        this.delete = (Function1<String, Unit>) delete;
        this.clickItem = (Function1<String, Unit>) clickItem;
    }

    @Override
    public ReaderSearchHistoryViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so its layout params apply to the inflated root.
        PdfViewSearchHistoryItemBinding binding = PdfViewSearchHistoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ReaderSearchHistoryViewHolder(
                binding,
                delete,
                clickItem
        );
    }

    @Override
    public void onBindViewHolder(
            ReaderSearchHistoryViewHolder holder,
            int position
    ) {
        holder.bindData(getItem(position));
    }
}
