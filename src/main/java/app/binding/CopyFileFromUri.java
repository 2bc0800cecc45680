/*
 * Copies the content behind a Uri into a new file inside folderPath as a coroutine body and yields
 * the file's absolute path, or null. invoke builds a fresh instance through create, which stores
 * the CoroutineScope in L$0, and then runs invokeSuspend. invokeSuspend resolves a target name
 * through PdfFiles and checks that the target stays inside the folder. It creates the file and
 * streams the bytes in 1024-byte chunks, deleting the file whenever the scope is no longer active
 * at cleanup. Checked exceptions escape unwrapped through sneakyThrow.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;


@DebugMetadata(c = "com.example.pdf.viewer.utils.FileUtilsKt$copyFileFromUri$2", f = "FileUtils.kt", l = {}, m = "invokeSuspend")
public final class CopyFileFromUri extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // Holds the CoroutineScope handed to create; invokeSuspend reads it back to poll isActive
    // during and after the copy.
    public Object L$0;

    public final Context context;
    public final Uri uri;
    public final String folderPath;

    public CopyFileFromUri(Context context, Uri uri, String str, Continuation<? super CopyFileFromUri> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
        this.folderPath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each invocation gets its own instance carrying the same context, uri and folder, so L$0
        // is never shared between runs.
        CopyFileFromUri copyFileFromUri = new CopyFileFromUri(this.context, this.uri, this.folderPath, (Continuation) completion);
        copyFileFromUri.L$0 = obj;
        return (Continuation<Unit>) (Continuation) copyFileFromUri;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((CopyFileFromUri) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            String path;
            try {
                // Any exception from building the target, canonicalising paths or creating the
                // file sets path to null, so the method returns null without opening the source.
                File file = PdfFiles.getUniqueFile(new File(this.folderPath), PdfFiles.getFileName(this.context, this.uri));
                // The file is created only if isInside accepts it; createNewFile returns false
                // when the file already exists, which also gives null.
                path = isInside(new File(this.folderPath), file) && file.createNewFile() ? file.getAbsolutePath() : null;
            } catch (Exception e) {
                e.printStackTrace();
                path = null;
            }
            if (path == null || path.length() == 0) {
                return null;
            }
            ParcelFileDescriptor fadFile = null;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                // openFileDescriptor can return null; that case skips the copy and is handled
                // after the try block.
                fadFile = this.context.getContentResolver().openFileDescriptor(this.uri, "r");
                if (fadFile != null) {
                    fis = new FileInputStream(fadFile.getFileDescriptor());
                    fos = new FileOutputStream(path);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fis.read(buffer);
                        // read returns -1 at end of stream; the loop also stops once the scope is
                        // cancelled, leaving a partial file that the check after closing deletes.
                        if (read <= 0 || !CoroutineScopeKt.isActive(coroutineScope)) {
                            break;
                        }
                        fos.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On an I/O failure the streams are closed, the file is deleted only if the scope
                // is inactive, and null is returned.
                if (fadFile != null) {
                    fadFile.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
                if (!CoroutineScopeKt.isActive(coroutineScope)) {
                    PdfFiles.deleteFile(new File(path));
                }
                return null;
            } catch (Throwable th) {
                if (fadFile != null) {
                    fadFile.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
                if (!CoroutineScopeKt.isActive(coroutineScope)) {
                    PdfFiles.deleteFile(new File(path));
                }
                // Rethrows after the same cleanup as the Exception branch.
                throw th;
            }
            if (fadFile == null) {
                if (!CoroutineScopeKt.isActive(coroutineScope)) {
                    PdfFiles.deleteFile(new File(path));
                }
                return null;
            }
            // The descriptor and streams are closed before the cancellation check, so a cancelled
            // copy deletes a closed file.
            fadFile.close();
            fos.close();
            fis.close();
            if (!CoroutineScopeKt.isActive(coroutineScope)) {
                PdfFiles.deleteFile(new File(path));
            }
            return path;
        } catch (Throwable throwable) {
            // Non-runtime throwables are rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling from matching, e.g. base /data/a accepts
        // /data/a/x.pdf but not /data/ab/x.pdf; a name like "../y.pdf" resolves to /data/y.pdf and
        // is refused.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at runtime and the original throwable is
        // thrown; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
