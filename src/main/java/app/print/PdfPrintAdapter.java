package app.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import app.dialog2.AppUtils;

import hh.j_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import wg.s_2;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    public final String fileName;

    public final String path;


    public PdfPrintAdapter(String pathName, String nameFile) {
        j_2.e(pathName, "pathName");
        j_2.e(nameFile, "nameFile");
        this.path = pathName;
        this.fileName = nameFile;
    }

    /**
     * Cancellation is checked once, on entry. A signal raised later does not stop the layout.
     */
    @Override
    public void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal cancellationSignal,
            LayoutResultCallback layoutResultCallback,
            Bundle bundle
    ) {
        boolean cancelled = false;
        j_2.e(newAttributes, "newAttributes");
        j_2.e(layoutResultCallback, "callback");
        j_2.e(bundle, "bundle");
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            cancelled = true;
        }
        if (cancelled) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(this.fileName);
            // -1 is PrintDocumentInfo.PAGE_COUNT_UNKNOWN, so the print framework works out the
            // page count itself.
            builder
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(-1).build();
            layoutResultCallback.onLayoutFinished(builder.build(), j_2.a(newAttributes, oldAttributes));
        }
    }

    /**
     * The file at path is copied byte for byte. The requested pageRanges are ignored.
     */
    @Override
    public void onWrite(
            PageRange[] pageRanges,
            ParcelFileDescriptor parcelFileDescriptor,
            CancellationSignal cancellationSignal,
            WriteResultCallback writeResultCallback
    ) {
        j_2.e(pageRanges, "pageRanges");
        j_2.e(parcelFileDescriptor, "destination");
        j_2.e(writeResultCallback, "callback");
        boolean cancelled = false;
        // Cancellation is only checked before the copy begins. Once copying starts, it runs to the
        // end.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            cancelled = true;
        }
        if (cancelled) {
            writeResultCallback.onWriteCancelled();
            return;
        }
        try {
            // The output stream closes before the input stream, in reverse order of opening.
            final FileInputStream fileInputStream = new FileInputStream(new File(this.path));
            try {
                final FileOutputStream fileOutputStream =
                        new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                    try {
                        AppUtils.copyStream(fileInputStream, fileOutputStream, 8192);

                    } catch (Throwable copyError) {
                        // Close the stream with the failure as cause, then rethrow it.
                        try {
                            throw copyError;
                        } catch (Throwable rethrown) {
                            s_2.b(fileOutputStream, copyError);
                            throw rethrown;
                        }
                    }
                s_2.b(fileOutputStream, null);
            } catch (Throwable streamError) {
                try {
                    throw streamError;
                } catch (Throwable rethrown) {
                    s_2.b(fileInputStream, streamError);
                    throw rethrown;
                }
            }
            s_2.b(fileInputStream, null);
            // This always reports ALL_PAGES, because the whole file was written.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            writeResultCallback.onWriteFailed(e.getMessage());
        }
    }

}
