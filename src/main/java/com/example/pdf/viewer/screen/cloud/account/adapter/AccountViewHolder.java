/*
 * Binds one cloud account to a row and routes taps on it. bind stores the account, fills in the
 * name, email and avatar, then wires two click listeners. A tap on the row asks the callback to
 * open the account, and a tap on the close view asks it to remove it. The listeners read the
 * stored field when clicked, so a recycled holder acts on whichever account was bound last.
 */
package com.example.pdf.viewer.screen.cloud.account.adapter;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cloud.melberio.CloudAccount;

import app.listener.CloudFileActions;

import com.bumptech.glide.Glide;
import com.example.pdf.viewer.databinding.CloudAccountItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    private final CloudAccountItemBinding binding;
    private final CloudFileActions callback;

    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until bind runs. Both click handlers check for null, so a tap before binding does
     * nothing.
     */
    private CloudAccount driveAuth;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    public void bind(CloudAccount auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        CloudAccountItemBinding binding = this.binding;
        this.driveAuth = auth;

        binding.userName.setText(auth.userName);
        binding.email.setText(auth.email);

        // The avatar arrives as Base64 text and is decoded to raw bytes for Glide. The default
        // avatar icon shows as the placeholder while it loads.
        Glide.with(binding.getRoot()).load(Base64.decode(auth.avatarBase64, Base64.DEFAULT))
                .placeholder(R.drawable.cloud_default_avatar_icon)
                .into(binding.avatarImg);

        // Listeners are set again on every bind. Each setOnClickListener replaces the previous
        // listener, so they do not pile up.
        initOnClick();
    }

    public AccountViewHolder(CloudAccountItemBinding cloudAccountItemBinding, CloudFileActions cloudFileListener) {
        super(cloudAccountItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(cloudAccountItemBinding, "binding");
        Intrinsics.checkNotNullParameter(cloudFileListener, "callback");
        this.binding = cloudAccountItemBinding;
        this.callback = cloudFileListener;
    }

    private void initOnClick() {
        final CloudAccountItemBinding binding = this.binding;
        binding.getRoot().setOnClickListener(view -> openDriveAuth(this, view));
        binding.close.setOnClickListener(view -> removeDriveAuth(this, view));
    }

    public static final void openDriveAuth(AccountViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CloudAccount cloudAccount = this$0.driveAuth;
        if (cloudAccount != null) {
            this$0.callback.open(cloudAccount);
        }
    }

    public static final void removeDriveAuth(AccountViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CloudAccount cloudAccount = this$0.driveAuth;
        if (cloudAccount != null) {
            this$0.callback.remove(cloudAccount);
        }
    }
}
