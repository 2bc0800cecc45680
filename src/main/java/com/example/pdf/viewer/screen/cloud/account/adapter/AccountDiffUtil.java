/*
 * Tells a ListAdapter how to compare lists of cloud accounts. Two entries with the same email are
 * treated as the same row. That row is redrawn only when the two account objects are no longer
 * equal.
 */
package com.example.pdf.viewer.screen.cloud.account.adapter;

import androidx.recyclerview.widget.DiffUtil;

import cloud.melberio.CloudAccount;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDiffUtil extends DiffUtil.ItemCallback<CloudAccount> {

    @Override
    public boolean areItemsTheSame(CloudAccount oldItem, CloudAccount newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.email, newItem.email);
    }

    @Override
    public boolean areContentsTheSame(CloudAccount oldItem, CloudAccount newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
