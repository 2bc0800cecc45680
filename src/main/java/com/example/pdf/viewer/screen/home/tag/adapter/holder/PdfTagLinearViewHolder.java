/*
 * Binds one tagged PDF entry into a list row, filling name, modified date, size and pipe-joined
 * tags from the file at data.path and loading a Glide thumbnail with a placeholder and an error
 * icon. Unlike the grid cell, the whole row root receives the item click, and the more button gets
 * its own listener. The static onThumbnailClick and onMoreClick entry points pass data.path to the
 * onItemClicked or onMoreClicked function given to the constructor.
 */
package com.example.pdf.viewer.screen.home.tag.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfFiles;
import app.binding.AppUtilsKt;
import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;
import app.tag.listener.PdfTagLinearClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.PdfFileLinearItemBinding;
import com.spdfreader.pdfviewer.R;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel.Data;

import kotlin.io.FilesKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PdfTagLinearViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final PdfFileLinearItemBinding item;
    private final Function1<String, Unit> onItemClicked;
    private final Function1<String, Unit> onMoreClicked;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private static final void handleItemClick(PdfTagLinearViewHolder holder, Data data, View view) {
        holder.onItemClicked.invoke(data.path);
    }

    private static final void handleMoreClick(PdfTagLinearViewHolder holder, Data data, View view) {
        holder.onMoreClicked.invoke(data.path);
    }

    public final void bindData(Data data) {
        // Name, date and size are read from disk on each bind; if the file is gone, lastModified()
        // and length() return 0 and the row shows the epoch-based date and a zero size.
        File file = new File(data.path);
        item.name.setText(FilesKt.getNameWithoutExtension(file));
        item.time.setText(PdfFiles.formatDate(file.lastModified()));
        item.size.setText(AppUtilsKt.formatFileSize(file.length()));
        item.tags.setText(AppUtilsKt.joinWithPipes(data.tags));
        // Requests are bound to the thumbnail view, so starting a new load into it replaces the
        // request from whatever item this recycled holder showed before.
        RequestManager requestManager = Glide.with(item.thumbnail);
        ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(requestManager, data.path, 0, 2).error(R.drawable.cloud_pdf_icon).placeholder(R.drawable.cloud_pdf_icon).transform(new RoundedBitmapTransformation(AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0.0f), -7829368, 1.0f, null))).into(item.thumbnail);
        // The whole row is the click target here; the 0 and 1 arguments are what distinguish this
        // listener from the more-button one.
        item.root.setOnClickListener(new PdfTagLinearClickListener(this, data, 0));
        item.moreBtn.setOnClickListener(new PdfTagLinearClickListener(this, data, 1));
    }

    public PdfTagLinearViewHolder(PdfFileLinearItemBinding item, Function1<? super String, Unit> onItemClicked, Function1<? super String, Unit> onMoreClicked) {
        super(item.root);
        this.item = item;
        // Narrowing the wildcard is sound because a function accepting any supertype of String
        // also accepts String.
        this.onItemClicked = (Function1) onItemClicked;
        this.onMoreClicked = (Function1) onMoreClicked;
    }

    // Entry points used by the click listener
    public static void onThumbnailClick(PdfTagLinearViewHolder this$0, Data data, View view) {
        handleItemClick(this$0, data, view);
    }

    public static void onMoreClick(PdfTagLinearViewHolder this$0, Data data, View view) {
        handleMoreClick(this$0, data, view);
    }
}
