/*
 * Paging state for a cloud search that keeps the query text and the token for the next page. It
 * reports more results only while that token is non-empty. Equality and hashing cover both fields.
 */
package app.cloud.drive;

import app.cloud2.CloudSearchCursor;

import kotlin.jvm.internal.Intrinsics;

public final class DriveSearchCursor implements CloudSearchCursor {

    public String query = null;

    public String nextPageToken = null;

    // Bits 1 and 2 of the mask leave the query and the token null.
    public DriveSearchCursor(String query, String nextPageToken, int defaultsMask) {
        this.query = (defaultsMask & 1) != 0 ? null : query;
        this.nextPageToken = (defaultsMask & 2) != 0 ? null : nextPageToken;
    }

    public DriveSearchCursor() {
        // Mask 3 sets both bits, so this cursor starts with a null query and a null token, and
        // hasMore returns false.
        this(null, null, 3);
    }

    @Override
    public boolean hasMore() {
        CharSequence token = this.nextPageToken;
        // A null token and an empty token both give false.
        return !(token == null || token.length() == 0);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DriveSearchCursor)) {
            return false;
        }

        DriveSearchCursor other = (DriveSearchCursor) object;

        if (!Intrinsics.areEqual(query, other.query)) {
            return false;
        }
        return Intrinsics.areEqual(nextPageToken, other.nextPageToken);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so a cursor with both fields null hashes to 0*31+0 = 0.
        int result = (query == null ? 0 : query.hashCode()) * 31;
        return result + (nextPageToken != null ? nextPageToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriveSearchCursor(query=" + query + ", nextPageToken=" + nextPageToken + ')';
    }

}
