/*
 * Entry point for reaching cloud content by account. It fetches the root or a file by path, lists
 * or searches files filtered by an extension array, and downloads a CloudFile into a local
 * directory. Every method is suspend-style and returns through its Continuation.
 */
package app.cloud2;

import android.content.Context;

import cloud.melberio.CloudAccount;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import rh.f_2;

/**
 *  Gồm 1 API chung với 2 chức năng
 *  1. Duyệt cây thư mục bắt đầu từ root
 *  2. Tải file về máy
 */
public interface CloudFileRepository {
    Object fetchRootFile(Context context, CloudAccount auth, Continuation<? super CloudFile> continuation);

    Object fetchFile(Context context, CloudAccount auth, String path,Continuation<? super CloudFile> continuation);

    /**
     * Takes a CloudSearchCursor, the same type searchFiles returns with its first results, and
     * yields the next page paired with a fresh cursor.
     */
    Object listFiles(Context context, CloudAccount auth, CloudSearchCursor cursor, String[] extensions,
                     Continuation<? super Pair<? extends List<? extends CloudFile>, ? extends CloudSearchCursor>> continuation);

    Object searchFiles(Context context, CloudAccount auth, String query, String[] extensions, int maxResultPerExt,
                       Continuation<? super Pair<? extends List<? extends CloudFile>, ? extends CloudSearchCursor>> continuation);

    Object downloadFile(CloudFile cloudFile, String localPathDir, f_2<Integer> progress, Continuation<? super Boolean> continuation);
}
