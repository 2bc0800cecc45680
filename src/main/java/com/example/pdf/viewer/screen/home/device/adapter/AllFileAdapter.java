/*
 * Shows the file list in a RecyclerView, either as a grid or as linear rows, chosen once per
 * adapter by isGrid. ListAdapter diffs each submitted list through PdfFileDiffUtil. Each new row
 * gets a holder inflated from the matching binding and given both callbacks. A bind either fills
 * the whole row through bindData or, for payload 11, calls only setTag. The more callback takes a
 * FileHandle and the item callback takes a String.
 */
package com.example.pdf.viewer.screen.home.device.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.PdfFileGridItemBinding;
import com.example.pdf.viewer.databinding.PdfFileLinearItemBinding;
import com.example.pdf.viewer.screen.home.device.adapter.holder.PdfFileGridViewHolder;
import com.example.pdf.viewer.screen.home.device.adapter.holder.PdfFileLinearViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.FileHandle;

public final class AllFileAdapter extends ListAdapter<FileHandle, RecyclerView.ViewHolder> {

    /**
     * Fixed at construction, so every holder this adapter creates is the same kind; switching
     * layouts needs a new adapter.
     */
    private final boolean isGrid;
    /**
     * Both callbacks go unchanged to every holder created; the holder code decides when they fire.
     */
    private final Function1<FileHandle, Unit> onMoreClicked;
    private final Function1<String, Unit> onItemClicked;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder holder;
        // viewType is never consulted; the flag alone picks the holder class.
        if (isGrid) {
            PdfFileGridViewHolder.Companion companion = PdfFileGridViewHolder.Companion;
            Function1<FileHandle, Unit> onMoreClicked = this.onMoreClicked;
            Function1<String, Unit> onItemClicked = this.onItemClicked;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onMoreClicked, "onClickMore");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent's layout params still apply.
            PdfFileGridItemBinding binding = PdfFileGridItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            holder = new PdfFileGridViewHolder(binding, onMoreClicked, onItemClicked);
        } else {
            PdfFileLinearViewHolder.Companion companion = PdfFileLinearViewHolder.Companion;
            Function1<FileHandle, Unit> onMoreClicked = this.onMoreClicked;
            Function1<String, Unit> onItemClicked = this.onItemClicked;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onMoreClicked, "onClickMore");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            PdfFileLinearItemBinding binding = PdfFileLinearItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            holder = new PdfFileLinearViewHolder(binding, onMoreClicked, onItemClicked);
        }
        return holder;
    }

    public AllFileAdapter(boolean isGrid, Function1<? super FileHandle, Unit> onMoreClicked, Function1<? super String, Unit> onItemClicked) {
        // PdfFileDiffUtil lets each submitted list be diffed, so unchanged rows are kept and only
        // changed rows are rebound.
        super(new PdfFileDiffUtil());
        Intrinsics.checkNotNullParameter(onMoreClicked, "onMoreClicked");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.isGrid = isGrid;
        // The casts only narrow the wildcard types; the functions are stored as given.
        this.onMoreClicked = (Function1)onMoreClicked;
        this.onItemClicked = (Function1)onItemClicked;
    }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // These checks match the two holder types created above; a holder of any other type is
            // left unbound.
            if (holder instanceof PdfFileGridViewHolder) {
                FileHandle gridItem = (FileHandle)this.getItem(position);
                Intrinsics.checkNotNullExpressionValue(gridItem, "getItem(position)");
                ((PdfFileGridViewHolder)holder).bindData(gridItem);
            } else if (holder instanceof PdfFileLinearViewHolder) {
                FileHandle linearItem = (FileHandle)this.getItem(position);
                Intrinsics.checkNotNullExpressionValue(linearItem, "getItem(position)");
                ((PdfFileLinearViewHolder)holder).bindData(linearItem);
            }

        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is examined; when there are none, firstOrNull gives null and the
        // full bind path runs.
        Object payload = CollectionsKt.firstOrNull(payloads);
        // Payload 11 means only the item's segment list changed.
        if (Intrinsics.areEqual(payload, 11)) {
            // For payload 11 setTag is called instead of bindData, so the rest of the row is not
            // rebound.
            if (holder instanceof PdfFileLinearViewHolder) {
                FileHandle linearItem = (FileHandle)this.getItem(position);
                Intrinsics.checkNotNullExpressionValue(linearItem, "getItem(position)");
                ((PdfFileLinearViewHolder)holder).setTag(linearItem);
            } else if (holder instanceof PdfFileGridViewHolder) {
                FileHandle gridItem = (FileHandle)this.getItem(position);
                Intrinsics.checkNotNullExpressionValue(gridItem, "getItem(position)");
                ((PdfFileGridViewHolder)holder).setTag(gridItem);
            }
        } else {
            // Any other payload, or none, goes to the base adapter, which runs the two-argument
            // onBindViewHolder and so the full bindData.
            super.onBindViewHolder(holder, position, payloads);
        }

    }
}
