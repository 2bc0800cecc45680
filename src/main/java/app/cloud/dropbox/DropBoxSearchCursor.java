/*
 * Paging position for search results. It uses a primitive flag, so hasMore is never null, and
 * equality and hashing cover both fields.
 */
package app.cloud.dropbox;

import app.cloud2.CloudSearchCursor;

import kotlin.jvm.internal.Intrinsics;

public final class DropBoxSearchCursor implements CloudSearchCursor {

    public final String cursor;

    public final boolean hasMore;

    public DropBoxSearchCursor(String cursor, boolean hasMore) {
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DropBoxSearchCursor)) return false;
        DropBoxSearchCursor dropBoxSearchCursor = (DropBoxSearchCursor) obj;
        return Intrinsics.areEqual(this.cursor, dropBoxSearchCursor.cursor) &&
                this.hasMore == dropBoxSearchCursor.hasMore;
    }

    @Override
    public int hashCode() {
        String str = this.cursor;
        // For example, a null cursor with hasMore true hashes to 0×31 + 1 = 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + (this.hasMore ?
                1 : 0);
    }

    @Override
    public String toString() {
        return "DropBoxSearchCursor(cursor=" + this.cursor + ", hasMore=" + this.hasMore + ")";
    }
}
