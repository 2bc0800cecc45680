/*
 * Once a permission is granted, opens the PDF viewer activity for a document identified by a
 * numeric id, optionally at a given page.
 */
package app.pdf.view;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.example.pdf.viewer.activities.PdfViewActivity;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionCallback;

public final class OpenPdfAction implements PermissionCallback {
    public final ComponentActivity $this_openPdf;
    public final int $page;
    public final long $shoId;

    /**
     * Note the argument order: the long id comes before the page number.
     */
    public OpenPdfAction(ComponentActivity componentActivity, long j, int i) {
        this.$this_openPdf = componentActivity;
        this.$shoId = j;
        this.$page = i;
    }

    @Override // permission.PermissionCallback
    public final void onGranted() {
        ComponentActivity $this$openPdf_u24lambda_u240 = this.$this_openPdf;
        long j = this.$shoId;
        int page = this.$page;
        Intrinsics.checkNotNullParameter($this$openPdf_u24lambda_u240, "$this_openPdf");
        Intent $this$openPdf_u24lambda_u240_u24lambda_u240 = new Intent($this$openPdf_u24lambda_u240, PdfViewActivity.class);
        $this$openPdf_u24lambda_u240_u24lambda_u240.putExtra("id", j);
        // A page of 0 or below adds no page extra, so the viewer gets only the id; page 3 adds
        // page=3, while page 0 adds nothing.
        if (page > 0) {
            $this$openPdf_u24lambda_u240_u24lambda_u240.putExtra("page", page);
        }
        FileOpener.open($this$openPdf_u24lambda_u240, $this$openPdf_u24lambda_u240_u24lambda_u240);
    }
}
