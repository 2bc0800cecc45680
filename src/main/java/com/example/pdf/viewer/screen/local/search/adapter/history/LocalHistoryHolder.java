/*
 * Binds one search-history row and turns taps into listener calls. build stores the item and makes
 * this holder the click handler for both the clear icon and the row. onClick tells the two apart
 * by view id and reads the item stored by the latest build, so a tap before any bind has no item
 * to report.
 */
package com.example.pdf.viewer.screen.local.search.adapter.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;

import com.example.pdf.viewer.databinding.LocalHistoryItemBinding;

import app.history.LocalHistoryItem;

/*
 * @desc: History holder.
 */
public final class LocalHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final LocalHistoryItemBinding binding;
    private final LocalHistoryAdapter.HistoryClickListener listener;
    /**
     * Null until the first build; onClick checks for that.
     */
    private LocalHistoryItem itemHistory;

    public final void build(LocalHistoryItem item) {
        binding.historyTxt.setText(item.txt);
        this.itemHistory = item;

        // The holder itself handles the clicks, so the item is read at tap time rather than
        // captured here.
        AppUtilsKt.setClickListeners(this, binding.clearIv, binding.itemView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == binding.clearIv.getId()) {
            // A clear tap always reaches the listener, falling back to an empty string when there
            // is no item or text.
            listener.onHistoryClearClicked(itemHistory == null || itemHistory.txt == null ? "" : itemHistory.txt);
        } else if (id == binding.itemView.getId()) {
            // A row tap before any bind is dropped rather than passed on.
            if (itemHistory != null) {
                listener.onHistoryClicked(itemHistory.txt);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class LocalHistoryHolderCompanion {
    }

    public LocalHistoryHolder(LocalHistoryItemBinding binding, LocalHistoryAdapter.HistoryClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public static final LocalHistoryHolderCompanion Companion = new LocalHistoryHolderCompanion();
}
