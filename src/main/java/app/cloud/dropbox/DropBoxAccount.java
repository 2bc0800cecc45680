/*
 * Cloud account bound to the DROPBOX provider, carrying the user's name, email, avatar as a Base64
 * string and refresh token.
 */
package app.cloud.dropbox;

import app.cloud2.CloudProvider;

import cloud.melberio.CloudAccount;

import kotlin.jvm.internal.Intrinsics;

public final class DropBoxAccount extends CloudAccount {

    public DropBoxAccount(String nameUser, String email, String avatarBase64, String refreshToken) {
        super(nameUser, email, avatarBase64, refreshToken, CloudProvider.DROPBOX);
        // These checks can only run after super, because Java requires the super call first. A
        // null argument makes Intrinsics throw.
        Intrinsics.checkNotNullParameter(nameUser, "nameUser");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(avatarBase64, "avatarBase64");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    }
}
