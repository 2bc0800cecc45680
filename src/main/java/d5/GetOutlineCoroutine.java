/*
 * Coroutine body behind getOutline that reads a PDF's bookmark tree into a list. It opens the file
 * read-only and opens the document natively with the password under the shared lock. It then seeds
 * the list from the first top-level bookmark and closes the document and then the descriptor in
 * nested finally blocks. A failure at any step produces an empty list rather than null or an
 * exception.
 */
package d5;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.metadata.PdfMetaRetriever;

import document.PdfOutline;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.pdf.viewer.service.loader.PdfMetaRetrieverExtKt$getOutline$2", f = "PdfMetaRetrieverExt.kt", l = {}, m = "invokeSuspend")
public final class GetOutlineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $password;
    public final String $path;

    public GetOutlineCoroutine(String path, String password, Continuation<? super GetOutlineCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = path;
        this.$password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOutlineCoroutine(this.$path, this.$password, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new GetOutlineCoroutine(this.$path, this.$password, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        File file = new File(this.$path);
        String password = this.$password;
        ArrayList<PdfOutline> list;
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                // Native PDFium calls share PdfiumCore's lock.
                synchronized (PdfiumCore.d) {
                    long document = PdfMetaRetriever.nativeStaticOpenDocument(PdfiumCore.b(descriptor), password);
                    // -1 signals that the document could not be opened.
                    if (document != -1L) {
                        try {
                            list = new ArrayList<>();
                            // Passing null asks for the first top-level bookmark; a null result
                            // means the document has no outline, so the list stays empty.
                            Long firstBookmark = PdfMetaRetriever.nativeStaticGetFirstChildBookmark(document, null);
                            if (firstBookmark != null) {
                                PdfMetaRetriever.a(list, document, firstBookmark);
                            }
                            // Returning here still runs both finally blocks, closing the document
                            // before the descriptor, and releases the lock on the way out.
                            return list;
                        } finally {
                            PdfMetaRetriever.nativeStaticCloseDocument(document);
                        }
                    }
                }
            } finally {
                descriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the document cannot be opened or an exception was caught, so the caller
        // gets an empty list in either case.
        list = new ArrayList<>();
        return list;
    }
}
