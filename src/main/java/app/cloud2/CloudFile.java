/*
 * Abstract handle on one file or folder in a cloud account, tied at construction to the
 * CloudAccount that owns it. Plain getters describe the entry. Listing children, opening a content
 * stream and finding the parent are suspend-style calls that deliver their result through a Kotlin
 * Continuation.
 */
package app.cloud2;

import cloud.melberio.CloudAccount;

import java.io.InputStream;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public abstract class CloudFile {
    public final CloudAccount auth;

    public abstract boolean isFolder();

    public abstract long getSize();

    public abstract String getName();

    public abstract long getLastModified();

    public abstract String getMimeType();

    public abstract String getPath();

    /**
     * Pages through a folder in the given SortOrder: the result pairs one page of children with
     * the cursor to pass back in for the next page.
     */
    public abstract Object listChildren(SortOrder sortBy, CloudCursor cursor,
                                        Continuation<? super Pair<? extends List<? extends CloudFile>,
                                                ? extends CloudCursor>> continuation);

    public abstract Object openStream(Continuation<? super InputStream> continuation);

    public CloudFile(CloudAccount auth) {
        this.auth = auth;
    }

    /**
     * Lấy thư mục cha (parent) của file/folder hiện tại.
     * @return Suspend trả về CloudFile cha.
     */
    public abstract Object getParent(Continuation<? super CloudFile> continuation);

}
