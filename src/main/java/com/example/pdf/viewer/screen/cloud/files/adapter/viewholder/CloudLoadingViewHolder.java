/*
 * Holds a loading row for the cloud file list. It only wraps the binding's root view, with no bind
 * method, fields or listeners, so all of its look comes from the layout.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudLoadingItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudLoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);

    /**
     * The binding is not kept, since nothing in the row is updated after creation.
     */
    public CloudLoadingViewHolder(CloudLoadingItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
