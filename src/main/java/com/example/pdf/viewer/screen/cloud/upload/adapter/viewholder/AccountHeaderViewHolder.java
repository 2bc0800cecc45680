/*
 * Fills a cloud-account list header row with a provider title and icon chosen from the list item.
 * bindData maps each of three header items to its string and drawable; any other item changes
 * nothing, so the row keeps whatever it showed before.
 */
package com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudAccountHeaderItemBinding;
import com.spdfreader.pdfviewer.R;

import accountlist.AccountListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * View binding for the header layout; the constructor builds the view holder around its root,
     * so the row view and this binding always match.
     */
    private final CloudAccountHeaderItemBinding binding;

    public AccountHeaderViewHolder(CloudAccountHeaderItemBinding cloudAccountHeaderItemBinding) {
        super(cloudAccountHeaderItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(cloudAccountHeaderItemBinding, "binding");
        this.binding = cloudAccountHeaderItemBinding;
    }

    /**
     * Google Drive's header is matched by type, while the Dropbox and OneDrive headers are matched
     * by equality with their single shared instances. For example, passing
     * AccountListItem.DropboxHeader.INSTANCE sets the Dropbox title and icon. The title is looked
     * up through the row's own context.
     */
    public final void bindData(AccountListItem accountListItem) {
        Intrinsics.checkNotNullParameter(accountListItem, "model");
        if (accountListItem instanceof AccountListItem.DriveHeader) {
            this.binding.title.setText(this.binding.getRoot().getContext().getString(R.string.google_drive));
            this.binding.icon.setImageResource(R.drawable.google_drive_icon);
        } else if (Intrinsics.areEqual(accountListItem, AccountListItem.DropboxHeader.INSTANCE)) {
            this.binding.title.setText(this.binding.getRoot().getContext().getString(R.string.dropbox));
            this.binding.icon.setImageResource(R.drawable.drop_box_icon);
        } else if (Intrinsics.areEqual(accountListItem, AccountListItem.OneDriveHeader.INSTANCE)) {
            this.binding.title.setText(this.binding.getRoot().getContext().getString(R.string.one_drive));
            this.binding.icon.setImageResource(R.drawable.one_drive_icon);
        }
    }

    public final CloudAccountHeaderItemBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
