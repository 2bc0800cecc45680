/*
 * Describes where a drive item sits, using the parent's id, path and name as parsed from JSON;
 * only id and path have getters. All three fields take part in equality and hashing, and both
 * treat nulls without failing, so a partial reference still compares and hashes.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ParentReference {
    @SerializedName("name")
    private String parentName;
    @SerializedName("id")
    private String parentId;
    @SerializedName("path")
    private String path;

    public final String getParentId() {
        return this.parentId;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentReference)) {
            return false;
        }
        ParentReference parentReference = (ParentReference) other;
        // Compares id, then path, then name; two nulls count as equal.
        if (!Intrinsics.areEqual(this.parentId, parentReference.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, parentReference.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentName, parentReference.parentName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes id, path and name in that order with multiplier 31, using 0 for null. With all
        // three null the result is 0, and with only name set it is the name's own hash.
        String id = this.parentId;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String pathValue = this.path;
        int pathHash = (idHash + (pathValue == null ? 0 : pathValue.hashCode())) * 31;
        String name = this.parentName;
        return pathHash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ParentReference(id=");
        builder.append(this.parentId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", name=");
        builder.append(this.parentName);
        builder.append(')');
        return builder.toString();
    }
}
