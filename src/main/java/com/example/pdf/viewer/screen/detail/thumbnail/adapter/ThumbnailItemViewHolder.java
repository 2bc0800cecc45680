/*
 * Holds one thumbnail row. bind shows the page number, starts a Glide load of that page's image
 * through loadPasswordPage using the model's path, password and page number, marks the row
 * selected or not, and sets a click listener on the row. A click ends in itemClick, which passes
 * the bound model to the adapter's shared function.
 */
package com.example.pdf.viewer.screen.detail.thumbnail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.databinding.DetailThumbnailItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ui.listener.ViewClickRouter;

import app.thumbnail.PdfThumbnailKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import thumbnail.ThumbnailModel;

public final class ThumbnailItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final DetailThumbnailItemBinding binding;
    /**
     * Shared with every holder from the same adapter; receives the model of the tapped row.
     */
    private final Function1<ThumbnailModel, Unit> listener;

    public ThumbnailItemViewHolder(DetailThumbnailItemBinding detailThumbnailItemBinding, Function1<? super ThumbnailModel, Unit> function1) {
        super(detailThumbnailItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(detailThumbnailItemBinding, "binding");
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.binding = detailThumbnailItemBinding;
        this.listener = (Function1<ThumbnailModel, Unit>) function1;
    }

    private static final void itemClick(ThumbnailItemViewHolder thumbnailItemViewHolder, ThumbnailModel thumbnailModel, View view) {
        Intrinsics.checkNotNullParameter(thumbnailItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(thumbnailModel, "$model");
        thumbnailItemViewHolder.listener.invoke(thumbnailModel);
    }

    // Entry point used by the click listener created in bind().
    public static void dispatchItemClick(ThumbnailItemViewHolder thumbnailItemViewHolder, ThumbnailModel thumbnailModel, View view) {
        itemClick(thumbnailItemViewHolder, thumbnailModel, view);
    }

    public final void bind(ThumbnailModel thumbnailModel) {
        Intrinsics.checkNotNullParameter(thumbnailModel, "model");
        this.binding.page.setText(String.valueOf(thumbnailModel.pageNo));
        RequestManager with = Glide.with(this.binding.thumbImage);
        Intrinsics.checkNotNullExpressionValue(with, "with(binding.thumbImage)");
        ((RequestBuilder) ((RequestBuilder) PdfThumbnailKt.loadPasswordPage(with, thumbnailModel.path, thumbnailModel.password, thumbnailModel.pageNo).error(R.drawable.cloud_pdf_icon)).placeholder(R.drawable.cloud_pdf_icon)).into(this.binding.thumbImage);
        // Selection is set on every bind so a recycled row does not keep the previous model's
        // state.
        this.binding.thumbItem.setSelected(thumbnailModel.selected);
        // Replaced on each bind so the click carries the model now shown.
        this.binding.thumbItem.setOnClickListener(new ViewClickRouter(this, thumbnailModel));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
