/*
 * Renders the section header that labels which storage a group of search results comes from. build
 * picks an icon and a label from the cloud account. A null account means on-device storage, shown
 * as "Local" with a phone icon. Otherwise the cloud type's ordinal chooses the provider name, and
 * the account email is appended in parentheses.
 */
package com.example.pdf.viewer.screen.search.adapter.result.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.GlobalSearchHeaderItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cloud.melberio.CloudAccount;

public final class GlobalHeaderHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final GlobalSearchHeaderItemBinding binding;

    public GlobalHeaderHolder(GlobalSearchHeaderItemBinding globalSearchHeaderItemBinding) {
        super(globalSearchHeaderItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(globalSearchHeaderItemBinding, "binding");
        this.binding = globalSearchHeaderItemBinding;
    }

    public final void build(CloudAccount cloudAccount) {
        TextView textView = this.binding.path;
        String str;
        if (cloudAccount == null) {
            this.binding.icon.setImageResource(R.drawable.local_phone_icon);
            str = "Local";
        } else {
            // Ordinal 0 maps to Google Drive, 2 to Dropbox and any other value to OneDrive, so
            // reordering or extending the enum changes the label without any error.
            int ordinal = cloudAccount.cloud.ordinal();
            StringBuilder builder;
            String prefix;
            if (ordinal != 0) {
                AppCompatImageView icon = this.binding.icon;
                if (ordinal != 2) {
                    icon.setImageResource(R.drawable.one_drive_icon);
                    builder = new StringBuilder();
                    prefix = "OneDrive (";
                } else {
                    icon.setImageResource(R.drawable.drop_box_icon);
                    builder = new StringBuilder();
                    prefix = "Dropbox (";
                }
            } else {
                this.binding.icon.setImageResource(R.drawable.google_drive_icon);
                builder = new StringBuilder();
                prefix = "Google Drive (";
            }
            // For example, ordinal 2 with email "user" yields "Dropbox (user)".
            str = builder.append(prefix).append(cloudAccount.email).append(')').toString();
        }
        textView.setText(str);
    }

    /**
     * Exposes the binding so callers can reach the header views directly.
     */
    public final GlobalSearchHeaderItemBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
