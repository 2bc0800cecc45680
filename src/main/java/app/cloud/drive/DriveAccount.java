package app.cloud.drive;

import app.cloud2.CloudProvider;

import cloud.melberio.CloudAccount;

import hh.j_2;

public final class DriveAccount extends CloudAccount {
    public DriveAccount(String userName, String email, String avatarBase64) {
        // The fourth field is always the empty string. The null checks run only after super has
        // received the arguments.
        super(userName, email, avatarBase64, "", CloudProvider.DRIVE);
        j_2.e(userName, "userName");
        j_2.e(email, "email");
        j_2.e(avatarBase64, "avatarBase64");
    }
}
