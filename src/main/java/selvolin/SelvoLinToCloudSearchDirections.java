/*
 * Navigation action from the SelvoLin fragment toward cloud search that carries an email, a cloud
 * name and search text. getActionId gives the action resource, and getArguments packs the three
 * strings into a Bundle. Equality, hashing and toString use the same three fields.
 */
package selvolin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelvoLinToCloudSearchDirections implements NavDirections {

    public final String email;

    public final String cloud;

    public final String searchText;

    public SelvoLinToCloudSearchDirections(String email, String cloud, String searchText) {
        this.email = email;
        this.cloud = cloud;
        this.searchText = searchText;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SelvoLinToCloudSearchDirections that = (SelvoLinToCloudSearchDirections) object;

        if (!Intrinsics.areEqual(email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(cloud, that.cloud)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        return Intrinsics.areEqual(searchText, that.searchText);
    }

    @Override
    public String toString() {
        return "ActionSelvoLinFragmentToCloudSearchFragment(email=" + email + ", cloud=" +
                cloud + ", searchText=" + searchText + ')';
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null here. The hash is (email*31 + cloud)*31 + searchText,
        // using each field's hashCode.
        int result = email.hashCode();
        result = 31 * result + cloud.hashCode();
        result = 31 * result + searchText.hashCode();
        return result;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle on each call, keyed email, cloud and searchText.
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("cloud", cloud);
        bundle.putString("searchText", searchText);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_selvoLinFragment_to_cloudSearchFragment;
    }
}
