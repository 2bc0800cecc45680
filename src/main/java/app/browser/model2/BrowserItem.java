/*
 * Holds a file for a browser list together with a flag marking it as a header row. Equality and
 * hashing cover both fields, and the masked constructor lets the mask override the header flag.
 */
package app.browser.model2;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class BrowserItem {
    public final File itemFile;
    /**
     * Mutable and part of hashCode, so changing it while the item sits in a HashSet or is a
     * HashMap key leaves the item unfindable there.
     */
    public boolean isHeader;

    // Bit 2 of the mask means isHeader falls back to its default (false).
    public BrowserItem(File file, boolean isHeader, int mask) {
        // Only this constructor rejects a null file; the two-argument constructor stores whatever
        // it is given.
        Intrinsics.checkNotNullParameter(file, "itemFile");
        boolean header = (mask & 2) != 0 ? false : isHeader;
        this.itemFile = file;
        this.isHeader = header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserItem)) {
            return false;
        }
        BrowserItem browserItem = (BrowserItem) obj;
        if (!Intrinsics.areEqual(this.itemFile, browserItem.itemFile)) {
            return false;
        }
        return this.isHeader == browserItem.isHeader;
    }

    @Override
    public int hashCode() {
        // The hash is the file hash times 31, plus 1 for a header or 0 otherwise; a file hashing
        // to 10 gives 310, or 311 as a header.
        int hashCode = this.itemFile.hashCode() * 31;
        boolean header = this.isHeader;
        int headerHash = header ? 1 : 0;
        if (headerHash != 0) {
            headerHash = 1;
        }
        return hashCode + headerHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("BrowserItem(itemFile=").append(this.itemFile).append(", isHeader=").append(this.isHeader).append(')').toString();
    }

    public BrowserItem(File file, boolean isHeader) {
        this.itemFile = file;
        this.isHeader = isHeader;
    }
}
