/*
 * Static helpers: FileHandle accessors that read the wrapped File, a main-thread guard, an integer
 * hash mixer, and a list helper that skips empty values.
 */
package app.util;

import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.provider.ValueSource;

import model.FileHandle;

public class AppUtilsKt {

    public static final long getFileLastModified(FileHandle fileHandle) {
        Intrinsics.checkNotNullParameter(fileHandle, "<this>");
        // File.lastModified returns 0 when the file does not exist or cannot be read.
        return fileHandle.file.lastModified();
    }

    /**
     * The file name without its extension: the list shows it as the name and sorts by it.
     */
    public static final String getFileNameWithoutExtension(FileHandle fileHandle) {
        Intrinsics.checkNotNullParameter(fileHandle, "<this>");
        // Takes the part before the last dot, e.g. report.pdf gives report and archive.tar.gz
        // gives archive.tar.
        return FilesKt.getNameWithoutExtension(fileHandle.file);
    }

    public static final String getFileAbsolutePath(FileHandle fileHandle) {
        Intrinsics.checkNotNullParameter(fileHandle, "<this>");
        String name = fileHandle.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(name, "file.absolutePath");
        return name;
    }

    public static final long getFileLength(FileHandle fileHandle) {
        Intrinsics.checkNotNullParameter(fileHandle, "<this>");
        return fileHandle.file.length();
    }

    public static void ensureMainThread() {
        // A thread without a Looper has myLooper null, so it fails the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    public static int mixHash(int c) {
        // Multiplies, rotates left by 15 bits and multiplies again, each result truncated to int;
        // an input of 0 gives 0.
        return (int) ((Integer.rotateLeft((int) (c * -862048943L), 15) * 461845907L));
    }

    public static int hashOf(Object obj) {
        // A null object is treated as hash 0, so hashOf(null) returns 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    public static void addIfNotEmpty(List<String> list, ValueSource providerUrl) {
        // Whatever the source returns is cast to String; TextUtils.isEmpty is true for both null
        // and an empty string, so neither is added.
        String url = (String) providerUrl.get();
        if (!TextUtils.isEmpty(url)) {
            list.add(url);
        }
    }
}
