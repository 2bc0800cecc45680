// Stand-in for Pdfium's PdfiumCore (com.shockwave.pdfium), whose published bindings are Android native
// libraries that do not load on this JVM. It keeps the members the project calls and hands the work to
// Apache PDFBox: opening a document from a descriptor or a file with a password (a wrong one throws
// InvalidPasswordException), page count and sizes, rendering a page or a region of it into an
// android.graphics.Bitmap, and a page's text with per-character boxes.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.SizeF;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PdfiumCore {
    /** The lock every caller takes around the engine's calls. */
    public static final Object d = new Object();

    /** Descriptors handed out by b(), waiting for the call that reads them. */
    private static final Map<Integer, ParcelFileDescriptor> descriptors = new ConcurrentHashMap<>();

    static {
        System.setProperty("java.awt.headless", "true");
    }

    public PdfiumCore(Context context) {
    }

    public static void nativeInitLibrary() {
        System.setProperty("java.awt.headless", "true");
    }

    public static void nativeDestroyLibrary() {
        descriptors.clear();
    }

    private static final AtomicInteger nextNumber = new AtomicInteger(1);

    /** A number for the descriptor, under which the next engine call finds it. */
    public static int b(ParcelFileDescriptor descriptor) {
        int number = nextNumber.getAndIncrement();
        descriptors.put(number, descriptor);
        return number;
    }

    /** Opens the document behind a number from b(); a wrong password throws InvalidPasswordException. */
    public static PDDocument open(int fd, String password) throws IOException {
        ParcelFileDescriptor descriptor = descriptors.remove(fd);
        if (descriptor == null) {
            throw new IOException("Unknown file descriptor " + fd);
        }
        return open(descriptor, password);
    }

    static PDDocument open(ParcelFileDescriptor descriptor, String password) throws IOException {
        FileInputStream in = new FileInputStream(descriptor.getFileDescriptor());
        in.getChannel().position(0);
        byte[] bytes = in.readAllBytes();
        return PDDocument.load(bytes, password == null ? "" : password, null, null, MemoryUsageSetting.setupMainMemoryOnly());
    }

    public a_2 newDocument(ParcelFileDescriptor descriptor, String password) throws IOException {
        return new a_2(open(descriptor, password));
    }

    public a_2 newDocument(File file, String password) throws IOException {
        return new a_2(PDDocument.load(file, password == null ? "" : password, MemoryUsageSetting.setupMainMemoryOnly()));
    }

    public void closeDocument(a_2 document) {
        try {
            document.document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getPageCount(a_2 document) {
        return document.document.getNumberOfPages();
    }

    /** The page's size in points, turned as the page is shown. */
    public SizeF getPageSize(a_2 document, int index) {
        return pageSize(document.document, index);
    }

    static SizeF pageSize(PDDocument document, int index) {
        org.apache.pdfbox.pdmodel.PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        if (page.getRotation() % 180 != 0) {
            return new SizeF(box.getHeight(), box.getWidth());
        }
        return new SizeF(box.getWidth(), box.getHeight());
    }

    /**
     * Draws the page scaled to sizeX x sizeY with its top-left corner at (startX, startY) of the bitmap,
     * so a bitmap smaller than the page receives that region only.
     */
    public void renderPageBitmap(a_2 document, Bitmap bitmap, int page, int startX, int startY, int sizeX, int sizeY) {
        synchronized (d) {
            render(document.document, bitmap, page, startX, startY, sizeX, sizeY);
        }
    }

    static void render(PDDocument document, Bitmap bitmap, int page, int startX, int startY, int sizeX, int sizeY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(Color.WHITE);
            graphics.clearRect(0, 0, width, height);
            SizeF size = pageSize(document, page);
            graphics.translate(startX, startY);
            graphics.scale(sizeX / size.getWidth(), sizeY / size.getHeight());
            new PDFRenderer(document).renderPageToGraphics(page, graphics);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            graphics.dispose();
        }
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Four values (left, top, right, bottom, in points from the page's top-left) per character of c(); null when the page cannot be read. */
    public float[] d(a_2 document, int page) {
        PageText text = PageText.read(document.document, page);
        return text == null ? null : text.boxes();
    }

    /** The page's text; lines end with "\r\n", both sharing the box of the line's last character. */
    public String c(a_2 document, int page) {
        PageText text = PageText.read(document.document, page);
        return text == null ? null : text.text.toString();
    }

    /** A page's text read by PDFBox, keeping one box per character. */
    static final class PageText extends PDFTextStripper {
        final StringBuilder text = new StringBuilder();
        private float[] boxes = new float[64];
        private float left;
        private float top;
        private float right;
        private float bottom;

        private PageText() throws IOException {
        }

        /** Null when the page cannot be read. */
        static PageText read(PDDocument document, int page) {
            try {
                PageText pageText = new PageText();
                pageText.setSortByPosition(true);
                pageText.setStartPage(page + 1);
                pageText.setEndPage(page + 1);
                synchronized (d) {
                    pageText.writeText(document, new StringWriter());
                }
                return pageText;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        float[] boxes() {
            return java.util.Arrays.copyOf(boxes, text.length() * 4);
        }

        private void add(char ch) {
            int at = text.length() * 4;
            if (at + 4 > boxes.length) {
                boxes = java.util.Arrays.copyOf(boxes, boxes.length * 2);
            }
            boxes[at] = left;
            boxes[at + 1] = top;
            boxes[at + 2] = right;
            boxes[at + 3] = bottom;
            text.append(ch);
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) {
            for (TextPosition position : positions) {
                String unicode = position.getUnicode();
                float width = position.getWidthDirAdj() / Math.max(1, unicode.length());
                for (int i = 0; i < unicode.length(); i++) {
                    left = position.getXDirAdj() + width * i;
                    right = left + width;
                    bottom = position.getYDirAdj();
                    top = bottom - position.getHeightDir();
                    add(unicode.charAt(i));
                }
            }
        }

        /** A space takes an empty box at the right edge of the character before it. */
        @Override
        protected void writeWordSeparator() {
            left = right;
            add(' ');
        }

        @Override
        protected void writeLineSeparator() {
            add('\r');
            add('\n');
        }
    }
}
