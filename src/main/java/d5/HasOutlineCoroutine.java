/*
 * Coroutine body behind hasOutline that reports whether a PDF has at least one bookmark. It opens
 * the file read-only with try-with-resources and opens the document with the password under the
 * shared lock. It checks only for a first top-level bookmark, without walking the tree. A missing
 * file, a document that will not open, or any exception yields false.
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

@DebugMetadata(c = "com.example.pdf.viewer.service.loader.PdfMetaRetrieverExtKt$hasOutline$2", f = "PdfMetaRetrieverExt.kt", l = {}, m = "invokeSuspend")
public final class HasOutlineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $password;
    public final String $path;

    public HasOutlineCoroutine(String path, String password, Continuation<? super HasOutlineCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = path;
        this.$password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HasOutlineCoroutine(this.$path, this.$password, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new HasOutlineCoroutine(this.$path, this.$password, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        File file = new File(this.$path);
        String password = this.$password;
        // Starts false so that every early exit, including the catch, reports no outline.
        boolean hasOutline = false;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            // Native PDFium calls share PdfiumCore's lock.
            synchronized (PdfiumCore.d) {
                long document = PdfMetaRetriever.nativeStaticOpenDocument(PdfiumCore.b(descriptor), password);
                // -1 signals that the document could not be opened.
                if (document != -1L) {
                    try {
                        if (PdfMetaRetriever.nativeStaticGetFirstChildBookmark(document, null) != null) {
                            hasOutline = true;
                        }
                    } finally {
                        // Runs whether or not the bookmark lookup throws, and before
                        // try-with-resources closes the descriptor.
                        PdfMetaRetriever.nativeStaticCloseDocument(document);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasOutline;
    }
}
