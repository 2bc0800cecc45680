/*
 * Navigation directions from the share screen to a PDF detail screen. They carry a numeric PDF id,
 * an optional password and a tab index, each under its own Bundle key. The three fields together
 * define equality and the hash.
 */
package app.nav.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDetailDirections implements NavDirections {
    public final long pdfId;
    /**
     * May be null: equals and hashCode both handle null here.
     */
    public final String password;
    public final int tab;

    /**
     * Stores all three values as given; nothing checks the id or the tab range.
     */
    public BookmarkDetailDirections(long pdfId, String password, int tab) {
        this.pdfId = pdfId;
        this.password = password;
        this.tab = tab;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkDetailDirections)) {
            return false;
        }
        BookmarkDetailDirections bookmarkDetailDirections = (BookmarkDetailDirections) obj;
        // The id and the tab compare by value, and the password compares null-safely.
        return this.pdfId == bookmarkDetailDirections.pdfId && Intrinsics.areEqual(this.password, bookmarkDetailDirections.password) && this.tab == bookmarkDetailDirections.tab;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shareFragment_to_detailPdfFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("pdfId", this.pdfId);
        bundle.putString("password", this.password);
        bundle.putInt("tab", this.tab);
        return bundle;
    }

    public int hashCode() {
        long id = this.pdfId;
        String pwd = this.password;
        // The long is folded into an int, and the fields are then combined with factor 31, using 0
        // for a null password. For example, pdfId=1, password=null and tab=2 give ((1*31)+0)*31+2
        // = 963.
        return (((((int) (id ^ (id >>> 32))) * 31) + (pwd == null ? 0 : pwd.hashCode())) * 31) + this.tab;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionShareFragmentToDetailPdfFragment(pdfId=");
        builder.append(this.pdfId);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", tab=");
        // The password appears as plain text in this string.
        return builder.append(this.tab).append(')').toString();
    }
}
