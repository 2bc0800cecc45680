/*
 * Binds one browser item into a grid cell and handles taps on its preview image. buildGrid fills
 * the name and description, shows a folder icon for headers and directories or a PDF thumbnail
 * otherwise, then attaches a click listener. A tap reaches onGridItemClicked, which asks the
 * shared view model to go back or open a folder, or passes a plain file to the adapter's callback.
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
import com.example.pdf.viewer.databinding.LocalGridItemBinding;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserViewModel;
import com.spdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public static final GridItemViewHolderCompanion Companion = new GridItemViewHolderCompanion(null);
    private final Function1<File, Unit> callBack;
    private final LocalGridItemBinding binding;
    private final LocalBrowserViewModel viewModel;

    /**
     * The header check comes before the directory check, so a header row always navigates back
     * even if its file is a folder; only a non-header file that is not a directory reaches the
     * callback.
     */
    private static final void onGridItemClicked(BrowserItem browserItem, GridItemViewHolder this$0, File file, View view) {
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

    public final void buildGrid(BrowserItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        LocalGridItemBinding gridBinding = this.binding;
        File itemFile = item.itemFile;
        // A header row shows the dots string as its name and its absolute path as the description,
        // while an ordinary row shows the file name and its formatted modification time.
        gridBinding.nameTxt.setText(!item.isHeader ? itemFile.getName() : gridBinding.getRoot().getResources().getString(R.string.dots));
        gridBinding.desTxt.setText(!item.isHeader ? PdfFiles.formatLastModified(itemFile) : itemFile.getAbsolutePath());
        if (item.isHeader || itemFile.isDirectory()) {
            // Clearing first cancels any thumbnail load still pending from an earlier bind of this
            // recycled view, so it cannot overwrite the folder icon when it completes.
            Glide.with(gridBinding.previewImg).clear(gridBinding.previewImg);
            gridBinding.previewImg.setImageResource(R.drawable.local_folder_grid_icon);
        } else {
            RequestManager requestManager = Glide.with(gridBinding.previewImg);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(previewImg)");
            String path = itemFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "itemFile.path");
            ((RequestBuilder) ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(requestManager, path, 0, 2).placeholder(R.drawable.cloud_pdf_icon)).error(R.drawable.cloud_pdf_icon)).into(gridBinding.previewImg);
        }
        // Only the preview image gets the listener here, so taps elsewhere in the grid cell are
        // not routed through this holder.
        gridBinding.previewImg.setOnClickListener(new ItemClickListener(item, this, itemFile));
    }

    // Invoked from the item's click listener.
    public static void onItemClick(BrowserItem item, GridItemViewHolder holder, File file, View view) {
        onGridItemClicked(item, holder, file, view);
    }

    public static final class GridItemViewHolderCompanion {
        public GridItemViewHolderCompanion(DefaultConstructorMarker marker) {
        }
    }

    public GridItemViewHolder(LocalGridItemBinding binding, LocalBrowserViewModel viewModel, Function1<? super File, Unit> callBack) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.binding = binding;
        this.viewModel = viewModel;
        // Narrowing a consumer of any supertype of File to a consumer of File is sound, because
        // such a function accepts every File.
        this.callBack = (Function1<File, Unit>) callBack;
    }
}
