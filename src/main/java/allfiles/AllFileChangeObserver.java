/*
 * Forwards each LiveData value to a static handler on AllFileFragment, chosen by kind, so one
 * observer class serves two streams.
 */
package allfiles;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.home.device.AllFileFragment;
import com.example.pdf.viewer.screen.home.device.adapter.SortOrder;

public final class AllFileChangeObserver implements Observer {

    public final int kind;

    public AllFileChangeObserver(AllFileFragment allFileFragment, final int kind) {
        this.kind = kind;
        this.fragment = allFileFragment;
    }

    public final AllFileFragment fragment;

    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 casts the value to SortOrder for onSortChanged; any other kind casts it to
        // Boolean for onLinearChanged, so a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0:
                AllFileFragment.onSortChanged(this.fragment, (SortOrder) obj);
                return;
            default:
                AllFileFragment.onLinearChanged(this.fragment, (Boolean) obj);
                return;
        }
    }
}
