/*
 * Shows an error row in the cloud file list. Its try-again button runs a no-argument callback
 * supplied by the caller, and the row has no bind step because its content never changes.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudErrorItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudErrorViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);

    public CloudErrorViewHolder(CloudErrorItemBinding binding, Function0<Unit> listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is attached once, at construction, and reused for every bind. The clicked
        // view is passed on but never read.
        binding.tryAgain.setOnClickListener(it -> invokeListener(listener, it));
    }

    public static final void invokeListener(Function0<Unit> listener, View it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }

    /**
     * Holds no members. The instance exists only in the static field above.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
