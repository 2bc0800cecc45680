/*
 * Immutable Room row in table cloud_melberio, keyed by email plus cloud provider, so one address
 * can hold one account per provider.
 */
package cloud.melberio;

import androidx.room.Entity;

import app.cloud2.CloudProvider;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "cloud_melberio", primaryKeys = {"email","cloud"})
public class CloudAccount {


    public final String userName;
    public final String email;
    public final String avatarBase64;
    public final String refreshToken;
    public final CloudProvider cloud;



    // Rejects null for the four strings but does not check cloud; rows read back by the DAO
    // implementation also come through here.
    public CloudAccount(String userName, String email, String avatarBase64, String refreshToken, CloudProvider cloud) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(avatarBase64, "avatarBase64");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.userName = userName;
        this.email = email;
        this.avatarBase64 = avatarBase64;
        this.refreshToken = refreshToken;
        this.cloud = cloud;
    }

}
