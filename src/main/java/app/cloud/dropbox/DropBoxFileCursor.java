package app.cloud.dropbox;

import app.cloud2.CloudCursor;

import hh.j_2;

public final class DropBoxFileCursor implements CloudCursor {

    public final String cursor;

    public final Boolean hasMore;

    /**
     * Leaves cursor null and sets hasMore to FALSE, because the mask value 2 has bit 2 set.
     */
    public DropBoxFileCursor() {
        this(null, null, 2);
    }

    // Only bit 2 of the mask is read; the cursor and flag passed in are not used.
    public DropBoxFileCursor(String cursor, Boolean hasMore, int mask) {
        // A mask without bit 2 leaves hasMore null instead of FALSE.
        Boolean defaultHasMore = (mask & 2) != 0 ? Boolean.FALSE : null;
        this.cursor = null;
        this.hasMore = defaultHasMore;
    }

    public DropBoxFileCursor(String cursor, Boolean hasMore) {
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public boolean hasMore() {
        return j_2.a(hasMore, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DropBoxFileCursor)) return false;
        DropBoxFileCursor dropBoxFileCursor = (DropBoxFileCursor) obj;
        return j_2.a(this.cursor, dropBoxFileCursor.cursor) &&
                j_2.a(this.hasMore, dropBoxFileCursor.hasMore);
    }

    /**
     * Null fields count as 0. For example, a null cursor with hasMore FALSE gives 0 * 31 + 1237 =
     * 1237.
     */
    @Override
    public int hashCode() {
        String str = this.cursor;
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.hasMore;
        return hash + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DropBoxFileCursor(cursor=" + this.cursor + ", hasMore=" + this.hasMore + ")";
    }
}
