package app.thumbnail;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * This extension function makes it easier to load a PDFs file thumbnail image.
 */
public final class PdfThumbnailKt {
    // path:_password:pageNumber
    public static final Regex PATTERN = new Regex(".+:.+:[0-9]+$");

    /**
     * Instead of `load("path")` do this to gen pdf thumbnail.
     * [File] object can NOT be passed as a [path], just use `toString()`.
     * @param [path] pdf file path
     */
    public static RequestBuilder<Drawable> loadPage(RequestManager requestManager,
                                                    String path,
                                                    int pageNumber) {
        // With no password the middle segment is "_", which the fetcher strips to an empty
        // password. For example, "/a.pdf" and page 3 give "/a.pdf:_:3".
        return requestManager
                .load(path + ":_:" + pageNumber);
    }

    /**
     * @param [path] pdf file path
     * @param [password] if not entered, pass `null` or a blank string
     */
    public static RequestBuilder<Drawable> loadPasswordPage(RequestManager requestManager,
                                                            String path,
                                                            String password,
                                                            int pageNumber) {
        // The "_" prefix keeps the middle segment non-empty, so PATTERN still matches. "secret" on
        // page 2 gives "/a.pdf:_secret:2". The fetcher takes the path up to the first ":_" and
        // the page after the last ':'.
        return password == null || StringsKt.isBlank(password)
                ? requestManager.load(path + ":_:" + pageNumber)
                : requestManager.load(path + ":_" + password + ":" + pageNumber);
    }

    /**
     * When bit 2 of i2 is set, i is ignored and page 0 is used. The fetcher reads page 0 and page
     * 1 both as the first page.
     */
    public static RequestBuilder loadPageOrFirst(RequestManager requestManager, String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return loadPage(requestManager, str, i);
    }

}
