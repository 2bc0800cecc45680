/*
 * Shows one PDF file as a row in a RecyclerView list. bindData takes the path, name without
 * extension, modified time, length and tags from a FileHandle, fills the row's views and starts a
 * Glide page preview. A tap on the more button or anywhere on the row is routed by
 * PdfFileLinearClickListener into the static perform methods, which call the callbacks given to
 * the constructor.
 */
package com.example.pdf.viewer.screen.home.device.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.PdfFileLinearItemBinding;
import com.spdfreader.pdfviewer.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.pdf.click.PdfFileLinearClickListener;

import model.FileHandle;

import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;
import app.binding.WindowInsetsBindings;

public final class PdfFileLinearViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final PdfFileLinearItemBinding binding;
    /**
     * Gets the FileHandle itself; onItemClicked instead gets the file's absolute path as a String.
     */
    private final Function1<FileHandle, Unit> onClickMore;
    private final Function1<String, Unit> onItemClicked;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PdfFileLinearViewHolder(PdfFileLinearItemBinding binding, Function1<? super FileHandle, Unit> onClickMore, Function1<? super String, Unit> onItemClicked) {
        super(binding.root);
        this.binding = binding;
        this.onClickMore = (Function1<FileHandle, Unit>) onClickMore;
        // The wildcard callback types are cast to exact ones, and each callback is only invoked
        // with a FileHandle or a path.
        this.onItemClicked = (Function1<String, Unit>) onItemClicked;
    }

    // Entry points for the click listeners created in bindData.
    public static void performMoreClick(PdfFileLinearViewHolder holder, FileHandle data, View view) {
        bindData$handleMoreClick(holder, data, view);
    }

    public static void performItemClick(PdfFileLinearViewHolder holder, FileHandle data, View view) {
        bindData$handleItemClick(holder, data, view);
    }

    private static final void bindData$handleMoreClick(PdfFileLinearViewHolder pdfFileLinearViewHolder, FileHandle fileHandle, View view) {
        pdfFileLinearViewHolder.onClickMore.invoke(fileHandle);
    }

    private static final void bindData$handleItemClick(PdfFileLinearViewHolder pdfFileLinearViewHolder, FileHandle fileHandle, View view) {
        // The path comes from the handle the listener captured at bind time.
        pdfFileLinearViewHolder.onItemClicked.invoke(app.util.AppUtilsKt.getFileAbsolutePath(fileHandle));
    }

    private final void setDescription(long modifiedTime, long size) {
        this.binding.time.setText(PdfFiles.formatDate(modifiedTime));
        this.binding.size.setText(AppUtilsKt.formatFileSize(size));
    }

    private final void setName(String name) {
        this.binding.name.setText(name);
    }

    private final void setThumbnail(String path) {
        RequestManager requestManager = Glide.with(this.binding.thumbnail);
        // Placeholder and error use the same icon, so the row shows it while loading and again if
        // the preview cannot be made.
        RequestBuilder request = (RequestBuilder) PdfThumbnailKt.loadPageOrFirst(requestManager, path, 0, 2).error(R.drawable.cloud_pdf_icon);
        // Glide ties the load to the thumbnail view and replaces any earlier load on it, so a
        // recycled row does not show another file's page.
        RequestBuilder styledRequest = (RequestBuilder) request.placeholder(R.drawable.cloud_pdf_icon);
        ((RequestBuilder) styledRequest.transform(new RoundedBitmapTransformation(AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0.0f), -7829368, 1.0f, null))).into(this.binding.thumbnail);
    }

    public final void setTag(FileHandle data) {
        AppCompatTextView appCompatTextView = this.binding.tags;
        // Hidden state depends on an empty tag list, and the text is still set, so a reused row
        // keeps no earlier tags.
        WindowInsetsBindings.setInvisibleIf(appCompatTextView, data.tags.isEmpty());
        this.binding.tags.setText(AppUtilsKt.joinWithPipes(data.tags));
    }

    public final void bindData(final FileHandle data) {
        setThumbnail(app.util.AppUtilsKt.getFileAbsolutePath(data));
        setName(app.util.AppUtilsKt.getFileNameWithoutExtension(data));
        setDescription(app.util.AppUtilsKt.getFileLastModified(data), app.util.AppUtilsKt.getFileLength(data));
        setTag(data);
        // Unlike the grid cell, the item tap is on the whole row; both listeners are rebuilt on
        // each bind, so they always carry the current item.
        this.binding.moreBtn.setOnClickListener(new PdfFileLinearClickListener(this, data, 0));
        this.binding.root.setOnClickListener(new PdfFileLinearClickListener(this, data, 1));
    }
}
