/*
 * Splits a file into sibling part files of at most chunkSizeMb times 1048576 bytes, named after
 * the source with a three-digit ordinal suffix, and returns them in read order. The class has the
 * shape of a coroutine body: invokeSuspend does all the work with blocking I/O and never suspends,
 * create and invoke build fresh instances with the same size and file, and split calls
 * invokeSuspend directly. Each stream is closed through CloseableKt.closeFinally on both the
 * normal and the failing path.
 */
package app.files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.pdf.cloud.utils.FileUtilsKt$splitFile$2", f = "FileUtils.kt", l = {}, m = "invokeSuspend")
public final class FileSplitter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Part size in units of 1048576 bytes, used directly as the buffer size; values above 2047
    // overflow the int product, so the array allocation throws.
    public final int chunkSizeMb;
    public final File file;

    public FileSplitter(int chunkSizeMb, File file, Continuation<? super FileSplitter> continuation) {
        // Arity 2 matches Function2; the continuation is null when the instance is built through
        // the two-argument constructor.
        super(2, (Continuation) continuation);
        this.chunkSizeMb = chunkSizeMb;
        this.file = file;
    }

    public FileSplitter(int chunkSizeMb, File file) {
        this(chunkSizeMb, file, null);
    }

    /** Runs the split at once on the calling thread and returns the parts in order. */
    @SuppressWarnings("unchecked")
    public final List<File> split() {
        return (List<File>) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws if the incoming result holds a failure; Unit passes straight through.
            kotlin.ResultKt.throwOnFailure(result);
            List<File> parts = new ArrayList<>();
            // Example: chunkSizeMb 2 gives a 2097152-byte buffer, so each part holds at most that
            // many bytes.
            byte[] buffer = new byte[this.chunkSizeMb * 1048576];
            String name = this.file.getName();
            FileInputStream input = new FileInputStream(this.file);
            try {
                BufferedInputStream bufferedInput = new BufferedInputStream(input);
                try {
                    // Each chunk goes to a sibling file named <name>.001, <name>.002, ...
                    int part = 1;
                    while (true) {
                        // Each part holds exactly what one read returns, which may be fewer bytes
                        // than the buffer size.
                        int read = bufferedInput.read(buffer);
                        // A zero-length buffer reads 0 bytes, so chunkSizeMb 0 ends the loop at
                        // once and returns an empty list.
                        if (read <= 0) {
                            break;
                        }
                        // Example: report.pdf yields report.pdf.001, then report.pdf.002;
                        // Locale.ROOT keeps the digits ASCII, and from 1000 parts on the number
                        // grows to four digits.
                        String partName = String.format(Locale.ROOT, "%s.%03d", name, part);
                        part++;
                        // For a bare name with no parent directory getParent() is null, and the
                        // part is then resolved against the working directory.
                        File partFile = new File(this.file.getParent(), partName);
                        parts.add(partFile);
                        FileOutputStream output = new FileOutputStream(partFile);
                        try {
                            output.write(buffer, 0, read);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(output, e);
                            }
                        }
                        // Closes the part after a successful write; on failure the catch above
                        // closes it and rethrows the original error.
                        CloseableKt.closeFinally(output, null);
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(bufferedInput, e);
                    }
                }
                CloseableKt.closeFinally(bufferedInput, null);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, e);
                }
            }
            CloseableKt.closeFinally(input, null);
            return parts;
        } catch (Throwable e) {
            // Rethrows IOException and other checked exceptions with their original type, even
            // though invokeSuspend declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileSplitter(this.chunkSizeMb, this.file, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The body runs immediately on a new instance and returns the part list itself rather than
        // a suspension marker.
        return new FileSplitter(this.chunkSizeMb, this.file, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
