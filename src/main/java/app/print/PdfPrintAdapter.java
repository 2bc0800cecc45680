/*
 * Prints an existing PDF by streaming its bytes unchanged to the Android print framework. onLayout
 * describes a document named after fileName with an unknown page count. onWrite copies the file at
 * path into the destination descriptor and reports all pages. Each first checks the cancellation
 * signal and reports cancellation instead of doing the work.
 */
package app.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    /**
     * Name given to the print document info, not a path.
     */
    public final String fileName;

    /**
     * Filesystem path that onWrite opens for reading.
     */
    public final String path;


    public PdfPrintAdapter(String pathName, String nameFile) {
        Intrinsics.checkNotNullParameter(pathName, "pathName");
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        this.path = pathName;
        this.fileName = nameFile;
    }

    @Override
    public void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal cancellationSignal,
            LayoutResultCallback layoutResultCallback,
            Bundle bundle
    ) {
        boolean cancelled = false;
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(layoutResultCallback, "callback");
        // The bundle must be non-null even though it is not read.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A null signal counts as not cancelled.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            cancelled = true;
        }
        if (cancelled) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(this.fileName);
            // A page count of -1 equals PrintDocumentInfo.PAGE_COUNT_UNKNOWN.
            builder
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(-1).build();
            // The second argument says whether the layout changed. On a first layout,
            // oldAttributes is null, so areEqual is false and true is passed.
            layoutResultCallback.onLayoutFinished(builder.build(), !Intrinsics.areEqual(newAttributes, oldAttributes));
        }
    }

    @Override
    public void onWrite(
            PageRange[] pageRanges,
            ParcelFileDescriptor parcelFileDescriptor,
            CancellationSignal cancellationSignal,
            WriteResultCallback writeResultCallback
    ) {
        Intrinsics.checkNotNullParameter(pageRanges, "pageRanges");
        Intrinsics.checkNotNullParameter(parcelFileDescriptor, "destination");
        Intrinsics.checkNotNullParameter(writeResultCallback, "callback");
        boolean cancelled = false;
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            cancelled = true;
        }
        if (cancelled) {
            writeResultCallback.onWriteCancelled();
            return;
        }
        try {
            // A missing or unreadable file throws here and ends in onWriteFailed.
            final FileInputStream fileInputStream = new FileInputStream(new File(this.path));
            try {
                final FileOutputStream fileOutputStream =
                        new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                    try {
                        // Copies the whole file in 8192-byte chunks whatever pageRanges asked for.
                        ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);

                    } catch (Throwable copyError) {
                        // Close the stream with the failure as cause, then rethrow it.
                        try {
                            throw copyError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileOutputStream, copyError);
                            throw rethrown;
                        }
                    }
                // On success the output is closed with no cause, before the input.
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable streamError) {
                try {
                    // A failure while opening or copying to the output also closes the input, with
                    // that failure recorded as the cause.
                    throw streamError;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(fileInputStream, streamError);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(fileInputStream, null);
            // Reports ALL_PAGES because the complete file was written.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // Only Exception subclasses are caught here, so an Error propagates. The message can
            // be null.
            writeResultCallback.onWriteFailed(e.getMessage());
        }
    }

}
