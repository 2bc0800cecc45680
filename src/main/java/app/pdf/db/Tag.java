/*
 * Room entity for a named tag whose numeric id the database assigns on insert, with value equality
 * on id and name together.
 */
package app.pdf.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "tag")
public final class Tag {
    @PrimaryKey(autoGenerate = true)
    public final long tagId;
    public final String tagName;

    public Tag(long tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag other = (Tag) o;
        if (tagId != other.tagId) {
            return false;
        }
        // A tag fetched before and after a rename compares unequal, since the name takes part in
        // equality.
        return Objects.equals(tagName, other.tagName);
    }

    @Override
    public int hashCode() {
        // Example: tagId 2 and a name hash n give n + 62; tagName must be non-null.
        return tagName.hashCode() + (int) (tagId ^ (tagId >>> 32)) * 31;
    }

    @Override
    public String toString() {
        return "Tag(tagId=" + tagId + ", tagName=" + tagName + ')';
    }
}
