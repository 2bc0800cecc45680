/*
 * Media-scan completion callback shared as one instance; it ignores its path and uri arguments.
 */
package app.binding;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.List;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Only reads the field; the value is not used.
        List<String> permissions = PdfFiles.getStoragePermissions();
    }
}
