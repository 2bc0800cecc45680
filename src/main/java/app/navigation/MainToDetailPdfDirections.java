/*
 * Describes a navigation action identified by a generated resource id. Its arguments bundle
 * carries a long pdfId, a nullable string password and an int tab. Equality, hashing and toString
 * are all value-based over those three fields.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainToDetailPdfDirections implements NavDirections {
    public final long pdfId;
    public final String password;
    public final int tab;

    public MainToDetailPdfDirections(long pdfId, String password, int tab) {
        this.pdfId = pdfId;
        this.password = password;
        this.tab = tab;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainToDetailPdfDirections)) {
            return false;
        }
        MainToDetailPdfDirections mainToDetailPdfDirections = (MainToDetailPdfDirections) obj;
        // pdfId and tab compare as primitives; only password goes through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.pdfId != mainToDetailPdfDirections.pdfId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, mainToDetailPdfDirections.password)) {
            return false;
        }
        if (this.tab != mainToDetailPdfDirections.tab) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_mainFragment_to_detailPdfFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle keys are string literals independent of the field names, so renaming a field
        // leaves the keys unchanged.
        bundle.putLong("pdfId", this.pdfId);
        // A null password is stored as a present key with a null value.
        bundle.putString("password", this.password);
        bundle.putInt("tab", this.tab);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by xoring its halves, as Long.hashCode does, and counts a
        // null password as 0. Example: pdfId 5, null password and tab 1 give 5*31+0 = 155, then
        // 155*31+1 = 4806.
        int result = ((int) (this.pdfId ^ (this.pdfId >>> 32)) * 31) + (this.password == null ? 0 : this.password.hashCode());
        return (result * 31) + this.tab;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionMainFragmentToDetailPdfFragment(pdfId=");
        sb.append(this.pdfId);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", tab=");
        sb.append(this.tab);
        sb.append(')');
        return sb.toString();
    }
}
