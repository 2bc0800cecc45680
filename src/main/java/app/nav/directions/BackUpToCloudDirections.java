/*
 * Navigation directions that take a path from the share screen to the account-select screen. The
 * path goes into the argument Bundle under "path", and two instances compare equal only when their
 * paths match.
 */
package app.nav.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackUpToCloudDirections implements NavDirections {
    public final String path;

    /**
     * The no-argument form uses a fixed literal path. The not-null check on that literal always
     * passes.
     */
    public BackUpToCloudDirections() {
        Intrinsics.checkNotNullParameter("", "path");
        this.path = "";
    }

    /**
     * A caller-supplied path is stored as given, with no check.
     */
    public BackUpToCloudDirections(String path) {
        this.path = path;
    }

    /**
     * Same reference, or the same path compared null-safely.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BackUpToCloudDirections)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.path, ((BackUpToCloudDirections) obj).path)) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shareFragment_to_accountSelectFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("path", this.path);
        return bundle;
    }

    /**
     * Requires a non-null path, unlike equals.
     */
    public int hashCode() {
        return this.path.hashCode();
    }

    public String toString() {
        return new StringBuilder("ActionShareFragmentToAccountSelectFragment(path=").append(this.path).append(')').toString();
    }
}
