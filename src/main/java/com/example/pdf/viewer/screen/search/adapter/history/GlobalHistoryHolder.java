/*
 * Binds one history row and turns its clicks into HistoryListener calls. build stores the item and
 * sets its text, then registers this holder as the click listener on both the clear icon and the
 * row. onClick tells the two apart by view id and reads the item saved by the last build.
 */
package com.example.pdf.viewer.screen.search.adapter.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.GlobalHistoryItemBinding;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.history.LocalHistoryItem;

public final class GlobalHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);
    private final GlobalHistoryItemBinding binding;
    /**
     * Set by build and null until the first bind; in that state a row click is ignored and a clear
     * click reports an empty string.
     */
    private LocalHistoryItem itemHistory;
    private final GlobalHistoryAdapter.HistoryListener listener;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Default sent to onHistoryClearClicked when no item or no text is bound, so the listener
        // never receives null from the clear branch.
        String s = "";
        if (view.getId() == this.binding.clearIv.getId()) {
            GlobalHistoryAdapter.HistoryListener historyListener = this.listener;
            LocalHistoryItem historyItem = this.itemHistory;
            if (historyItem != null && historyItem.txt != null) {
                s = historyItem.txt;
            }
            historyListener.onHistoryClearClicked(s);
        } else if (view.getId() == this.binding.itemView.getId() && this.itemHistory != null) {
            // Unlike the clear branch, txt is passed as it is and may be null.
            this.listener.onHistoryClicked(this.itemHistory.txt);
        }
    }

    public GlobalHistoryHolder(GlobalHistoryItemBinding globalHistoryItemBinding, GlobalHistoryAdapter.HistoryListener historyListener) {
        super(globalHistoryItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(globalHistoryItemBinding, "binding");
        Intrinsics.checkNotNullParameter(historyListener, "listener");
        this.binding = globalHistoryItemBinding;
        this.listener = historyListener;
    }

    public final void build(LocalHistoryItem historyItem) {
        Intrinsics.checkNotNullParameter(historyItem, "item");
        GlobalHistoryItemBinding globalHistoryItemBinding = this.binding;
        this.itemHistory = historyItem;
        globalHistoryItemBinding.historyTxt.setText(historyItem.txt);
        // This holder handles clicks on both the clear icon and the row.
        AppUtilsKt.setClickListeners(this, this.binding.clearIv, this.binding.itemView);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
