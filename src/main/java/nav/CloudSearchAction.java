/*
 * Navigation action from search to cloud search that carries three strings. getArguments copies
 * them into a new Bundle under the keys email, cloud and searchText, and the destination reads
 * them by those names. equals and hashCode use all three values, so two actions with equal
 * arguments compare equal.
 */
package nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Global search "show more" for one cloud account: opens cloud search with the account's email,
 * its cloud enum name and the query.
 */
public final class CloudSearchAction implements NavDirections {
    public final String email;
    public final String cloud;
    public final String searchText;

    public CloudSearchAction(String email, String cloud, String searchText) {
        // Null arguments throw here, so the Bundle never holds null and hashCode can call each
        // field's hashCode safely.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.email = email;
        this.cloud = cloud;
        this.searchText = searchText;
    }

    @Override
    public int getActionId() {
        return R.id.action_searchFragment_to_cloudSearchFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        bundle.putString("cloud", this.cloud);
        bundle.putString("searchText", this.searchText);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudSearchAction)) {
            return false;
        }
        CloudSearchAction other = (CloudSearchAction) obj;
        return Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.cloud, other.cloud)
                && Intrinsics.areEqual(this.searchText, other.searchText);
    }

    @Override
    public int hashCode() {
        // The field hashes are folded in with 31 as multiplier, email first: (e·31 + c)·31 + s.
        // Int overflow wraps silently.
        return (this.email.hashCode() * 31 + this.cloud.hashCode()) * 31 + this.searchText.hashCode();
    }

    @Override
    public String toString() {
        return "ActionSearchFragmentToCloudSearchFragment(email=" + this.email + ", cloud=" + this.cloud
                + ", searchText=" + this.searchText + ')';
    }
}
