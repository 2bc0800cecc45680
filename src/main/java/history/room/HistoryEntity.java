/*
 * Room row for the "history" table, pairing a text with a long time. The text is the primary key,
 * while equality and hashing in memory use both fields.
 */
package history.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "history")
public final class HistoryEntity {

    /**
     * As the key, the text allows one row per value. Two instances with the same text but
     * different times are unequal in memory yet collide on this key.
     */
    @PrimaryKey
    public final String text;
    public final long time;

    public HistoryEntity(String text, long time) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryEntity)) return false;

        HistoryEntity other = (HistoryEntity)o;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (this.time != other.time) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        // Folds the long's high and low halves into an int; for example, time 1 adds 1 to
        // text.hashCode() times 31.
        return result * 31 + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public String toString() {
        return "HistoryEntity(text=" + this.text + ", time=" + this.time + ')';
    }
}
