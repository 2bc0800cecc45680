/*
 * Holds the row shown when loading further results failed. Its retry button does not call the
 * retry function directly: onTryAgainClicked passes the row's context and root view to
 * AppUtilsKt.runWhenConnected along with a callback, and that callback is what invokes the
 * tryAgain function supplied by the owner. The Companion has no members besides its constructors.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudLoadMoreErrorItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.AppUtilsKt;

public final class LoadMoreErrorViewHolder extends RecyclerView.ViewHolder {
    public static final LoadMoreErrorCompanion Companion = new LoadMoreErrorCompanion(null);
    private final CloudLoadMoreErrorItemBinding binding;
    /**
     * Retry action from the list's owner; invoked only from inside TryAgainCallback.
     */
    private final Function0<Unit> tryAgain;

    public LoadMoreErrorViewHolder(CloudLoadMoreErrorItemBinding binding, Function0<Unit> tryAgain) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(tryAgain, "tryAgain");
        this.binding = binding;
        this.tryAgain = tryAgain;
        // Set once at construction, because the retry action does not depend on which position the
        // row is bound to.
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoadMoreErrorViewHolder.onTryAgainClicked(binding, LoadMoreErrorViewHolder.this, view);
            }
        });
    }

    public static final class LoadMoreErrorCompanion {
        private LoadMoreErrorCompanion() {
        }

        public LoadMoreErrorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Receives the binding and holder explicitly from the listener; the clicked view is not used.
     */
    public static final void onTryAgainClicked(final CloudLoadMoreErrorItemBinding binding, final LoadMoreErrorViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Context and root both come from this row's binding, so the helper works with the row
        // whose button was tapped.
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Wraps the holder's tryAgain as a zero-argument function for runWhenConnected, returning
        // Unit to satisfy Function0.
        final class TryAgainCallback extends Lambda<Unit> implements Function0<Unit> {
            TryAgainCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                holder.tryAgain.invoke();
                return Unit.INSTANCE;
            }
        }
        // Whether and when tryAgain runs is left to runWhenConnected.
        AppUtilsKt.runWhenConnected(context, root, new TryAgainCallback());
    }
}
