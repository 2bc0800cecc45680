/*
 * Describes a navigation action identified by a generated resource id. Its arguments bundle
 * carries one string under the key cloud. Equality, hashing and toString are all value-based over
 * that string.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainToAccountManagerDirections implements NavDirections {
    public final String cloud;

    public MainToAccountManagerDirections(String cloud) {
        this.cloud = cloud;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainToAccountManagerDirections)) {
            return false;
        }
        // Intrinsics.areEqual accepts null, so two instances with a null cloud are equal.
        if (!Intrinsics.areEqual(this.cloud, ((MainToAccountManagerDirections) obj).cloud)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_mainFragment_to_accountManagerFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null cloud is stored as a present key with a null value.
        bundle.putString("cloud", this.cloud);
        return bundle;
    }

    @Override
    public int hashCode() {
        // This dereferences cloud, so a null value makes hashCode throw NullPointerException even
        // though equals accepts it.
        return this.cloud.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionMainFragmentToAccountManagerFragment(cloud=");
        sb.append(this.cloud);
        sb.append(')');
        return sb.toString();
    }
}
