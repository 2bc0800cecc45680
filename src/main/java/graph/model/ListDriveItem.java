/*
 * Holds one page of drive items from a list or search response, together with the link to the next
 * page, which getNextPage can fetch. Both fields take part in equality and hashing.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDriveItem {
    @SerializedName("value")
    private List<DriveItem> items;
    @SerializedName("@odata.nextLink")
    private String nextLink;

    public final List<DriveItem> getItems() {
        return this.items;
    }

    public final String getNextLink() {
        return this.nextLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListDriveItem)) {
            return false;
        }
        ListDriveItem listDriveItem = (ListDriveItem) other;
        if (!Intrinsics.areEqual(this.nextLink, listDriveItem.nextLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, listDriveItem.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.nextLink;
        // A null link contributes 0, so only the items decide the hash of a page without a next
        // link.
        return this.items.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public String toString() {
        // The labels nextPageUrl and listFiles differ from the JSON keys, so logged text does not
        // match the wire names.
        StringBuilder builder = new StringBuilder("ListDriveItem(nextPageUrl=");
        builder.append(this.nextLink);
        builder.append(", listFiles=");
        builder.append(this.items);
        builder.append(')');
        return builder.toString();
    }
}
