/*
 * Navigation action to local search with one argument, stored in the Bundle under the key search.
 * Equality and hash depend on that string alone.
 */
package nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Global search "show more" for the local files: opens local search with the query.
 */
public final class SearchAction implements NavDirections {
    public final String search;

    public SearchAction(String search) {
        // Rejecting null here keeps hashCode from throwing and the Bundle value non-null.
        Intrinsics.checkNotNullParameter(search, "search");
        this.search = search;
    }

    @Override
    public int getActionId() {
        return R.id.action_searchFragment_to_localSearchFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("search", this.search);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SearchAction && Intrinsics.areEqual(this.search, ((SearchAction) obj).search));
    }

    @Override
    public int hashCode() {
        return this.search.hashCode();
    }

    @Override
    public String toString() {
        return "ActionSearchFragmentToLocalSearchFragment(search=" + this.search + ')';
    }
}
