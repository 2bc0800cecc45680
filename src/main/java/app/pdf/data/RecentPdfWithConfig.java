/*
 * Pairs a RecentPdf with its ReaderConfig for a Room query: the RecentPdf columns are embedded,
 * and config is the row whose pdfId equals the PDF's id. equals, hashCode and toString give it
 * value semantics over both fields, and a null config is allowed throughout.
 */
package app.pdf.data;

import androidx.room.Embedded;
import androidx.room.Relation;

import kotlin.jvm.internal.Intrinsics;

public final class RecentPdfWithConfig {
    @Embedded
    public final RecentPdf recentPdf;
    /**
     * Null when no config row matches; the constructor checks only recentPdf for null.
     */
    @Relation(entityColumn = "pdfId", parentColumn = "id")
    public final ReaderConfig config;

    public RecentPdfWithConfig(RecentPdf recentPdf, ReaderConfig readerConfig) {
        Intrinsics.checkNotNullParameter(recentPdf, "recentPdf");
        this.recentPdf = recentPdf;
        this.config = readerConfig;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentPdfWithConfig)) {
            return false;
        }
        RecentPdfWithConfig recentPdfWithConfig = (RecentPdfWithConfig) obj;
        if (!Intrinsics.areEqual(this.recentPdf, recentPdfWithConfig.recentPdf)) {
            return false;
        }
        return Intrinsics.areEqual(this.config, recentPdfWithConfig.config);
    }

    /**
     * 31 times the recentPdf hash, plus the config hash, with a null config adding 0.
     */
    public int hashCode() {
        int hashCode = this.recentPdf.hashCode() * 31;
        ReaderConfig readerConfig = this.config;
        return hashCode + (readerConfig == null ? 0 : readerConfig.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RecentPdfWithConfig(recentPdf=");
        builder.append(this.recentPdf);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(')');
        return builder.toString();
    }
}
