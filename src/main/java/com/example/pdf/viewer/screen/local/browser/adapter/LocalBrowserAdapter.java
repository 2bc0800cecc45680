/*
 * Feeds browser items into a RecyclerView as either grid cells or list rows, chosen once by the
 * isGrid flag given at construction. Items are diffed with FileDiffUtil, so rows are matched by
 * absolute file path. Every holder gets the same view model and file callback, so folder
 * navigation and file opening go through them. onBindViewHolder selects the bind method from the
 * holder's runtime class.
 */
package com.example.pdf.viewer.screen.local.browser.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.model2.BrowserItem;

import com.example.pdf.viewer.databinding.LocalGridItemBinding;
import com.example.pdf.viewer.databinding.LocalLinearItemBinding;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LocalBrowserAdapter extends ListAdapter<BrowserItem, RecyclerView.ViewHolder> {
    private final Function1<File, Unit> callBack;
    private final boolean isGrid;
    private final LocalBrowserViewModel viewModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every holder this adapter creates has the same class and one
        // adapter never mixes grid and list cells; changing the layout takes a new adapter.
        if (this.isGrid) {
            LocalGridItemBinding gridBinding = LocalGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GridItemViewHolder(gridBinding, this.viewModel, this.callBack);
        }
        LocalLinearItemBinding listBinding = LocalLinearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LinearItemViewHolder(listBinding, this.viewModel, this.callBack);
    }

    public LocalBrowserAdapter(boolean isGrid, LocalBrowserViewModel viewModel, Function1<? super File, Unit> callBack) {
        super(new FileDiffUtil());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.isGrid = isGrid;
        this.viewModel = viewModel;
        this.callBack = (Function1<File, Unit>) callBack;
    }

    public final boolean isGrid() {
        return this.isGrid;
    }

    public final LocalBrowserViewModel getViewModel() {
        return this.viewModel;
    }

    public final Function1<File, Unit> getCallBack() {
        return this.callBack;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The two checks are independent, but a holder is only one of the two types, so exactly
        // one bind runs for holders this adapter created; any other holder is left unbound.
        if (holder instanceof GridItemViewHolder) {
            GridItemViewHolder gridHolder = (GridItemViewHolder) holder;
            BrowserItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            gridHolder.buildGrid(item);
        }
        if (holder instanceof LinearItemViewHolder) {
            LinearItemViewHolder listHolder = (LinearItemViewHolder) holder;
            BrowserItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            listHolder.buildList(item);
        }
    }
}
