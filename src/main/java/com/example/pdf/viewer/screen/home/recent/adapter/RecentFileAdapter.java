/*
 * Shows recent PDF entries in a RecyclerView as either list rows or grid cells, chosen once by
 * isLinear at construction, and supplies ad settings through the overridden ListAdAdapter hooks.
 * RecentFileDiffUtil decides item identity and the change code sent as a payload. A bind with no
 * payloads calls bindData on the matching holder, while integer payload codes go to the holder's
 * update so only the changed views refresh. Every holder gets the same RecentFileListener, which
 * it calls on taps.
 */
package com.example.pdf.viewer.screen.home.recent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter;
import com.example.pdf.viewer.databinding.RecentFileGridItemBinding;
import com.example.pdf.viewer.databinding.RecentFileLinearItemBinding;
import com.spdfreader.pdfviewer.R;

import java.util.List;

import adconfig.RecycleAdConfig;
import adconfig.RecycleAdSpec;

import ads.AdHelper;
import ads.AdUnitIds;

import listeners.RecentFileListener;

import recent.RecentPdfModel;

import kotlin.collections.CollectionsKt;

public final class RecentFileAdapter extends ListAdAdapter<RecentPdfModel, RecyclerView.ViewHolder> {
    private final Context context;
    private final boolean isLinear;
    private final RecentFileListener listener;

    public RecentFileAdapter(Context context, boolean isLinear, RecentFileListener listener) {
        super(new RecentFileDiffUtil());
        this.context = context;
        this.isLinear = isLinear;
        this.listener = listener;
    }

    /**
     * Builds a new config on each call from the unit id looked up under the recent-list key and
     * the fixed value 45.
     */
    @Override
    public RecycleAdConfig getRecycleAdConfig() {
        return new RecycleAdConfig(AdUnitIds.get("sample_pdf_native_recent_list_ad_unit"), 45);
    }

    /**
     * Linear mode takes its specs from AdHelper. Grid mode returns one spec whose layouts are the
     * grid ad holder and item, spaced by the interval computed below.
     */
    @Override
    public List<RecycleAdSpec> getRecycleAdItem(List<RecentPdfModel> items) {
        Context context = this.context;
        List<RecycleAdSpec> adItems;
        if (this.isLinear) {
            adItems = AdHelper.buildLinearItems(context);
        } else {
            // Columns of about 160dp; ads are spaced by the items of one screen plus two rows.
            int itemWidth = AdHelper.dpToPx(context, 160.0F);
            double columns = context.getResources().getDisplayMetrics().widthPixels / itemWidth;
            int spanCount = (int) (columns + 0.5);
            int columnWidth = context.getResources().getDisplayMetrics().widthPixels / spanCount;
            // Example with a 1080x2340 px screen and itemWidth 480: 1080 / 480 is integer
            // division, giving 2, so spanCount is (int) 2.5 = 2. columnWidth is 540, and 2340 /
            // 540 = 4.33, plus 2 is 6.33, times 2 is 12.67, so the interval passed on is 12.
            float interval = ((float) context.getResources().getDisplayMetrics().heightPixels / columnWidth + 2.0F) * spanCount;
            RecycleAdSpec adSpec = new RecycleAdSpec(context, R.layout.native_home_grid_item_holder, R.layout.native_home_grid_item, (int) interval);
            adSpec.spanSize = 1;
            adItems = CollectionsKt.listOf(adSpec);
        }
        return adItems;
    }

    public final boolean isLinear() {
        return this.isLinear;
    }

    /**
     * The layout depends only on isLinear and viewType is ignored, so every holder this method
     * makes for one adapter is of the same kind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (this.isLinear) {
            RecentFileLinearItemBinding linearBinding = RecentFileLinearItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new RecentFileLinearViewHolder(linearBinding, this.listener);
        }
        RecentFileGridItemBinding gridBinding = RecentFileGridItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new RecentFileGridViewHolder(gridBinding, this.listener);
    }

    /**
     * Full bind: fetches the item at position and hands it to bindData of whichever holder type
     * this is. A holder of neither type is left untouched here.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecentFileLinearViewHolder) {
            Object item = getItem(position);
            ((RecentFileLinearViewHolder) holder).bindData((RecentPdfModel) item);
        } else if (holder instanceof RecentFileGridViewHolder) {
            Object item = getItem(position);
            ((RecentFileGridViewHolder) holder).bindData((RecentPdfModel) item);
        }
    }

    /**
     * An empty payload list falls back to the full bind. Otherwise every payload must be an
     * Integer code from RecentFileDiffUtil.getChangePayload, or the cast throws
     * ClassCastException. Several codes can be merged into one list before a rebind, so each is
     * applied in turn.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindItemViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            int change = (Integer) payload;
            if (holder instanceof RecentFileLinearViewHolder) {
                Object item = getItem(position);
                ((RecentFileLinearViewHolder) holder).update((RecentPdfModel) item, change);
            } else if (holder instanceof RecentFileGridViewHolder) {
                Object item = getItem(position);
                ((RecentFileGridViewHolder) holder).update((RecentPdfModel) item, change);
            }
        }
    }
}
