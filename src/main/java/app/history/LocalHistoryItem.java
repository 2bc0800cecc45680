/*
 * Holds one non-null text entry, with equality, hash and string form all based only on that text.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

public final class LocalHistoryItem {

    public final String txt;

    public LocalHistoryItem(String str) {
        // A null text throws here, so hashCode can call txt.hashCode without a null check.
        Intrinsics.checkNotNullParameter(str, "txt");
        this.txt = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalHistoryItem)) return false;
        LocalHistoryItem localHistoryItem = (LocalHistoryItem) other;
        if (!Intrinsics.areEqual(this.txt, localHistoryItem.txt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.txt.hashCode();
    }

    @Override
    public String toString() {
        // For txt "abc" this produces LocalHistoryItem(txt=abc).
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LocalHistoryItem(txt=");
        stringBuilder.append(this.txt).append(')');
        return stringBuilder.toString();
    }
}
