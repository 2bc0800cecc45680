/*
 * Navigation directions from the share screen to a cloud-file screen. They carry an account email,
 * a cloud name, a file id and a path as Bundle strings. All four fields take part in equality and
 * in the hash, and the hash requires every one of them to be non-null.
 */
package app.nav.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class CloudFileDirections implements NavDirections {
    public final String email;
    public final String cloud;
    public final String fileId;
    public final String path;

    /**
     * Stores the values without checking them. A null in any of them makes hashCode throw.
     */
    public CloudFileDirections(String email, String cloud, String fileId, String path) {
        this.email = email;
        this.cloud = cloud;
        this.fileId = fileId;
        this.path = path;
    }

    /**
     * The fields are compared in order, and the first mismatch returns false. Intrinsics.areEqual
     * lets nulls compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudFileDirections)) {
            return false;
        }
        CloudFileDirections cloudFileDirections = (CloudFileDirections) obj;
        if (!Intrinsics.areEqual(this.email, cloudFileDirections.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cloud, cloudFileDirections.cloud)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileId, cloudFileDirections.fileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, cloudFileDirections.path)) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shareFragment_to_selvoLinFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        bundle.putString("cloud", this.cloud);
        // fileId is stored under the key "id", not "fileId", and any reader of this Bundle must
        // use "id".
        bundle.putString("id", this.fileId);
        bundle.putString("path", this.path);
        return bundle;
    }

    public int hashCode() {
        // Evaluates ((email*31 + cloud)*31 + fileId)*31 + path with int wraparound. With field
        // hashes 1, 2, 3 and 4 this gives ((31+2)*31+3)*31+4 = 31810.
        return this.path.hashCode() + (this.fileId.hashCode() + (this.cloud.hashCode() + this.email.hashCode() * 31) * 31) * 31;
    }

    /**
     * Labels fileId as "id", matching its Bundle key.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionShareFragmentToSelvoLinFragment(email=");
        builder.append(this.email);
        builder.append(", cloud=");
        builder.append(this.cloud);
        builder.append(", id=");
        builder.append(this.fileId);
        builder.append(", path=");
        return builder.append(this.path).append(')').toString();
    }
}
