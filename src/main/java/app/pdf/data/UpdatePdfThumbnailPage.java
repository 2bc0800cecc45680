/*
 * Immutable value pairing a PDF id, marked as the primary key, with a thumbnail page number. Two
 * instances are equal only when both fields match.
 */
package app.pdf.data;

import androidx.room.PrimaryKey;

public final class UpdatePdfThumbnailPage {
    @PrimaryKey
    public final long id;
    public final int thumbnailPage;

    public UpdatePdfThumbnailPage(long id, int thumbnailPage) {
        this.id = id;
        this.thumbnailPage = thumbnailPage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePdfThumbnailPage)) {
            return false;
        }
        UpdatePdfThumbnailPage updatePdfThumbnailPage = (UpdatePdfThumbnailPage) obj;
        if (this.id != updatePdfThumbnailPage.id) {
            return false;
        }
        return this.thumbnailPage == updatePdfThumbnailPage.thumbnailPage;
    }

    public int hashCode() {
        long id = this.id;
        // For example, id 5 and thumbnailPage 2 give 5*31+2 = 157. Ids wider than 32 bits
        // contribute their high half through the XOR.
        return (((int) (id ^ (id >>> 32))) * 31) + this.thumbnailPage;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UpdatePdfThumbnailPage(id=");
        builder.append(this.id);
        builder.append(", thumbnailPage=");
        builder.append(this.thumbnailPage);
        builder.append(')');
        return builder.toString();
    }
}
