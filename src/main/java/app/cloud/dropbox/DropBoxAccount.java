package app.cloud.dropbox;

import app.cloud2.CloudProvider;

import cloud.melberio.CloudAccount;

import hh.j_2;

/**
 * The provider is always DROPBOX. Callers supply only the user's name, email, avatar string and
 * refresh token.
 */
public final class DropBoxAccount extends CloudAccount {

    public DropBoxAccount(String nameUser, String email, String avatarBase64, String refreshToken) {
        super(nameUser, email, avatarBase64, refreshToken, CloudProvider.DROPBOX);
        j_2.e(nameUser, "nameUser");
        j_2.e(email, "email");
        j_2.e(avatarBase64, "avatarBase64");
        j_2.e(refreshToken, "refreshToken");
    }
}
