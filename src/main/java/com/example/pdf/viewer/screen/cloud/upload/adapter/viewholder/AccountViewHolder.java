/*
 * Binds one signed-in cloud account to a selectable list row and reports taps on it. bindData
 * fills the user name, email and avatar, then calls setClickListener. That call installs a row
 * click listener holding that account, so a tap passes the account to the onAccountClicked
 * callback given at construction.
 */
package com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.pdf.viewer.databinding.CloudAccountSelectItemBinding;
import com.spdfreader.pdfviewer.R;

import cloud.melberio.CloudAccount;

import accountlist.AccountListItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final CloudAccountSelectItemBinding binding;
    /**
     * Callback supplied by the adapter. It receives the account whose row was tapped, and its
     * return value is ignored.
     */
    private final Function1<CloudAccount, Unit> onAccountClicked;

    public AccountViewHolder(CloudAccountSelectItemBinding cloudAccountSelectItemBinding, Function1<? super CloudAccount, Unit> function1) {
        super(cloudAccountSelectItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(cloudAccountSelectItemBinding, "binding");
        Intrinsics.checkNotNullParameter(function1, "onAccountClicked");
        this.binding = cloudAccountSelectItemBinding;
        this.onAccountClicked = (Function1<CloudAccount, Unit>) function1;
    }

    /**
     * Static target of the row's click lambda; forwards the captured account to the holder's
     * callback.
     */
    public static final void setClickListener$handleClick(AccountViewHolder accountViewHolder, CloudAccount cloudAccount, View view) {
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(cloudAccount, "$auth");
        accountViewHolder.onAccountClicked.invoke(cloudAccount);
    }

    /**
     * The item must be an AccountListItem.Account; any other list item fails the cast with
     * ClassCastException. The avatar is stored as Base64 text, decoded to bytes with default flags
     * and loaded by Glide, with a default avatar drawable shown as a placeholder.
     */
    public final void bindData(AccountListItem accountListItem) {
        Intrinsics.checkNotNullParameter(accountListItem, "accountModel");
        CloudAccount cloudAccount = ((AccountListItem.Account) accountListItem).auth;
        this.binding.userName.setText(cloudAccount.userName);
        this.binding.email.setText(cloudAccount.email);
        ((RequestBuilder) Glide.with(this.binding.getRoot()).load(Base64.decode(cloudAccount.avatarBase64, 0)).placeholder(R.drawable.cloud_default_avatar_icon)).into(this.binding.avatarImg);
        setClickListener(cloudAccount);
    }

    public final CloudAccountSelectItemBinding getBinding() {
        return this.binding;
    }

    public final Function1<CloudAccount, Unit> getOnAccountClicked() {
        return this.onAccountClicked;
    }

    /**
     * Replaces the row's click listener on every bind. A recycled row therefore reports the
     * account it currently shows, not one it showed before.
     */
    private final void setClickListener(final CloudAccount cloudAccount) {
        this.binding.getRoot().setOnClickListener(view -> setClickListener$handleClick(this, cloudAccount, view));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
