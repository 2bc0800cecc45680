// Stand-in for the Pdfium metadata retriever (com.shockwave.pdfium.metadata) that the project calls as
// native methods; no published build has them. Each call opens the document behind a descriptor number
// from PdfiumCore.b() with Apache PDFBox: the password check, meta, outline, preview text and thumbnail.
package com.shockwave.pdfium.metadata;

import android.graphics.Bitmap;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.a_2;
import com.shockwave.pdfium.util.SizeF;

import document.PdfOutline;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PdfMetaRetriever {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    /** Documents opened by nativeStaticOpenDocument, with the outline nodes handed out for each. */
    private static final Map<Long, OpenDocument> documents = new ConcurrentHashMap<>();

    private static final class OpenDocument {
        final PDDocument document;
        final List<PDOutlineNode> nodes = new ArrayList<>();

        OpenDocument(PDDocument document) {
            this.document = document;
        }
    }

    /** True when the document opens with the password (null for none). */
    public static boolean nativeCheckPassword(int fd, String password) {
        try (PDDocument document = open(fd, password)) {
            return document != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** A handle to the open document, or -1 when it does not open (a wrong password among others). */
    public static long nativeStaticOpenDocument(int fd, String password) {
        try {
            long handle = nextHandle.getAndIncrement();
            documents.put(handle, new OpenDocument(open(fd, password)));
            return handle;
        } catch (IOException e) {
            return -1L;
        }
    }

    public static void nativeStaticCloseDocument(long handle) {
        OpenDocument open = documents.remove(handle);
        if (open != null) {
            try {
                open.document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The first child of an outline node (of the outline root when bookmark is null), or null. */
    public static Long nativeStaticGetFirstChildBookmark(long handle, Long bookmark) {
        OpenDocument open = documents.get(handle);
        PDOutlineNode node = bookmark == null
                ? open.document.getDocumentCatalog().getDocumentOutline()
                : open.nodes.get(bookmark.intValue());
        PDOutlineItem child = node == null ? null : node.getFirstChild();
        return child == null ? null : register(open, child);
    }

    private static Long register(OpenDocument open, PDOutlineNode node) {
        open.nodes.add(node);
        return (long) (open.nodes.size() - 1);
    }

    /** Adds the bookmark and the siblings after it to list, each with its children. */
    public static void a(List<PdfOutline> list, long handle, Long bookmark) {
        OpenDocument open = documents.get(handle);
        PDOutlineItem item = (PDOutlineItem) open.nodes.get(bookmark.intValue());
        while (item != null) {
            ArrayList<PdfOutline> children = new ArrayList<>();
            Long child = nativeStaticGetFirstChildBookmark(handle, register(open, item));
            if (child != null) {
                a(children, handle, child);
            }
            int pageNo = -1;
            try {
                PDPage page = item.findDestinationPage(open.document);
                pageNo = page == null ? -1 : open.document.getPages().indexOf(page);
            } catch (IOException e) {
                e.printStackTrace();
            }
            list.add(new PdfOutline(item.getTitle() == null ? "" : item.getTitle(), pageNo, children));
            item = item.getNextSibling();
        }
    }

    /** Title, Author, Subject, Keywords, Creator, Producer, CreationDate, ModDate and TotalPage; null when it does not open. */
    public static JSONObject nativeRetrieveMeta(int fd, String password) {
        try (PDDocument document = open(fd, password)) {
            PDDocumentInformation info = document.getDocumentInformation();
            JSONObject meta = new JSONObject();
            for (String key : new String[]{"Title", "Author", "Subject", "Keywords", "Creator", "Producer", "CreationDate", "ModDate"}) {
                String value = info.getCustomMetadataValue(key);
                meta.put(key, value == null ? "" : value);
            }
            meta.put("TotalPage", document.getNumberOfPages());
            return meta;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The first length characters of the page's text. */
    public static String nativeGetPreviewContent(int fd, String password, int page, int length) throws IOException {
        try (PDDocument document = open(fd, password)) {
            String text = new PdfiumCore(null).c(wrap(document), page);
            return text == null || text.length() <= length ? text : text.substring(0, length);
        }
    }

    /** The page drawn at dpi, scaled down so that its longer side is at most maxSize pixels. */
    public static Bitmap nativeGetThumb(int fd, String password, int dpi, int page, int maxSize) throws IOException {
        try (PDDocument document = open(fd, password)) {
            PdfiumCore core = new PdfiumCore(null);
            a_2 doc = wrap(document);
            SizeF size = core.getPageSize(doc, page);
            float scale = Math.min(dpi / 72f, maxSize / Math.max(size.getWidth(), size.getHeight()));
            int width = Math.max(1, Math.round(size.getWidth() * scale));
            int height = Math.max(1, Math.round(size.getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            core.renderPageBitmap(doc, bitmap, page, 0, 0, width, height);
            return bitmap;
        }
    }

    private static PDDocument open(int fd, String password) throws IOException {
        return PdfiumCore.open(fd, password);
    }

    private static a_2 wrap(PDDocument document) {
        return new a_2(document);
    }
}
