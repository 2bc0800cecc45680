/*
 * Shows the entries of a cloud folder as a list or a grid, plus a loading row and an error row.
 * getItemViewType maps each entry to one of three view types. onCreateViewHolder builds the
 * matching holder and hands it the listener functions from the CloudListener. onBindViewHolder
 * binds only the file-type rows. The layout choice and select mode are fixed at construction, so
 * switching between list and grid needs a new adapter.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CloudListener;

import app.browser.model.BrowserEntry;
import app.cloud2.CloudFile;

import com.example.pdf.viewer.databinding.CloudErrorItemBinding;
import com.example.pdf.viewer.databinding.CloudGridItemBinding;
import com.example.pdf.viewer.databinding.CloudLinearItemBinding;
import com.example.pdf.viewer.databinding.CloudLoadingItemBinding;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudErrorViewHolder;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudGridViewHolder;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudLinearViewHolder;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudLoadingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelvoLinAdapter extends ListAdapter<BrowserEntry, RecyclerView.ViewHolder> {
    /**
     * Chooses linear rows over grid cells for every file-type entry. Both create and bind read it,
     * so the holder built always matches the cast used when binding.
     */
    private final boolean isLinear;
    private final CloudListener cloudListener;
    /**
     * Passed to every file row each time it is bound.
     */
    private final boolean selectMode;

    public SelvoLinAdapter(boolean isLinear, CloudListener cloudListener, boolean selectMode) {
        super(new CloudDiffUtil());
        Intrinsics.checkNotNullParameter(cloudListener, "cloudListener");
        this.isLinear = isLinear;
        this.cloudListener = cloudListener;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemViewType(int position) {
        BrowserEntry item = getItem(position);
        // View types are 0 for a cloud file or the parent-folder entry, 2 for HomeEntry (loading
        // layout) and 1 for FavoritesEntry (error layout). Any other entry throws.
        if (!(item instanceof BrowserEntry.CloudFile) && !(item instanceof BrowserEntry.ParentItem)) {
            if (item instanceof BrowserEntry.HomeEntry) {
                return 2;
            }
            if (item instanceof BrowserEntry.FavoritesEntry) {
                return 1;
            }
            throw new IllegalArgumentException("no support type");
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // These numbers must mirror getItemViewType. An unknown type throws instead of returning
        // an empty holder.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    throw new IllegalArgumentException("no support viewholder");
                } else {
                    CloudLoadingItemBinding binding = CloudLoadingItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false);
                    viewHolder = new CloudLoadingViewHolder(binding);
                }
            } else {
                // The error row gets only the error listener, which takes no arguments.
                Function0<Unit> errorListener = this.cloudListener.errorListener;
                CloudErrorItemBinding binding = CloudErrorItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CloudErrorViewHolder(binding, errorListener);
            }
        } else if (this.isLinear) {
            // File rows get the item listener, which takes the tapped CloudFile, and the
            // go-to-parent listener, since type 0 also covers the parent-folder entry.
            Function1<CloudFile, Unit> itemListener = this.cloudListener.itemListener;
            Function0<Unit> goToParentListener = this.cloudListener.goToParentListener;
            CloudLinearItemBinding binding = CloudLinearItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new CloudLinearViewHolder(binding, itemListener, goToParentListener);
        } else {
            Function1<CloudFile, Unit> itemListener = this.cloudListener.itemListener;
            Function0<Unit> goToParentListener = this.cloudListener.goToParentListener;
            CloudGridItemBinding binding = CloudGridItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new CloudGridViewHolder(binding, itemListener, goToParentListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Recomputes the view type from the item so that loading and error rows (types 2 and 1)
        // are skipped. The casts below rely on isLinear matching the choice made in
        // onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            BrowserEntry item = getItem(position);
            if (this.isLinear) {
                Intrinsics.checkNotNullExpressionValue(item, "item");
                boolean isSelectMode = this.selectMode;
                ((CloudLinearViewHolder) holder).bindView(item, isSelectMode);
            } else {
                Intrinsics.checkNotNullExpressionValue(item, "item");
                boolean isSelectMode = this.selectMode;
                ((CloudGridViewHolder) holder).bindView(item, isSelectMode);
            }
        }
    }
}
