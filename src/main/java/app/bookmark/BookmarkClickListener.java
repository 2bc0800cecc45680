/*
 * Forwards a view click to one of two static handlers on DetailBookmarkViewHolder, passing along
 * the holder and bookmark item captured at construction. The int type fixed at construction
 * decides which handler runs on every click.
 */
package app.bookmark;

import android.view.View;

import com.example.pdf.viewer.screen.detail.bookmark.adapter.DetailBookmarkViewHolder;

import pdf.bookmark.DetailBookmarkModel;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int type;
    public final DetailBookmarkViewHolder holder;
    public final DetailBookmarkModel item;

    public BookmarkClickListener(DetailBookmarkViewHolder detailBookmarkViewHolder, DetailBookmarkModel detailBookmarkModel, int type) {
        this.type = type;
        this.holder = detailBookmarkViewHolder;
        this.item = detailBookmarkModel;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 selects bindView$lambda$0, and every other value, negatives included, falls
        // through to bindView$lambda$1.
        switch (this.type) {
            case 0:
                DetailBookmarkViewHolder.bindView$lambda$0(this.holder, this.item, view);
                return;
            default:
                DetailBookmarkViewHolder.bindView$lambda$1(this.holder, this.item, view);
                return;
        }
    }
}
