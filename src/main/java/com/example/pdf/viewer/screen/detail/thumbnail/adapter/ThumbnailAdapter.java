/*
 * Shows page thumbnails in a RecyclerView with a single row layout and diffs the list with
 * ThumbnailDifUtil. The click function passed at construction is handed to every view holder, so a
 * tap on any thumbnail reaches one callback with that row's model.
 */
package com.example.pdf.viewer.screen.detail.thumbnail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.DetailThumbnailItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import thumbnail.ThumbnailModel;

public final class ThumbnailAdapter extends ListAdapter<ThumbnailModel, ThumbnailItemViewHolder> {
    /**
     * One instance shared by all holders; it receives the tapped row's model.
     */
    private final Function1<ThumbnailModel, Unit> listener;

    public ThumbnailAdapter(Function1<? super ThumbnailModel, Unit> function1) {
        super(new ThumbnailDifUtil());
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.listener = (Function1<ThumbnailModel, Unit>) function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ThumbnailItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ThumbnailItemViewHolder.Companion companion = ThumbnailItemViewHolder.Companion;
        Function1<ThumbnailModel, Unit> function1 = this.listener;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(function1, "listener");
        // attachToRoot is false because RecyclerView adds the returned row to the parent itself.
        DetailThumbnailItemBinding inflate = DetailThumbnailItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
        return new ThumbnailItemViewHolder(inflate, function1);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ThumbnailItemViewHolder thumbnailItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(thumbnailItemViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // Binding happens on every reuse of a holder, so bind has to reset all row state for the
        // new model.
        thumbnailItemViewHolder.bind((ThumbnailModel) item);
    }
}
