/*
 * Click listener for a search history row that passes the row's text and the clicked view to a
 * static handler on ReaderSearchHistoryViewHolder, so one class serves two click targets.
 */
package searchhistory;

import android.view.View;

import com.example.pdf.viewer.screen.reader.history.ReaderSearchHistoryViewHolder;

public final class ReaderSearchHistoryClickListener implements View.OnClickListener {

    public final int kind;

    public ReaderSearchHistoryClickListener(ReaderSearchHistoryViewHolder readerSearchHistoryViewHolder, String str, final int kind) {
        this.kind = kind;
        this.viewHolder = readerSearchHistoryViewHolder;

        this.text = str;
    }

    public final ReaderSearchHistoryViewHolder viewHolder;

    public final String text;

    @Override
    public final void onClick(View view) {
        // Kind 0 calls handleDeleteClick; any other kind calls handleItemClick.
        switch(kind) {
            case 0:
                ReaderSearchHistoryViewHolder.handleDeleteClick(this.viewHolder, this.text, view);
                return;
            default:
                ReaderSearchHistoryViewHolder.handleItemClick(this.viewHolder, this.text, view);
                return;
        }

    }
}
