/*
 * Forwards LiveData emissions to a static CloudSearchFragment callback, picking the search-history
 * or search-status handler by the variant given at construction.
 */
package d3;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragment;
import com.example.pdf.viewer.screen.cloud.search.SearchState;

import java.util.List;

public final class CloudSearchStateObserver implements Observer<Object> {
    // Selects which fragment callback receives the emitted value.
    public final int variant;

    public final CloudSearchFragment fragment;

    public CloudSearchStateObserver(CloudSearchFragment cloudSearchFragment, int variant) {
        this.variant = variant;
        this.fragment = cloudSearchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Variant 0 casts to List for the history; every other value casts to SearchState, so an
        // emission of another type throws ClassCastException.
        switch (this.variant) {
            case 0:
                CloudSearchFragment.onSearchHistoryChanged(this.fragment, (List) obj);
                return;
            default:
                CloudSearchFragment.onSearchStatusChanged(this.fragment, (SearchState) obj);
                return;
        }
    }
}
