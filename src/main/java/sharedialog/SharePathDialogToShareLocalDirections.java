/*
 * Navigation action from the share-path dialog to the local share fragment that carries one path
 * string. The path is the single Bundle argument and the only input to equality and hashing.
 */
package sharedialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class SharePathDialogToShareLocalDirections implements NavDirections {

    public final String path;

    public SharePathDialogToShareLocalDirections(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SharePathDialogToShareLocalDirections that = (SharePathDialogToShareLocalDirections) object;

        // Intrinsics.areEqual treats two null paths as equal.
        return Intrinsics.areEqual(path, that.path);
    }

    @Override
    public String toString() {
        return "ActionSharePathDialogToShareLocalFragment(path=" + path + ')';
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs a non-null path, or it throws NullPointerException.
        return path.hashCode();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under the key path.
        bundle.putString("path", path);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_sharePathDialog_to_shareLocalFragment;
    }
}
