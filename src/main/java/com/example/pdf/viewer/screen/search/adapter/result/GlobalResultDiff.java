/*
 * Compares search results for the results list's DiffUtil: two results are the same row only when
 * Intrinsics.areEqual holds, which for non-null values delegates to equals.
 */
package com.example.pdf.viewer.screen.search.adapter.result;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.result.Result;

public final class GlobalResultDiff extends DiffUtil.ItemCallback<Result> {

    @Override
    public boolean areItemsTheSame(@NonNull Result oldItem, @NonNull Result newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Result oldItem, @NonNull Result newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows that match are always treated as unchanged, so DiffUtil requests no rebind for
        // them.
        return true;
    }

}
