/*
 * Exposes PDF metadata, page preview text, password check and outline lookup as suspend functions.
 * Each one passes the caller's continuation straight to the matching function, which either
 * returns its value at once or returns the suspended marker and resumes the continuation later.
 * JvmName gives Java callers the facade class PdfTools.
 */
@file:JvmName("PdfTools")

package d5

import com.shockwave.pdfium.a_2
import document.PdfOutline
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspend entry points over the coroutine bodies of PdfMetaRetrieverExtKt, for Kotlin callers.

suspend fun readPdfMetadata(path: String, password: String?): a_2.c_2? =
    suspendCoroutineUninterceptedOrReturn { PdfMetaRetrieverExtKt.readPdfMetadata(path, password, it) }

suspend fun getPagePreview(path: String, password: String?, page: Int, length: Int): String =
    suspendCoroutineUninterceptedOrReturn { PdfMetaRetrieverExtKt.getPagePreview(path, password, page, length, it) }

/**
 * The Kotlin name differs from the callee: the result is checkPdfPassword's answer for this file
 * and password.
 */
suspend fun canOpenPdf(file: File, password: String?): Boolean =
    suspendCoroutineUninterceptedOrReturn { PdfMetaRetrieverExtKt.checkPdfPassword(file, password, it) }

suspend fun pdfHasOutline(path: String, password: String?): Boolean =
    suspendCoroutineUninterceptedOrReturn { PdfMetaRetrieverExtKt.hasOutline(path, password, it) }

suspend fun getOutline(path: String, password: String?): List<PdfOutline> =
    suspendCoroutineUninterceptedOrReturn { PdfMetaRetrieverExtKt.getOutline(path, password, it) }
