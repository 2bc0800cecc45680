/*
 * Binds one DetailBookmarkModel into a bookmark row: the page label, the text preview and a
 * thumbnail of that page, loaded through Glide with the PDF's path and password. Each bind
 * attaches new BookmarkClickListener instances to the row and to the delete button. The two static
 * methods forward a click with the bound item to the listener's onClickListener or
 * onDeleteListener.
 */
package com.example.pdf.viewer.screen.detail.bookmark.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.pdf.viewer.databinding.DetailBookmarkItemBinding;
import com.spdfreader.pdfviewer.R;

import app.bookmark.BookmarkClickListener;
import app.bookmark.OnDetailBookmarkItemListener;
import app.thumbnail.PdfThumbnailKt;
import pdf.bookmark.DetailBookmarkModel;

/**
 * One bookmarked page: its number, its text preview and its page image. The row opens the page
 * and the delete button removes the bookmark.
 */
public final class DetailBookmarkViewHolder extends RecyclerView.ViewHolder {
    private final DetailBookmarkItemBinding binding;
    private final OnDetailBookmarkItemListener listener;

    public DetailBookmarkViewHolder(DetailBookmarkItemBinding binding, OnDetailBookmarkItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public static void bindView$lambda$0(DetailBookmarkViewHolder holder, DetailBookmarkModel item, View view) {
        holder.listener.onClickListener.invoke(item);
    }

    public static void bindView$lambda$1(DetailBookmarkViewHolder holder, DetailBookmarkModel item, View view) {
        holder.listener.onDeleteListener.invoke(item);
    }

    public final void bindView(DetailBookmarkModel item) {
        // The page number is formatted into the page_d string as text, exactly as stored in the
        // model.
        binding.title.setText(binding.getRoot().getContext().getString(R.string.page_d, String.valueOf(item.pageNo)));
        binding.subtitle.setText(item.script);
        // Placeholder and error both show the PDF icon, so a row whose page fails to render still
        // shows an image rather than an empty or recycled one.
        PdfThumbnailKt.loadPasswordPage(Glide.with(binding.thumbImage), item.path, item.password, item.pageNo)
                .placeholder(R.drawable.cloud_pdf_icon)
                .error(R.drawable.cloud_pdf_icon)
                .into(binding.thumbImage);
        // Replaced on every bind, so a recycled row reports the page it shows now.
        binding.getRoot().setOnClickListener(new BookmarkClickListener(this, item, 0));
        binding.deleteBtn.setOnClickListener(new BookmarkClickListener(this, item, 1));
    }
}
