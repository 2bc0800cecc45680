/*
 * Immutable value for one page thumbnail of a document: its path, optional password, page number
 * and selection flag. equals, hashCode and toString cover all four fields, so two models that
 * differ only in selected are unequal.
 */
package thumbnail;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailModel {
    public final String path;
    public final String password;
    public final int pageNo;
    public final boolean selected;

    public ThumbnailModel(String path, String password, int pageNo, boolean selected) {
        // path must be non-null, or the check throws; password may be null.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.password = password;
        this.pageNo = pageNo;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailModel)) {
            return false;
        }
        ThumbnailModel thumbnailModel = (ThumbnailModel) obj;
        if (!Intrinsics.areEqual(this.path,thumbnailModel.path)) return false;
        if (!Intrinsics.areEqual(this.password,thumbnailModel.password)) return false;
        if (this.pageNo!=thumbnailModel.pageNo) return false;
        if (this.selected!=thumbnailModel.selected) return false;
        return true;
    }

    public int hashCode() {
        // Fields are combined with the multiplier 31, and a null password adds 0. Example: with
        // path hash h, no password, page 2 and selected true, the result is ((h*31+0)*31+2)*31+1.
        int hashCode = this.path.hashCode() * 31;
        String str = this.password;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.pageNo) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        String str = this.path;
        String str2 = this.password;
        int i11 = this.pageNo;
        boolean z11 = this.selected;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ThumbnailModel(path=");
        sb2.append(str);
        sb2.append(", password=");
        sb2.append(str2);
        sb2.append(", pageNo=");
        sb2.append(i11);
        sb2.append(", selected=");
        sb2.append(z11);
        sb2.append(')');
        return sb2.toString();
    }
}
