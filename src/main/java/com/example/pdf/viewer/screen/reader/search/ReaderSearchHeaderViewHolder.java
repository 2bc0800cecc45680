/*
 * Fills a page header row in the search results list with the page label and the number of matches
 * on that page.
 */
package com.example.pdf.viewer.screen.reader.search;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.PdfViewSearchHeaderBinding;
import com.spdfreader.pdfviewer.R;

import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.Header;

public final class ReaderSearchHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final HeaderViewHolderCompanion Companion =
            new HeaderViewHolderCompanion();

    private final PdfViewSearchHeaderBinding binding;

    public ReaderSearchHeaderViewHolder(
            PdfViewSearchHeaderBinding binding
    ) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Both views are set on every bind, so a reused header row never keeps an earlier page or
     * count.
     */
    public final void bind(Header header) {
        // Page title comes from a formatted string resource, numbering pages from 1.
        binding.title.setText(
                binding.getRoot().getContext()
                        .getString(R.string.page, header.page + 1)
        );

        // String.valueOf writes the int as plain digits without locale grouping, so a count of
        // 1200 shows as "1200".
        binding.count.setText(String.valueOf(header.count));
    }

    public static final class HeaderViewHolderCompanion {
        private HeaderViewHolderCompanion() {
        }
    }
}
