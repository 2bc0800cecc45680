/*
 * Paging position for a file listing: an opaque cursor string plus a nullable more-pages flag,
 * with value equality over both fields.
 */
package app.cloud.dropbox;

import app.cloud2.CloudCursor;

import kotlin.jvm.internal.Intrinsics;

public final class DropBoxFileCursor implements CloudCursor {

    public final String cursor;

    public final Boolean hasMore;

    /**
     * Mask 2 sets the flag to FALSE, so this gives a null cursor with hasMore FALSE.
     */
    public DropBoxFileCursor() {
        this(null, null, 2);
    }

    // Bit 2 of the mask replaces the flag passed in with FALSE.
    public DropBoxFileCursor(String cursor, Boolean hasMore, int mask) {
        // For example, mask 2 with TRUE stores FALSE, while mask 0 keeps whatever was passed,
        // including null.
        Boolean defaultHasMore = (mask & 2) != 0 ? Boolean.FALSE : hasMore;
        this.cursor = cursor;
        this.hasMore = defaultHasMore;
    }

    public DropBoxFileCursor(String cursor, Boolean hasMore) {
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public boolean hasMore() {
        // Only a stored TRUE counts; both null and FALSE mean no more pages.
        return Intrinsics.areEqual(hasMore, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DropBoxFileCursor)) return false;
        DropBoxFileCursor dropBoxFileCursor = (DropBoxFileCursor) obj;
        return Intrinsics.areEqual(this.cursor, dropBoxFileCursor.cursor) &&
                Intrinsics.areEqual(this.hasMore, dropBoxFileCursor.hasMore);
    }

    @Override
    public int hashCode() {
        String str = this.cursor;
        // The hash is 31 × hash(cursor) + hash(hasMore), with null taken as 0, so objects that are
        // equal under equals hash alike.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.hasMore;
        return hash + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DropBoxFileCursor(cursor=" + this.cursor + ", hasMore=" + this.hasMore + ")";
    }
}
