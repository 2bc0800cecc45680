/*
 * Renders one search-history row. bindData writes the string into the row and installs two
 * SearchHistoryClickListener instances that differ only in their last argument, 0 on the delete
 * button and 1 on the whole row. onDeleteClicked and onItemClicked pass a bound string to the
 * delete or clickItem function given by the adapter. Each bind replaces both listeners, so a
 * recycled row reports its current text.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudSearchHistoryItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.SearchHistoryClickListener;

public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public static final SearchHistoryCompanion Companion = new SearchHistoryCompanion(null);
    private final CloudSearchHistoryItemBinding binding;
    /**
     * Adapter-supplied action for a tap on the whole row.
     */
    private final Function1<String, Unit> clickItem;
    /**
     * Adapter-supplied action for a tap on the delete button.
     */
    private final Function1<String, Unit> delete;

    @SuppressWarnings("unchecked")
    public SearchHistoryViewHolder(CloudSearchHistoryItemBinding binding, Function1<? super String, Unit> delete, Function1<? super String, Unit> clickItem) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(delete, "delete");
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        this.binding = binding;
        this.delete = (Function1<String, Unit>) delete;
        this.clickItem = (Function1<String, Unit>) clickItem;
    }

    public static final class SearchHistoryCompanion {
        private SearchHistoryCompanion() {
        }

        public SearchHistoryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Must run on every bind: the listeners capture text, and skipping it would leave a recycled
     * row reporting the previous string.
     */
    public final void bindData(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.searchText.setText(text);
        this.binding.btnDelete.setOnClickListener(new SearchHistoryClickListener(this, text, 0));
        this.binding.getRoot().setOnClickListener(new SearchHistoryClickListener(this, text, 1));
    }

    /**
     * Hands the captured string, not a position, to delete; the view argument is not used.
     */
    public static final void onDeleteClicked(SearchHistoryViewHolder holder, String text, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        holder.delete.invoke(text);
    }

    /**
     * Hands the captured string to clickItem; the view argument is not used.
     */
    public static final void onItemClicked(SearchHistoryViewHolder holder, String text, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        holder.clickItem.invoke(text);
    }
}
