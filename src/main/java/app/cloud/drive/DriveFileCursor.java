package app.cloud.drive;

import app.cloud2.CloudCursor;

import hh.j_2;

public final class DriveFileCursor implements CloudCursor {

    public String nextPageToken = null;

    // The arguments are not stored; the token starts out null.
    public DriveFileCursor(String nextPageToken, int defaultsMask) {}

    public DriveFileCursor() {
        this(null, 1);
    }

    @Override
    public boolean hasNextPage() {
        // A null token and an empty token both mean there are no more pages.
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
        if (!j_2.a(this.nextPageToken, otherCursor.nextPageToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only nextPageToken. A null token hashes to 0.
        return nextPageToken == null ? 0 : nextPageToken.hashCode();
    }

    @Override
    public String toString() {
        // A new cursor prints as "DriveFileCursor(nextPageToken=null)".
        StringBuilder builder = android.support.v4.media.c_2.a("DriveFileCursor(nextPageToken=");
        builder.append(nextPageToken);
        builder.append(')');
        return builder.toString();
    }
}
