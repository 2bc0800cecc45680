/*
 * Callback passed by PdfOpener.openCloudFile to OpenPdfFromCloudDialog: invoke unboxes the
 * document id and calls FileOpener.openPdf with the activity and the fixed arguments 0 and 2.
 */
package ui.pdf;

import androidx.activity.ComponentActivity;

import app.pdf.view.FileOpener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecentFileLauncher extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ComponentActivity activity;

    public RecentFileLauncher(ComponentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Long value) {
        // A null id fails here on unboxing.
        long docId = value;
        FileOpener.openPdf(activity, docId, 0, 2);
        return Unit.INSTANCE;
    }
}
