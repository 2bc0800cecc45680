/*
 * Binds one file row in the search results: the file name, its last-modified text and a rounded
 * PDF thumbnail, plus a click that hands the file to a listener. build sets the click handler
 * first and then fills the views from the same File, so each bind replaces the previous row's
 * handler and image request. The listener is given once when the holder is created and is used for
 * every file this holder shows.
 */
package com.example.pdf.viewer.screen.local.search.adapter.result;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.LocalResultSearchItemBinding;
import com.spdfreader.pdfviewer.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pdf.result.DocumentResult;

import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;

/*
 * @desc: Local result holder.
 */
public final class LocalResultHolder extends RecyclerView.ViewHolder {

    private final LocalResultSearchItemBinding binding;
    private final Function1<File, Unit> listener;

    /**
     * View fill.
     */
    private final ViewTarget<ImageView, Drawable> initViews(File file) {
        LocalResultSearchItemBinding binding = this.binding;

        binding.title.setText(file.getName());
        binding.author.setText(PdfFiles.formatLastModified(file));

        RequestManager manager = Glide.with(binding.image);
        String path = file.getPath();
        // Requests a page thumbnail, showing the PDF icon while it loads and if it fails. The
        // casts restore the builder type that the chained option calls return.
        BaseRequestOptions request = (RequestBuilder) ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(manager, path, 0, 2)
                .placeholder(R.drawable.cloud_pdf_icon))
                .error(R.drawable.cloud_pdf_icon);
        // Packed ARGB color int used for the thumbnail border.
        int borderColor = -7829368;
        float borderWidth = 1.0F;
        // Glide's into replaces any earlier request on the same ImageView, so a recycled row does
        // not show the previous file's thumbnail.
        return ((RequestBuilder<Drawable>) request.transform(new RoundedBitmapTransformation(
                AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0f), borderColor, borderWidth, null)))
                .into(binding.image);
    }

    /**
     * Item click callback.
     *
     * @param holder Holder.
     * @param item   Item data.
     */
    public static void onItemClick(LocalResultHolder holder, File item, View view) {
        // Only the file is passed on; the tapped view is ignored.
        holder.listener.invoke(item);
    }

    private final void initOnCLick(File file) {
        // The lambda captures this bind's file, so a recycled holder reports the file it shows
        // now.
        binding.itemView.setOnClickListener(view -> onItemClick(this, file, view));
    }

    public final void build(DocumentResult.FileResult itemLocal) {
        initOnCLick(itemLocal.file);
        initViews(itemLocal.file);
    }

    @SuppressWarnings("WeakerAccess")
    public static final class LocalResultHolderCompanion {
    }

    public LocalResultHolder(LocalResultSearchItemBinding binding,
                      Function1<? super File, Unit> listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Unchecked cast to the field type; only File values are ever passed to it, through
        // onItemClick.
        this.listener = (Function1<File, Unit>) listener;
    }

    public static final LocalResultHolderCompanion Companion = new LocalResultHolderCompanion();
}
