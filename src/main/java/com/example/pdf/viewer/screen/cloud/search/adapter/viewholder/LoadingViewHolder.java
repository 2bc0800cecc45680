/*
 * Holds the placeholder row shown while results load; it only wraps the inflated
 * CloudLoadingItemBinding and has no bind step or listeners, so rebinding it changes nothing.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudLoadingItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final LoadingCompanion Companion = new LoadingCompanion(null);
    private final CloudLoadingItemBinding binding;

    public LoadingViewHolder(CloudLoadingItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Has no members besides constructors.
     */
    public static final class LoadingCompanion {
        private LoadingCompanion() {
        }

        public LoadingCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
