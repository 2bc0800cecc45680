package ui.pdf;

import androidx.activity.ComponentActivity;

import app.cloud2.CloudFile;
import app.pdf.data.PdfUtilsKt;
import app.pdf.data.RecentPdf;

import com.example.pdf.viewer.screen.cloud.download.OpenPdfFromCloudDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PdfOpener {
    public static final void openRecentPdf(final ComponentActivity activity, RecentPdf recentPdf, final Function2<? super Long, ? super String, Unit> onOpen) {
        Intrinsics.checkNotNullParameter(recentPdf, "recentPdf");
        // A recent entry whose file is missing is fetched through the cloud dialog first;
        // otherwise it opens at once with its stored password.
        if (PdfUtilsKt.isMissingFile(recentPdf)) {
            // After the download the document is opened by id only, without a path.
            final class OpenDownloadedPdf extends Lambda<Unit> implements Function1<Long, Unit> {
                OpenDownloadedPdf() {
                    super(1);
                }

                @Override
                public Unit invoke(Long value) {
                    long docId = value;
                    onOpen.invoke(docId, null);
                    return Unit.INSTANCE;
                }
            }
            new OpenPdfFromCloudDialog(activity, Long.valueOf(recentPdf.id), null, new OpenDownloadedPdf()).show();
        } else {
            // The local case passes both id and password.
            onOpen.invoke(Long.valueOf(recentPdf.id), recentPdf.password);
        }
    }

    public static final void openCloudFile(ComponentActivity activity, CloudFile cloudFile) {
        Intrinsics.checkNotNullParameter(cloudFile, "cloudFile");
        // Once the cloud file is downloaded, the launcher opens it by the new document id.
        new OpenPdfFromCloudDialog(activity, null, cloudFile, new RecentFileLauncher(activity)).show();
    }
}
