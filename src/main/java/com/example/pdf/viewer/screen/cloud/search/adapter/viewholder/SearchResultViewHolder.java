/*
 * Binds one cloud file search hit into a result row. bindData sets the type icon, name, a
 * date-or-folder label and formatted size, then installs a click listener that captures the bound
 * entry. A tap goes through the static onItemClicked, which unwraps the entry and invokes the
 * function given at construction. Since the listener captures item, bindData must run on each bind
 * so a recycled row reports the file it now shows.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter.viewholder;

import app.binding.AppUtilsKt;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.model.BrowserEntry;

import app.cloud2.CloudFile;

import com.example.pdf.viewer.databinding.CloudSearchResultItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.pdf.data.PdfUtilsKt;

import app.binding.PdfFiles;

/**
 * Shows one cloud search hit; a tap passes its CloudFile to clickItem.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public static final SearchResultCompanion Companion = new SearchResultCompanion(null);
    private final CloudSearchResultItemBinding binding;
    /**
     * Set once per holder and shared by every bind of it.
     */
    private final Function1<CloudFile, Unit> clickItem;

    public static final class SearchResultCompanion {
        private SearchResultCompanion() {
        }

        public SearchResultCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @SuppressWarnings("unchecked")
    public SearchResultViewHolder(CloudSearchResultItemBinding binding, Function1<? super CloudFile, Unit> clickItem) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        this.binding = binding;
        // The unchecked cast only narrows the wildcard type.
        this.clickItem = (Function1<CloudFile, Unit>) clickItem;
    }

    public final void bindData(final BrowserEntry.CloudFile item) {
        String format;
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatImageView ivFileType = this.binding.ivFileType;
        Intrinsics.checkNotNullExpressionValue(ivFileType, "binding.ivFileType");
        PdfUtilsKt.setFileIcon(ivFileType, item.cloud, false);
        this.binding.name.setText(item.cloud.getName());
        // Entries without a modification time are shown as folders
        if (item.cloud.getLastModified() == 0L) {
            // For example, lastModified 0 shows the localized folder string from resources, while
            // any nonzero value is formatted by PdfFiles.formatDate.
            format = this.binding.getRoot().getContext().getString(R.string.folder);
        } else {
            format = PdfFiles.formatDate(item.cloud.getLastModified());
        }
        Intrinsics.checkNotNullExpressionValue(format, "if (cloud.lastModified =…tModified).toTimeString()");
        // The size is formatted for every entry, so rows labeled as folders still show a size
        // string.
        String str = AppUtilsKt.formatFileSize(item.cloud.getSize());
        this.binding.time.setText(format);
        this.binding.size.setText(str);
        // Each bind replaces the previous listener with one capturing the current item.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchResultViewHolder.onItemClicked(SearchResultViewHolder.this, item, view);
            }
        });
    }

    /**
     * Takes the holder and item explicitly from the listener; the view argument is not used.
     */
    public static final void onItemClicked(SearchResultViewHolder holder, BrowserEntry.CloudFile item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_with");
        // Only the underlying CloudFile is passed on, not the BrowserEntry wrapper.
        holder.clickItem.invoke(item.cloud);
    }
}
