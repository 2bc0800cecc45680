/*
 * Navigation directions from the share screen to the local browser screen. They carry one path
 * under the Bundle key "path". Equality depends on the path alone, and hashing requires that path
 * to be non-null.
 */
package app.nav.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileDirections implements NavDirections {
    public final String path;

    /**
     * Uses a fixed literal path; the not-null check on that literal cannot fail.
     */
    public LocalFileDirections() {
        Intrinsics.checkNotNullParameter("", "path");
        this.path = "";
    }

    /**
     * Takes the path as given, so a null here passes but breaks hashCode later.
     */
    public LocalFileDirections(String path) {
        this.path = path;
    }

    /**
     * Same reference, or a null-safe match of the paths.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocalFileDirections)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.path, ((LocalFileDirections) obj).path)) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shareFragment_to_localBrowserFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("path", this.path);
        return bundle;
    }

    /**
     * Dereferences path directly.
     */
    public int hashCode() {
        return this.path.hashCode();
    }

    public String toString() {
        return new StringBuilder("ActionShareFragmentToLocalBrowserFragment(path=").append(this.path).append(')').toString();
    }
}
