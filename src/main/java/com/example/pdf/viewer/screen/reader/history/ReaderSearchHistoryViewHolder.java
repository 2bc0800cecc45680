/*
 * Binds one search history string to a row and sends the row's two clicks back to its owner.
 * bindData sets the text and installs new listeners on the clear icon and on the whole row, each
 * built with the current text. The static handle methods take a holder and a text and pass that
 * text to the holder's clickItem or delete callback. Because both listeners are replaced on every
 * bind, a recycled holder does not keep the listeners from its previous row.
 */
package com.example.pdf.viewer.screen.reader.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.PdfViewSearchHistoryItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import searchhistory.ReaderSearchHistoryClickListener;

public final class ReaderSearchHistoryViewHolder
        extends RecyclerView.ViewHolder {

    public static final HistoryViewHolderCompanion Companion =
            new HistoryViewHolderCompanion();

    private final PdfViewSearchHistoryItemBinding binding;
    private final Function1<String, Unit> delete;
    private final Function1<String, Unit> clickItem;

    public ReaderSearchHistoryViewHolder(
            PdfViewSearchHistoryItemBinding binding,
            Function1<? super String, Unit> delete,
            Function1<? super String, Unit> clickItem
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.delete = (Function1<String, Unit>) delete;
        this.clickItem = (Function1<String, Unit>) clickItem;
    }

    public final void bindData(final String text) {

        binding.historyTxt.setText(text);

        // Each listener captures this bind's text, so a reused row reports the string it currently
        // shows.
        binding.clearIv.setOnClickListener(
                new ReaderSearchHistoryClickListener(this, text, 0)
        );

        binding.getRoot().setOnClickListener(
                new ReaderSearchHistoryClickListener(this, text, 1)
        );
    }

    /**
     * Static so a separate listener object can call it with the holder; the clicked View is not
     * used.
     */
    public static final void handleItemClick(
            ReaderSearchHistoryViewHolder holder,
            String text,
            View view
    ) {
        holder.clickItem.invoke(text);
    }

    /**
     * Same shape as handleItemClick, but the text goes to the delete callback.
     */
    public static final void handleDeleteClick(
            ReaderSearchHistoryViewHolder holder,
            String text,
            View view
    ) {
        holder.delete.invoke(text);
    }

    public static final class HistoryViewHolderCompanion { 
        private HistoryViewHolderCompanion() {}
    }
}
