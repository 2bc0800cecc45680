/*
 * Renders the row that asks for more results from one storage source. build installs a
 * ViewClickRouter holding this holder and the item. When the row is tapped, the router calls the
 * static onClick, which passes the item's account to listener.onShowMoreClicked, so the listener
 * learns which source to expand.
 */
package com.example.pdf.viewer.screen.search.adapter.result.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.GlobalShowMoreItemBinding;

import ui.listener.ViewClickRouter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.ResultListener;

import app.result.Result;

public final class GlobalShowMoreHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final GlobalShowMoreItemBinding binding;
    private final ResultListener listener;

    // Entry point used by ViewClickRouter.
    public static void onClick(GlobalShowMoreHolder holder, Result.ShowMoreResult item, View view) {
        handleShowMoreClick(holder, item, view);
    }

    private static final void handleShowMoreClick(GlobalShowMoreHolder this$0, Result.ShowMoreResult $item, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // Only the item's auth field is forwarded, not the whole item.
        this$0.getListener().onShowMoreClicked($item.auth);
    }

    public GlobalShowMoreHolder(GlobalShowMoreItemBinding globalShowMoreItemBinding, ResultListener resultListener) {
        super(globalShowMoreItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(globalShowMoreItemBinding, "binding");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        binding = globalShowMoreItemBinding;
        listener = resultListener;
    }

    public final void build(Result.ShowMoreResult showMoreResult) {
        Intrinsics.checkNotNullParameter(showMoreResult, "item");
        // The router is replaced on every bind, so a recycled holder's tap reports the account of
        // the item bound last.
        binding.itemView.setOnClickListener(new ViewClickRouter(this, showMoreResult));
    }

    /**
     * Exposes the binding for callers that need the row's views.
     */
    public final GlobalShowMoreItemBinding getBinding() {
        return this.binding;
    }

    public final ResultListener getListener() {
        return this.listener;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
