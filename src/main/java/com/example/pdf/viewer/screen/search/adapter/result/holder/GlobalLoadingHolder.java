/*
 * Shows the in-progress row for a search still running on one storage source. build formats the
 * searching_for string resource with a source label built the same way as the header's. A null
 * account gives "Local"; otherwise the label is the provider name chosen by the cloud ordinal plus
 * the account email in parentheses.
 */
package com.example.pdf.viewer.screen.search.adapter.result.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.GlobalLoadingItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import app.result.Result;

import cloud.melberio.CloudAccount;

public final class GlobalLoadingHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final GlobalLoadingItemBinding binding;

    public final void build(Result.LoadingResult loadingResult) {
        Intrinsics.checkNotNullParameter(loadingResult, "item");
        CloudAccount cloudAccount = loadingResult.auth;
        TextView textView = this.binding.progressTxt;
        String string = getString(R.string.searching_for);
        Object[] objArr = new Object[1];
        // Ordinal 0 gives Google Drive, 2 gives Dropbox and any other value OneDrive; for example,
        // ordinal 1 with email "user" gives "OneDrive (user)".
        objArr[0] = cloudAccount == null ? "Local" : new StringBuilder(cloudAccount.cloud.ordinal() != 0 ? cloudAccount.cloud.ordinal() != 2 ? "OneDrive (" : "Dropbox (" : "Google Drive (").append(cloudAccount.email).append(')').toString();
        // Exactly one argument is supplied, so searching_for is expected to hold a single
        // placeholder; String.format here uses the default locale.
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public GlobalLoadingHolder(GlobalLoadingItemBinding globalLoadingItemBinding) {
        super(globalLoadingItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(globalLoadingItemBinding, "binding");
        this.binding = globalLoadingItemBinding;
    }

    public final GlobalLoadingItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Resolves the resource through the row's own context, so it relies on the binding assigned in
     * the constructor.
     */
    public final String getString(int i) {
        String string = this.binding.getRoot().getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.getString(id)");
        return string;
    }
}
