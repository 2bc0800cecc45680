/*
 * Binds one browser item into a list row and handles taps on the whole row. buildList fills the
 * name and description, substitutes the root directory when the item has no file, shows a folder
 * icon for headers and directories or a PDF thumbnail otherwise, then attaches a click listener. A
 * tap reaches onListItemClicked, which uses the shared view model to step back or open a folder,
 * or hands a plain file to the callback from the adapter.
 */
package com.example.pdf.viewer.screen.local.browser.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfFiles;
import app.browser.click.ItemClickListener;
import app.browser.model2.BrowserItem;
import app.thumbnail.PdfThumbnailKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.databinding.LocalLinearItemBinding;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserViewModel;
import com.spdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public static final LinearItemViewHolderCompanion Companion = new LinearItemViewHolderCompanion(null);
    private final Function1<File, Unit> callBack;
    private final LocalLinearItemBinding binding;
    private final LocalBrowserViewModel viewModel;

    /**
     * Headers are checked before directories, so a header always triggers backFolder even when its
     * file is a folder; only a non-header, non-directory file is passed to the callback.
     */
    private static final void onListItemClicked(BrowserItem browserItem, LinearItemViewHolder this$0, File file, View view) {
        Intrinsics.checkNotNullParameter(browserItem, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(file, "$itemFile");
        if (browserItem.isHeader) {
            this$0.viewModel.backFolder();
        } else if (file.isDirectory()) {
            this$0.viewModel.loadFolder(file);
        } else {
            this$0.callBack.invoke(file);
        }
    }

    public final void buildList(BrowserItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        LocalLinearItemBinding listBinding = getBinding();
        File itemFile = item.itemFile;
        // Falling back to the root directory keeps the name, path and directory lookups below from
        // dereferencing null.
        if (itemFile == null) {
            itemFile = new File("/");
        }
        // For a header the name is the dots string and the description is the absolute path; for
        // other rows they are the file name and its formatted modification time.
        listBinding.nameTxt.setText(!item.isHeader ? itemFile.getName() : getBinding().getRoot().getResources().getString(R.string.dots));
        listBinding.desTxt.setText(!item.isHeader ? PdfFiles.formatLastModified(itemFile) : itemFile.getAbsolutePath());
        if (item.isHeader || itemFile.isDirectory()) {
            // Clearing cancels any thumbnail request left from a previous bind of this recycled
            // row, so a late result cannot replace the folder icon.
            Glide.with(listBinding.previewImg).clear(listBinding.previewImg);
            listBinding.previewImg.setImageResource(R.drawable.local_folder_grid_icon);
        } else {
            RequestManager requestManager = Glide.with(listBinding.previewImg);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(previewImg)");
            String path = itemFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "itemFile.path");
            ((RequestBuilder) ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(requestManager, path, 0, 2).placeholder(R.drawable.cloud_pdf_icon)).error(R.drawable.cloud_pdf_icon)).into(listBinding.previewImg);
        }
        // Unlike the grid cell, the listener goes on the binding's root view, so a tap anywhere in
        // the row is handled.
        getBinding().getRoot().setOnClickListener(new ItemClickListener(item, this, itemFile));
    }

    // Invoked from the item's click listener.
    public static void onItemClick(BrowserItem item, LinearItemViewHolder holder, File file, View view) {
        onListItemClicked(item, holder, file, view);
    }

    public final LocalLinearItemBinding getBinding() {
        return this.binding;
    }

    public static final class LinearItemViewHolderCompanion {
        public LinearItemViewHolderCompanion(DefaultConstructorMarker marker) {
        }
    }

    public LinearItemViewHolder(LocalLinearItemBinding binding, LocalBrowserViewModel viewModel, Function1<? super File, Unit> callBack) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.binding = binding;
        this.viewModel = viewModel;
        // The cast is sound because a function accepting any supertype of File accepts every File.
        this.callBack = (Function1<File, Unit>) callBack;
    }
}
