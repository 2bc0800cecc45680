/*
 * Binds one tagged PDF entry into a grid cell. bindData reads the file at data.path for its name
 * without extension, last-modified time and size, shows the tags joined with pipes, and starts a
 * Glide thumbnail load with a placeholder and an error icon. It then attaches two click listeners,
 * on the thumbnail and on the more button. The static onThumbnailClick and onMoreClick entry
 * points pass data.path to the onItemClicked or onMoreClicked function given to the constructor.
 */
package com.example.pdf.viewer.screen.home.tag.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfFiles;
import app.binding.AppUtilsKt;
import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;
import app.tag.listener.PdfTagGridClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.PdfFileGridItemBinding;
import com.spdfreader.pdfviewer.R;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel.Data;

import kotlin.io.FilesKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PdfTagGridViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Generated view binding for the grid item; its root becomes this holder's itemView.
     */
    private final PdfFileGridItemBinding item;
    private final Function1<String, Unit> onItemClicked;
    private final Function1<String, Unit> onMoreClicked;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private static final void handleItemClick(PdfTagGridViewHolder holder, Data data, View view) {
        holder.onItemClicked.invoke(data.path);
    }

    private static final void handleMoreClick(PdfTagGridViewHolder holder, Data data, View view) {
        holder.onMoreClicked.invoke(data.path);
    }

    public final void bindData(Data data) {
        // Only the path is stored in Data, so name, date and size come from the file system; for a
        // missing file File.lastModified() and length() both return 0, so the cell shows the
        // epoch-based date and a size of 0.
        File file = new File(data.path);
        item.name.setText(FilesKt.getNameWithoutExtension(file));
        item.time.setText(PdfFiles.formatDate(file.lastModified()));
        item.size.setText(AppUtilsKt.formatFileSize(file.length()));
        item.tags.setText(AppUtilsKt.joinWithPipes(data.tags));
        // Glide.with(view) ties the request to the view's lifecycle, and into() on the same
        // ImageView replaces any load left over from the item this recycled holder showed before.
        RequestManager requestManager = Glide.with(item.thumbnail);
        ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(requestManager, data.path, 0, 2).error(R.drawable.cloud_pdf_icon).placeholder(R.drawable.cloud_pdf_icon).transform(new RoundedBitmapTransformation(AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0.0f), -7829368, 1.0f, null))).into(item.thumbnail);
        // Listeners are recreated on every bind so they capture the current Data, not the one from
        // an earlier position; the last argument is 0 here and 1 for the more button, the only
        // difference between the two.
        item.thumbnail.setOnClickListener(new PdfTagGridClickListener(this, data, 0));
        item.moreBtn.setOnClickListener(new PdfTagGridClickListener(this, data, 1));
    }

    public PdfTagGridViewHolder(PdfFileGridItemBinding item, Function1<? super String, Unit> onItemClicked, Function1<? super String, Unit> onMoreClicked) {
        super(item.getRoot());
        this.item = item;
        // Narrowing the wildcard is sound because a function that accepts any supertype of String
        // also accepts String.
        this.onItemClicked = (Function1) onItemClicked;
        this.onMoreClicked = (Function1) onMoreClicked;
    }

    // Entry points used by the click listener
    public static void onThumbnailClick(PdfTagGridViewHolder this$0, Data data, View view) {
        handleItemClick(this$0, data, view);
    }

    public static void onMoreClick(PdfTagGridViewHolder this$0, Data data, View view) {
        handleMoreClick(this$0, data, view);
    }
}
