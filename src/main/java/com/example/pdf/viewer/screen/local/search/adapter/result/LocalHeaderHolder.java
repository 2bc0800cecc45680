/*
 * Binds a section header in the search results by showing the header's name in the path view. The
 * binding is kept and exposed through getBinding so callers can reach the header's views directly.
 */
package com.example.pdf.viewer.screen.local.search.adapter.result;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.LocalHeaderSearchItemBinding;

import pdf.result.DocumentResult;

/*
 * @desc: Header result holder.
 */
public final class LocalHeaderHolder extends RecyclerView.ViewHolder {
    private final LocalHeaderSearchItemBinding binding;

    public final LocalHeaderSearchItemBinding getBinding() {
        return binding;
    }


    public final void build(DocumentResult.Header itemLocal) {
        // Only the name is written, and headers get no click handling.
        binding.path.setText(itemLocal.name);
    }

    @SuppressWarnings("WeakerAccess")
    public static final class LocalHeaderHolderCompanion {
    }

    public LocalHeaderHolder(LocalHeaderSearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final LocalHeaderHolderCompanion Companion = new LocalHeaderHolderCompanion();
}
