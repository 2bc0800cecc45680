/*
 * Carries a folder's child count from JSON. Equality, hashing and the text form all depend on that
 * one number.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

public final class FolderInfo {
    @SerializedName("childCount")
    private int childCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FolderInfo)) {
            return false;
        }
        if (this.childCount != ((FolderInfo) other).childCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, so equal counts give equal hashes; for example, 5
        // hashes to 5.
        return this.childCount;
    }

    @Override
    public String toString() {
        return new StringBuilder("Folder(childCount=").append(this.childCount).append(')').toString();
    }
}
