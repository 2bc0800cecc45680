/*
 * Immutable value holding a PDF id, marked as the primary key, with current and total page counts.
 * Equality, hash and string form each cover all three fields.
 */
package app.pdf.data;

import androidx.room.PrimaryKey;

public final class UpdatePdfPage {
    @PrimaryKey
    public final long id;
    public final int currentPage;
    public final int totalPage;

    public UpdatePdfPage(long id, int currentPage, int totalPage) {
        this.id = id;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePdfPage)) {
            return false;
        }
        UpdatePdfPage updatePdfPage = (UpdatePdfPage) obj;
        if (this.id != updatePdfPage.id) {
            return false;
        }
        if (this.currentPage != updatePdfPage.currentPage) {
            return false;
        }
        return this.totalPage == updatePdfPage.totalPage;
    }

    public int hashCode() {
        long id = this.id;
        // The long id folds into an int by XOR-ing its two halves, as Long.hashCode does, and then
        // the page counts are mixed in with the factor 31. For example, id 1, currentPage 2 and
        // totalPage 3 give (1*31+2)*31+3 = 1026.
        return (((((int) (id ^ (id >>> 32))) * 31) + this.currentPage) * 31) + this.totalPage;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UpdatePdfPage(id=");
        builder.append(this.id);
        builder.append(", currentPage=");
        builder.append(this.currentPage);
        builder.append(", totalPage=");
        builder.append(this.totalPage);
        builder.append(')');
        return builder.toString();
    }
}
