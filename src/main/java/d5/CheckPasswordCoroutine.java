/*
 * Coroutine body that tests whether a password opens a PDF file, run by checkPdfPassword on the IO
 * dispatcher. It opens the file read-only and asks the native retriever to check the password
 * under the shared lock. Once the descriptor is opened, it is closed in a finally block. Any
 * exception becomes a false result instead of propagating.
 */
package d5;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.metadata.PdfMetaRetriever;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.pdf.viewer.service.loader.PdfMetaRetrieverExtKt$checkPdfPassword$2", f = "PdfMetaRetrieverExt.kt", l = {}, m = "invokeSuspend")
public final class CheckPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;
    public final String $password;

    public CheckPasswordCoroutine(File file, String password, Continuation<? super CheckPasswordCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$file = file;
        this.$password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // withContext uses create or invoke to bind a fresh instance to the real continuation,
        // since the instance built by the caller carries a null one.
        return (Continuation<Unit>) (Continuation) new CheckPasswordCoroutine(this.$file, this.$password, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The body has no suspension points, so this runs to completion and returns the boxed
        // Boolean directly.
        return new CheckPasswordCoroutine(this.$file, this.$password, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        kotlin.ResultKt.throwOnFailure(obj);
        File file = this.$file;
        String password = this.$password;
        boolean passwordMatches;
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // Native PDFium calls share PdfiumCore's lock.
            try {
                synchronized (PdfiumCore.d) {
                    passwordMatches = PdfMetaRetriever.nativeCheckPassword(PdfiumCore.b(descriptor), password);
                }
            } finally {
                descriptor.close();
            }
        } catch (Exception e) {
            // Covers a missing or unreadable file and errors from the native call; all of them
            // read as a failed password check.
            e.printStackTrace();
            passwordMatches = false;
        }
        return passwordMatches;
    }
}
