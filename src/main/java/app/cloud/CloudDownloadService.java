/*
 * Declares the account and cloud-file operations that CloudDownloadRepository provides: finding,
 * signing in and deleting accounts; backing up, opening and searching files; and a stream of
 * stored accounts. Every operation except getDownloads returns Object and takes its continuation
 * as the last parameter.
 */
package app.cloud;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import cloud.melberio.CloudAccount;

import app.cloud2.CloudFile;
import app.cloud2.CloudProvider;
import app.cloud2.CloudSearchCursor;

import java.util.List;

public interface CloudDownloadService {

  Object findItem(
    String uid,
    CloudProvider provider,
    yg.d_2<? super CloudAccount> continuation
  );

  Object pickItem(
    AppCompatActivity activity,
    CloudProvider provider,
    yg.d_2<? super CloudAccount> continuation
  );

  Object deleteItem(
    CloudAccount user,
    yg.d_2<? super vg.l_2> continuation
  );

  /**
   * In the shown implementation, progress is handed on to the provider helper's backUpToCloud
   * call.
   */
  Object shouldRetry(
    CloudFile pdfFile,
    String destPath,
    rh.f_2<Integer> progress,
    yg.d_2<? super Boolean> continuation
  );

  Object fetchDownload(
    Context context,
    CloudAccount account,
    String fName,
    yg.d_2<? super CloudFile> continuation
  );

  Object resumeDownload(
    Context context,
    CloudAccount account,
    yg.d_2<? super CloudFile> continuation
  );

  Object listDownloads(
    Context context,
    CloudAccount account,
    String mime,
    String[] mimeTypes,
    int limit,
    yg.d_2<? super vg.f_2<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation
  );

  /**
   * start has the same cursor type that appears in the result of listDownloads.
   */
  Object queryDownloads(
    Context context,
    CloudAccount account,
    CloudSearchCursor start,
    String[] mimeTypes,
    yg.d_2<? super vg.f_2<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation
  );

  /**
   * Returns the stream directly and takes no continuation.
   */
  sh.d_2<List<CloudAccount>> getDownloads();

}
