/*
 * Sends a click on a search-history row control to the view holder. Kind 0 calls onDeleteClicked;
 * any other kind calls onItemClicked. Both get the holder, the row's text and the clicked view.
 */
package ui.listener;

import com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchHistoryViewHolder;

/**
 * A lightweight click adapter for search-history row controls.
 */
public final class SearchHistoryClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final SearchHistoryViewHolder holder;
    public final String text;

    public SearchHistoryClickListener(SearchHistoryViewHolder holder, String text, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                SearchHistoryViewHolder.onDeleteClicked(holder, text, view);
                break;
            // Any non-zero kind lands here, not just 1.
            default:
                SearchHistoryViewHolder.onItemClicked(holder, text, view);
                break;
        }
    }
}
