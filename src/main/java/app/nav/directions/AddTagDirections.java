/*
 * Navigation directions that carry one file path from the share screen to the add-tag screen. The
 * path is passed to NavController as a Bundle under the key "path".
 */
package app.nav.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddTagDirections implements NavDirections {
    public final String path;

    public AddTagDirections(String path) {
        this.path = path;
    }

    /**
     * Equal on the same reference, or when both paths match through Intrinsics.areEqual, which
     * also treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddTagDirections)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.path, ((AddTagDirections) obj).path)) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shareFragment_to_addTagFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("path", this.path);
        return bundle;
    }

    /**
     * Calls path.hashCode() directly, so the path must be non-null here even though equals accepts
     * null.
     */
    public int hashCode() {
        return this.path.hashCode();
    }

    /**
     * The action name is hard-coded in the text and does not come from the resource id.
     */
    public String toString() {
        return new StringBuilder("ActionShareFragmentToAddTagFragment(path=").append(this.path).append(')').toString();
    }
}
