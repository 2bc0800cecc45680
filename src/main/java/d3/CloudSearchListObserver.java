/*
 * Forwards LiveData emissions to one of two static CloudSearchFragment callbacks, chosen by the
 * variant fixed at construction.
 */
package d3;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragment;

import java.util.List;

public final class CloudSearchListObserver implements Observer<Object> {
    // Selects which fragment callback receives the emitted value.
    public final int variant;

    public final CloudSearchFragment fragment;

    public CloudSearchListObserver(CloudSearchFragment cloudSearchFragment, int variant) {
        this.variant = variant;
        this.fragment = cloudSearchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Variant 0 expects a List and any other value expects a String; an emission of the wrong
        // type fails with ClassCastException.
        switch (this.variant) {
            case 0:
                CloudSearchFragment.onCloudFilesChanged(this.fragment, (List) obj);
                return;
            default:
                CloudSearchFragment.onSearchTextChanged(this.fragment, (String) obj);
                return;
        }
    }
}
