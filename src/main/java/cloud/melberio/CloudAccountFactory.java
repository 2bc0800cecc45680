/*
 * Turns a stored CloudAccount into the provider-specific account class chosen by its cloud field,
 * copying name, email and avatar, plus the refresh token for Dropbox and OneDrive.
 */
package cloud.melberio;

import app.cloud.drive.DriveAccount;
import app.cloud.dropbox.DropBoxAccount;
import cloud.zalmetro.OneDriveAccount;

import kotlin.jvm.internal.Intrinsics;

public final class CloudAccountFactory {
    /**
     * The caller picks T and the cast is unchecked, so T must fit the provider: cloud DROPBOX
     * gives a DropBoxAccount.
     */
    public static final <T extends CloudAccount> T getProviderAccount(CloudAccount $this$getProviderAccount) {
        Intrinsics.checkNotNullParameter($this$getProviderAccount, "<this>");
        CloudAccount providerAccount;
        switch ($this$getProviderAccount.cloud) {
            // DRIVE and any other value build a DriveAccount, which gets no refresh token.
            case DRIVE:
            default:
                providerAccount = new DriveAccount($this$getProviderAccount.userName, $this$getProviderAccount.email, $this$getProviderAccount.avatarBase64);
                break;
            case DROPBOX:
                providerAccount = new DropBoxAccount($this$getProviderAccount.userName, $this$getProviderAccount.email, $this$getProviderAccount.avatarBase64,$this$getProviderAccount.refreshToken);
                break;
            case ONE_DRIVE:
                providerAccount = new OneDriveAccount($this$getProviderAccount.userName, $this$getProviderAccount.email, $this$getProviderAccount.avatarBase64,$this$getProviderAccount.refreshToken);
                break;

        }
        return (T) providerAccount;
    }

}
