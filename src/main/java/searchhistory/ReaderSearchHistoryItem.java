/*
 * Value object for one reader search history entry, holding its text and a long time, with
 * equality decided by both fields.
 */
package searchhistory;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderSearchHistoryItem {
    public final String text;
    public final long time;

    public ReaderSearchHistoryItem(String str, long j) {
        text = str;
        this.time = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReaderSearchHistoryItem)) {
                return false;
            }
            ReaderSearchHistoryItem readerSearchHistoryItem = (ReaderSearchHistoryItem) obj;
            // Intrinsics.areEqual also treats two null texts as equal.
            if (!Intrinsics.areEqual(text, readerSearchHistoryItem.text)) {
                return false;
            }
            return time == readerSearchHistoryItem.time;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with multiplier 31; e.g. text "a" (hash 97) and time 5 give 97 × 31
        // + 5 = 3012.
        return (text.hashCode() * 31) + Long.hashCode(time);
    }

    @Override
    public String toString() {
        return "ReaderSearchHistory(text=" + text + ", time=" + time + ')';
    }
}
