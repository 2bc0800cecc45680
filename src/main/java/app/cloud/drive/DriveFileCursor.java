/*
 * Holds a Drive paging token. hasMore reports further pages only for a non-empty token, and
 * equality and hashing compare the token alone, so two cursors with null tokens are equal.
 */
package app.cloud.drive;

import app.cloud2.CloudCursor;

import kotlin.jvm.internal.Intrinsics;

public final class DriveFileCursor implements CloudCursor {

    public String nextPageToken = null;

    // Bit 1 of the mask leaves the token null.
    public DriveFileCursor(String nextPageToken, int defaultsMask) {
        // For example, ("abc", 0) keeps "abc", while ("abc", 1) or ("abc", 3) gives null; the
        // no-argument constructor passes mask 1 and so starts with no token.
        this.nextPageToken = (defaultsMask & 1) != 0 ? null : nextPageToken;
    }

    public DriveFileCursor() {
        this(null, 1);
    }

    @Override
    public boolean hasMore() {
        return (nextPageToken != null && nextPageToken.length() != 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriveFileCursor)) {
            return false;
        }
        DriveFileCursor otherCursor = (DriveFileCursor) other;
        if (!Intrinsics.areEqual(this.nextPageToken, otherCursor.nextPageToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return nextPageToken == null ? 0 : nextPageToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DriveFileCursor(nextPageToken=");
        builder.append(nextPageToken);
        builder.append(')');
        return builder.toString();
    }
}
