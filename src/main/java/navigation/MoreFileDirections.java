/*
 * Navigation action that carries one path under the Bundle key path. Equality compares only the
 * path, and a null path is accepted.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import java.util.Objects;

/** Main screen to the file-options sheet (fileShareFragment) for the file at {@code path}. */
public final class MoreFileDirections implements NavDirections {
    public final String path;

    public MoreFileDirections(String path) {
        this.path = path;
    }

    @Override
    public int getActionId() {
        return R.id.action_mainFragment_to_fileShareFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MoreFileDirections && Objects.equals(path, ((MoreFileDirections) obj).path);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null path, so the hash is then just the action id times
        // 31.
        return Objects.hashCode(path) + getActionId() * 31;
    }
}
