/*
 * Suspend entry points that read PDF data through the native PDFium retriever. Each one switches
 * to the IO dispatcher with withContext, so blocking file and native work stays off the caller's
 * thread. Page preview and metadata use local coroutine classes that capture the arguments; the
 * password check and both outline queries delegate to separate coroutine classes in this package.
 * Every native access holds the same PdfiumCore lock. Errors are caught and turned into neutral
 * results: an ellipsis-only string, null, false or an empty list.
 */
package d5;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.a_2.c_2;
import com.shockwave.pdfium.metadata.PdfMetaRetriever;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PdfMetaRetrieverExtKt {
    /**
     * Returns a text excerpt of a page, passing page and length to the native preview call
     * unchanged; line breaks become spaces, tabs are removed and an ellipsis is appended.
     */
    public static final Object getPagePreview(String path, String password, int page, int length, Continuation<? super String> continuation) {
        @DebugMetadata(c = "com.example.pdf.viewer.service.loader.PdfMetaRetrieverExtKt$getScriptOfPage$2", f = "PdfMetaRetrieverExt.kt", l = {}, m = "invokeSuspend")
        final class PagePreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            PagePreviewCoroutine(Continuation<? super PagePreviewCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                // withContext calls this with the real continuation; the body never suspends, so
                // it returns the finished String.
                return new PagePreviewCoroutine(completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                File file = new File(path);
                String content;
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                    // Native PDFium calls share PdfiumCore's lock.
                    synchronized (PdfiumCore.d) {
                        content = PdfMetaRetriever.nativeGetPreviewContent(PdfiumCore.b(descriptor), password, page, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed read still yields a result, because the empty content becomes just
                    // "...".
                    content = "";
                }
                // Flatten line breaks and drop tabs, then mark the text as truncated.
                return Intrinsics.stringPlus(StringsKt.replace(StringsKt.replace(content == null ? "" : content, "\n", " ", false), "\t", "", false), "...");
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PagePreviewCoroutine((Continuation) completion);
            }
        }
        // The instance passed here serves only as a factory; withContext builds the running
        // instance through invoke or create with its own continuation.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new PagePreviewCoroutine(null), continuation);
    }

    /**
     * Returns the document's info fields and page count. It returns null when the file does not
     * exist, when the native call returns no data, or when any exception is thrown.
     */
    public static final Object readPdfMetadata(String path, String password, Continuation<? super c_2> continuation) {
        @DebugMetadata(c = "com.example.pdf.viewer.service.loader.PdfMetaRetrieverExtKt$toPdfMetadata$2", f = "PdfMetaRetrieverExt.kt", l = {}, m = "invokeSuspend")
        final class PdfMetadataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            PdfMetadataCoroutine(Continuation<? super PdfMetadataCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                return new PdfMetadataCoroutine(completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                File file = new File(path);
                // Checking existence first skips opening a missing file, so that case returns null
                // without logging a stack trace.
                boolean exists = file.exists();
                c_2 metadata = null;
                if (exists) {
                    try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                        // Native PDFium calls share PdfiumCore's lock.
                        synchronized (PdfiumCore.d) {
                            JSONObject meta = PdfMetaRetriever.nativeRetrieveMeta(PdfiumCore.b(descriptor), password);
                            if (meta != null) {
                                // optString gives an empty string for a missing key and optInt
                                // gives 0, so absent fields never make the result null.
                                String title = meta.optString("Title");
                                String author = meta.optString("Author");
                                String subject = meta.optString("Subject");
                                String keywords = meta.optString("Keywords");
                                String creator = meta.optString("Creator");
                                String producer = meta.optString("Producer");
                                String creationDate = meta.optString("CreationDate");
                                String modDate = meta.optString("ModDate");
                                int totalPage = meta.optInt("TotalPage");
                                metadata = new c_2(title, author, subject, keywords, creator, producer, creationDate, modDate, totalPage);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return metadata;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PdfMetadataCoroutine((Continuation) completion);
            }
        }
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new PdfMetadataCoroutine(null), continuation);
    }

    /**
     * True when the file opens with the password; false for a wrong password, a missing file or a
     * file that is no PDF.
     */
    public static final Object checkPdfPassword(File file, String password, Continuation<? super Boolean> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new CheckPasswordCoroutine(file, password, null), continuation);
    }

    /**
     * Reads only the first top-level bookmark instead of building the list, and answers false on
     * any failure.
     */
    public static final Object hasOutline(String path, String password, Continuation<? super Boolean> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new HasOutlineCoroutine(path, password, null), continuation);
    }

    /**
     * Yields an empty list, never null, when the document has no bookmarks, will not open, or
     * throws.
     */
    public static final Object getOutline(String path, String password, Continuation<? super java.util.List<document.PdfOutline>> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new GetOutlineCoroutine(path, password, null), continuation);
    }
}
