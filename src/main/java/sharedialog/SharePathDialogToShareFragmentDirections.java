/*
 * Navigation action from the share-path dialog to the share fragment that carries one long id. The
 * id fills the argument Bundle, and it alone decides equality and hashing.
 */
package sharedialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

public final class SharePathDialogToShareFragmentDirections implements NavDirections {

    public final long id;

    public SharePathDialogToShareFragmentDirections(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SharePathDialogToShareFragmentDirections that = (SharePathDialogToShareFragmentDirections) object;

        // Only the id is compared, since it is the sole field.
        return id == that.id;
    }

    @Override
    public String toString() {
        return "ActionSharePathDialogToShareFragment(id=" + id + ')';
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: id 2^32+5 gives 1 xor 5 = 4.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under the key id as a long.
        bundle.putLong("id", id);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_sharePathDialog_to_shareFragment;
    }
}
