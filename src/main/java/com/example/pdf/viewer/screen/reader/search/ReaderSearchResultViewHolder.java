/*
 * Shows one search match as its surrounding snippet with the search key highlighted, and reports a
 * tap on the row to the listener given at construction. bind builds a SpannableString from the
 * match context, finds the key in it and adds a background span, then replaces the row's click
 * listener with one that carries the item just bound.
 */
package com.example.pdf.viewer.screen.reader.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.PdfViewSearchItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.SearchItem;

import kotlin.Unit;

public final class ReaderSearchResultViewHolder extends RecyclerView.ViewHolder {

	public static final ResultViewHolderCompanion Companion =
			new ResultViewHolderCompanion();

	private final PdfViewSearchItemBinding binding;
	private final Function1<SearchItem, Unit> listener;

	public ReaderSearchResultViewHolder(
			PdfViewSearchItemBinding binding,
			Function1<? super SearchItem, Unit> listener
	) {
		super(binding.getRoot());
		this.binding = binding;
		this.listener = (Function1<SearchItem, Unit>) listener;
	}

	public final void bind(SearchItem item) {
		Context context = binding.getRoot().getContext();

		SpannableString string = new SpannableString(item.match.context);

		String searchKey = item.result.searchKey;

		String paragraph = item.match.context;

		// Highlight the first case-insensitive match of the search key
		int indexInParagraph =
				StringsKt.indexOf(paragraph, searchKey, 0, true);

		// The span length comes from the key, not from the matched text. Example: key "cat" in the
		// snippet "The Cat sat" is found at index 4, so characters 4 up to 7 ("Cat") get the
		// highlight.
		int length = item.result.searchKey.length();

		// With no match the snippet is shown without any span.
		if (indexInParagraph != -1) {
			// EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the highlight, while
			// text inserted at its start does not.
			string.setSpan(
					new BackgroundColorSpan(
							context.getResources().getColor(
									R.color.pdf_view_search_highlight_color
							)
					),
					indexInParagraph,
					indexInParagraph + length,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE
			);
		}

		binding.text.setText(string);

		binding.getRoot().setOnClickListener(
				view -> handleResultClick(this, item, view)
		);
	}

	public static final void handleResultClick(
			ReaderSearchResultViewHolder holder,
			SearchItem item,
			View view
	) {
		holder.listener.invoke(item);
	}

	public static final class ResultViewHolderCompanion {
		private ResultViewHolderCompanion() {
		}
	}
}
