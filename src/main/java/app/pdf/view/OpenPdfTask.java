/*
 * Serves two callbacks through shared Object fields. As a permission callback it opens the PDF
 * viewer for a file path and an optional page. As a t7.b_2.a_2 task it passes a context and an
 * incremented count to a member of a holder. Each constructor stores types that only one method
 * can cast, so an instance must be used only in the role its constructor set up.
 */
package app.pdf.view;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.example.pdf.viewer.activities.PdfViewActivity;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionCallback;

import n7.i_2;

import r7.h_2;

public final class OpenPdfTask implements PermissionCallback, t7.b_2.a_2 {
    public final Object $this_openPdf;
    public final int $page;
    public final Object $path;

    public OpenPdfTask(ComponentActivity componentActivity, String str, int i) {
        this.$this_openPdf = componentActivity;
        this.$path = str;
        this.$page = i;
    }

    public OpenPdfTask(h_2 holder, i_2 context, int i) {
        this.$this_openPdf = holder;
        this.$path = context;
        this.$page = i;
    }

    @Override // permission.PermissionCallback
    public void onGranted() {
        ComponentActivity $this$openPdf_u24lambda_u240 = (ComponentActivity) this.$this_openPdf;
        String path = (String) this.$path;
        int page = this.$page;
        Intrinsics.checkNotNullParameter($this$openPdf_u24lambda_u240, "$this_openPdf");
        Intrinsics.checkNotNullParameter(path, "$path");
        Intent $this$openPdf_u24lambda_u240_u24lambda_u240 = new Intent($this$openPdf_u24lambda_u240, PdfViewActivity.class);
        $this$openPdf_u24lambda_u240_u24lambda_u240.putExtra("path", path);
        if (page > 0) {
            $this$openPdf_u24lambda_u240_u24lambda_u240.putExtra("page", page);
        }
        FileOpener.open($this$openPdf_u24lambda_u240, $this$openPdf_u24lambda_u240_u24lambda_u240);
    }

    @Override // t7.b_2.a_2
    public Object execute() {
        h_2 holder = (h_2) this.$this_openPdf;
        i_2 context = (i_2) this.$path;
        int attempt = this.$page;
        // The stored count is passed on plus one, so a stored 2 reaches holder.d.a as 3; the
        // method always returns null.
        holder.d.a(context, attempt + 1);
        return null;
    }
}
