/*
 * Builds a CloudAccount tagged CloudProvider.DRIVE with an empty fourth field; the non-null checks
 * run only after the super call has received the values.
 */
package app.cloud.drive;

import app.cloud2.CloudProvider;

import cloud.melberio.CloudAccount;

import kotlin.jvm.internal.Intrinsics;

public final class DriveAccount extends CloudAccount {
    public DriveAccount(String userName, String email, String avatarBase64) {
        super(userName, email, avatarBase64, "", CloudProvider.DRIVE);
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(avatarBase64, "avatarBase64");
    }
}
