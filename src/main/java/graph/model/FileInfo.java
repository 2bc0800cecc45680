/*
 * Carries an item's MIME type from JSON, and is compared and hashed by that single string.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfo {
    @SerializedName("mimeType")
    private String mimeType;

    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileInfo)) {
            return false;
        }
        // Intrinsics.areEqual lets two null MIME types count as equal.
        if (!Intrinsics.areEqual(this.mimeType, ((FileInfo) other).mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.mimeType.hashCode();
    }

    @Override
    public String toString() {
        // The text form is labelled File, not FileInfo.
        StringBuilder builder = new StringBuilder("File(mimeType=");
        builder.append(this.mimeType);
        builder.append(')');
        return builder.toString();
    }
}
