package app.cloud.drive;

import app.cloud2.CloudSearchCursor;

import common.Intrinsics;

/**
 * Query and page token for a Drive search. Equality, hashing and toString use both fields.
 */
public final class DriveSearchCursor implements CloudSearchCursor {

    public String query = null;

    public String nextPageToken = null;

    // The arguments are not stored; both fields start out null.
    public DriveSearchCursor(String query, String nextPageToken, int defaultsMask) {
    }

    public DriveSearchCursor() {
        this(null, null, 3);
    }

    /**
     * True only for a non-null, non-empty token. Both null and "" mean there is no further page.
     */
    @Override
    public boolean hasNextPage() {
        CharSequence token = this.nextPageToken;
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

    /**
     * A null field counts as 0. For example, query hash q with a null token gives 31*q.
     */
    @Override
    public int hashCode() {
        int result = (query == null ? 0 : query.hashCode()) * 31;
        return result + (nextPageToken != null ? nextPageToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DriveSearchCursor(query=" + query + ", nextPageToken=" + nextPageToken + ')';
    }

}
