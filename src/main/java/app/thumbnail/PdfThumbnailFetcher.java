/*
 * Renders one PDF page to a Bitmap for Glide from a model string of the form path:_password:page.
 * The constructor splits that string into path, password and page. loadData opens the file
 * read-only, asks the native Pdfium retriever for a thumbnail under a shared lock, and then
 * reports the bitmap, or null, to the callback.
 */
package app.thumbnail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.metadata.PdfMetaRetriever;

import java.io.File;
import java.util.List;

import kotlin.text.StringsKt;

public final class PdfThumbnailFetcher implements DataFetcher<Bitmap> {
    public final String path;
    public final int page;
    public final int size;
    public final List<String> parts;
    public final String password;

    // data has the form path:_password:page
    public PdfThumbnailFetcher(String data, int size) {
        this.size = size;

        // parts holds the split on every ':'. The fields are taken from the first ":_" and the
        // last ':', so "/a.pdf:_p:w:3" gives path "/a.pdf", password "p:w" and page 3.
        List<String> split = StringsKt.split(data, new String[]{":"}, false, 0);
        this.parts = split;
        int sep = data.indexOf(":_");
        int last = data.lastIndexOf(':');
        // A model without ":_", or without digits after its last ':', makes substring or parseInt
        // throw here, before any load starts.
        this.path = data.substring(0, sep);
        String substring = data.substring(sep + 2, last);
        this.password = substring;
        this.page = Integer.parseInt(data.substring(last + 1));
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // do nothing
    }

    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
        String str;
        if (this.password.length() > 0) {
            str = this.password;
        } else {
            str = null;
        }
        Bitmap result = null;
        int page = this.page;
        // Pages are 1-based in the model: page 3 renders index 2, and a page of 0 or below renders
        // the first page.
        int pageNum = page > 0 ? page - 1 : 0;
        File file = new File(this.path);
        // The requested size never drops below 500, so a 120 px target still renders at 500.
        int thumbMaxSize = Math.max(500, this.size);
        // The display's density; the application's resources share it.
        int defDSpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            // Each fetcher synchronizes on the same static object, so these native calls run one
            // at a time.
            synchronized (PdfiumCore.d) {
                result = PdfMetaRetriever.nativeGetThumb(PdfiumCore.b(pfd), str, defDSpi, pageNum, thumbMaxSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        callback.onDataReady(result);
    }
}
