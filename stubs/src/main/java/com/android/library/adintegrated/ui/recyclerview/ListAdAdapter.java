// Stand-in for the house ad library's list adapter (com.android.library.adintegrated.ui.recyclerview.ListAdAdapter),
// not served on Maven Central: shows the submitted items with a native ad row after every spec.count
// items (none while ads are off); items are bound by their index in the submitted list.
package com.android.library.adintegrated.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adconfig.RecycleAdConfig;
import adconfig.RecycleAdSpec;
import app.ads.NativeAdView;
import config.AdsConfig;
import ui.visibility.ViewVisibilityToggle;

public abstract class ListAdAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    public static final int AD_VIEW_TYPE = -1000;

    protected final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> items = Collections.emptyList();
    // One entry per row: the item index, or -1 for an ad row.
    private final List<Integer> rows = new ArrayList<>();
    private RecycleAdSpec adSpec;

    protected ListAdAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public abstract RecycleAdConfig getRecycleAdConfig();

    public abstract List<RecycleAdSpec> getRecycleAdItem(List<T> items);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public void onBindItemViewHolder(VH holder, int position, List<Object> payloads) {
        onBindItemViewHolder(holder, position);
    }

    public void submitList(List<T> list) {
        items = list == null ? Collections.emptyList() : new ArrayList<>(list);
        rows.clear();
        List<RecycleAdSpec> specs = AdsConfig.instance != null && AdsConfig.instance.adsEnabled && !items.isEmpty()
                ? getRecycleAdItem(items) : null;
        adSpec = specs == null || specs.isEmpty() ? null : specs.get(0);
        for (int i = 0; i < items.size(); i++) {
            rows.add(i);
            if (adSpec != null && adSpec.count > 0 && (i + 1) % adSpec.count == 0) {
                rows.add(-1);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getCurrentList() {
        return Collections.unmodifiableList(items);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isAdRow(int adapterPosition) {
        return rows.get(adapterPosition) < 0;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdRow(position) ? AD_VIEW_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_VIEW_TYPE) {
            return onCreateItemViewHolder(parent, viewType);
        }
        ViewGroup holder = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(adSpec.holderLayout, parent, false);
        RecycleAdConfig config = getRecycleAdConfig();
        NativeAdView adView = new NativeAdView(parent.getContext());
        adView.setAdsUnits(config.adUnitId);
        adView.setAutoRefreshInSecond(config.refreshSeconds);
        adView.setNativeContentView(adSpec.itemLayout);
        adView.setAdListener(new ViewVisibilityToggle(true, adView));
        holder.addView(adView);
        adView.loadAds();
        return new RecyclerView.ViewHolder(holder) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAdRow(position)) {
            onBindItemViewHolder((VH) holder, rows.get(position));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isAdRow(position)) {
            onBindItemViewHolder((VH) holder, rows.get(position), payloads);
        }
    }
}
