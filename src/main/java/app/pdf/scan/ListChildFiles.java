/*
 * Lists the children of one directory as a coroutine body, keeping entries that are not hidden and
 * are either directories or accepted by PdfFiles.isPdfFile. invoke and create each build a fresh
 * instance bound to the given continuation, and invoke runs the body at once. The body never
 * suspends, so a single invokeSuspend call returns the finished list.
 */
package app.pdf.scan;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.binding.PdfFiles;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.example.pdf.viewer.repository.local.LocalFileRepositoryImpl$listChildFile$2", f = "LocalFileRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ListChildFiles extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public ListChildFiles(File file, Continuation<? super ListChildFiles> continuation) {
        super(2, (Continuation) continuation);
        this.$file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new ListChildFiles(this.$file, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListChildFiles(this.$file, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming value is a failed result, before any file is touched.
        ResultKt.throwOnFailure(obj);
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // ends as an empty list rather than null.
        File[] files = this.$file.listFiles();
        Collection collection;
        if (files == null) {
            collection = null;
        } else {
            Iterable iterable = ArraysKt.asIterable(files);
            ArrayList visibleFiles = new ArrayList<>();
            for (Object item : iterable) {
                if (!((File) item).isHidden()) {
                    visibleFiles.add(item);
                }
            }
            // Keep directories and PDF files only.
            collection = new ArrayList<>();
            // Hidden entries are dropped first, so hidden directories are excluded too; for
            // children .cache, sub, a.pdf and notes.txt, if only a.pdf passes isPdfFile, the
            // result is sub and a.pdf in listFiles order.
            Iterator iterator = visibleFiles.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                File file = (File) item;
                if (file.isDirectory() || PdfFiles.isPdfFile(file)) {
                    collection.add(item);
                }
            }
        }
        return collection == null ? CollectionsKt.emptyList() : collection;
    }
}
