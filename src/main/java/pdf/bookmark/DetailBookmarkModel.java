/*
 * Immutable value holder identifying a bookmarked PDF page: the document's id, path and optional
 * password, the page number, and a script string. Equality and hashing cover all five fields.
 */
package pdf.bookmark;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBookmarkModel {
    public final long pdfId;
    public final String path;
    public final String password;
    public final int pageNo;
    public final String script;

    public DetailBookmarkModel(long pdfId, String path, String password, int pageNo, String script) {
        // Only path and script are null-checked, so password may be null.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(script, "script");
        this.pdfId = pdfId;
        this.path = path;
        this.password = password;
        this.pageNo = pageNo;
        this.script = script;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailBookmarkModel)) {
            return false;
        }
        DetailBookmarkModel detailBookmarkModel = (DetailBookmarkModel) other;
        // All five fields must match. The Intrinsics.areEqual call treats two null passwords as
        // equal.
        return this.pdfId == detailBookmarkModel.pdfId && Intrinsics.areEqual(this.path, detailBookmarkModel.path) && Intrinsics.areEqual(this.password, detailBookmarkModel.password) && this.pageNo == detailBookmarkModel.pageNo && Intrinsics.areEqual(this.script, detailBookmarkModel.script);
    }

    public int hashCode() {
        long pdfId = this.pdfId;
        // The long pdfId is folded into an int by XOR-ing its upper and lower halves, and the hash
        // is then extended in the usual 31-multiplier chain.
        int hash = (((int) (pdfId ^ (pdfId >>> 32))) * 31 + this.path.hashCode()) * 31;
        String password = this.password;
        // A null password contributes 0. The field order is pdfId, path, password, pageNo, script,
        // which is consistent with equals.
        return this.script.hashCode() + ((((hash + (password == null ? 0 : password.hashCode())) * 31) + this.pageNo) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DetailBookmarkModel(pdfId=");
        builder.append(this.pdfId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", pageNo=");
        builder.append(this.pageNo);
        builder.append(", script=");
        return builder.append(this.script).append(')').toString();
    }
}
