/*
 * Shows bookmarked PDFs in a RecyclerView list that mixes in native ad items through
 * ListAdAdapter, diffing updates with BookmarkDiffCallback. Each created view holder gets the
 * shared BookmarkListener for its clicks. Binding runs either in full or, when a single Integer
 * payload arrives, as a targeted update of one part of the row.
 */
package com.example.pdf.viewer.screen.home.bookmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter;
import com.example.pdf.viewer.databinding.BookmarkItemBinding;
import com.example.pdf.viewer.screen.home.bookmark.adapter.viewholder.BookmarkViewHolder;

import ads.AdHelper;
import ads.AdUnitIds;

import bookmarks.BookmarkDiffCallback;

import kotlin.jvm.internal.Intrinsics;

import listener.BookmarkListener;

import java.util.List;
import java.util.Objects;

import app.bookmark2.BookmarkPdfModel;

import adconfig.RecycleAdConfig;
import adconfig.RecycleAdSpec;

public final class BookmarkAdapter extends ListAdAdapter<BookmarkPdfModel, BookmarkViewHolder> {

    private final Context context;
    private final BookmarkListener listener;

    public BookmarkAdapter(Context context, BookmarkListener listener) {
        super(new BookmarkDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecycleAdConfig getRecycleAdConfig() {
        // Builds a new config on each call, with the ad unit resolved by its key through
        // AdUnitIds.
        return new RecycleAdConfig(AdUnitIds.get("sample_pdf_native_bookmark_list_ad_unit"), 45);
    }

    /**
     * The same listener that every view holder receives.
     */
    public final BookmarkListener getListener() {
        return this.listener;
    }

    @Override
    public List<RecycleAdSpec> getRecycleAdItem(List<BookmarkPdfModel> items) {
        // Ignores items and passes only the context to AdHelper.
        return AdHelper.buildLinearItems(this.context);
    }

    @Override
    public void onBindItemViewHolder(BookmarkViewHolder bookmarkViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        // Full bind: the whole row is redrawn from the model at this position.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        bookmarkViewHolder.bindView((BookmarkPdfModel) item);
    }

    /**
     * Partial bind keyed by a single payload. A non-Integer payload or a list of none or several
     * falls back to a full bind. For example, payload 3 reloads just the thumbnail. Code 5 and
     * unknown codes change nothing.
     */
    @Override
    public void onBindItemViewHolder(BookmarkViewHolder bookmarkViewHolder, int i, List<Object> list) {
        List<Object> payloads = list;
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        Object payload = payloads.size() == 1 ? payloads.get(0) : null;
        Integer num = payload instanceof Integer ? (Integer) payload : null;
        // Covers an empty payload list, several payloads and a payload that is not an Integer.
        if (num == null) {
            onBindItemViewHolder(bookmarkViewHolder, i);
            return;
        }
        Object item = getItem(i);
        // Each code refreshes one part of the row and returns without a full bind.
        switch (num.intValue()) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(item, "item");
                bookmarkViewHolder.updateCheck((BookmarkPdfModel) item);
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(item, "item");
                bookmarkViewHolder.updateSelectMode((BookmarkPdfModel) item);
                return;
            case 2:
                Intrinsics.checkNotNullExpressionValue(item, "item");
                bookmarkViewHolder.updateAllState((BookmarkPdfModel) item);
                return;
            case 3:
                // Loads the thumbnail from the bookmark's recent PDF record and passes the
                // holder's own onImageScale as the callback through ImageScaleReference.
                bookmarkViewHolder.setThumbnail(((BookmarkPdfModel) item).bookmarkPdf.recentPdf, new ImageScaleReference(bookmarkViewHolder));
                return;
            case 4:
                Intrinsics.checkNotNullExpressionValue(item, "item");
                bookmarkViewHolder.updatePageChange((BookmarkPdfModel) item);
                return;
            case 5:
            default:
                return;
            case 6:
                Intrinsics.checkNotNullExpressionValue(item, "item");
                bookmarkViewHolder.updateTitle((BookmarkPdfModel) item);
                return;
        }
    }

    @Override
    public BookmarkViewHolder onCreateItemViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BookmarkViewHolder.Companion companion = BookmarkViewHolder.Companion;
        BookmarkListener listener = this.listener;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(parent, "viewGroup");
        Intrinsics.checkNotNullParameter(listener, "listener");
        BookmarkItemBinding inflate = BookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
        return new BookmarkViewHolder(inflate, listener);
    }
}
