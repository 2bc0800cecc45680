/*
 * Shows cloud accounts in a RecyclerView. The AccountDiffUtil passed to the superclass matches
 * rows by email when new lists are submitted. Each row is inflated from the account item layout
 * and wrapped in an AccountViewHolder. Every holder gets the same action callback, so taps on any
 * row reach one listener.
 */
package com.example.pdf.viewer.screen.cloud.account.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cloud.melberio.CloudAccount;

import com.example.pdf.viewer.databinding.CloudAccountItemBinding;

import app.listener.CloudFileActions;

import kotlin.jvm.internal.Intrinsics;

public final class AccountManagerAdapter extends ListAdapter<CloudAccount, RecyclerView.ViewHolder> {
    private final CloudFileActions callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        CloudAccountItemBinding binding = CloudAccountItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new AccountViewHolder(binding, callback);
    }

    public AccountManagerAdapter(CloudFileActions cloudFileListener) {
        super(new AccountDiffUtil());
        Intrinsics.checkNotNullParameter(cloudFileListener, "callback");
        this.callback = cloudFileListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        CloudAccount item = getItem(position);
        // Only AccountViewHolder rows are bound and any other holder is left untouched.
        // onCreateViewHolder never creates any other kind.
        if (holder instanceof AccountViewHolder) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            accountViewHolder.bind(item);
        }
    }
}
