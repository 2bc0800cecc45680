package app.print

import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfPrintAdapterTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun attrs(size: PrintAttributes.MediaSize) = PrintAttributes.Builder().setMediaSize(size).build()

    private fun layoutChanged(old: PrintAttributes?, new: PrintAttributes): Boolean {
        var changed: Boolean? = null
        PdfPrintAdapter("/x.pdf", "x.pdf").onLayout(old, new, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, c: Boolean) { changed = c }
        }, Bundle())
        return changed!!
    }

    @Test
    fun layoutIsReportedChangedOnlyWhenTheAttributesDiffer() {
        assertEquals(false, layoutChanged(attrs(PrintAttributes.MediaSize.ISO_A4), attrs(PrintAttributes.MediaSize.ISO_A4)))
        assertEquals(true, layoutChanged(attrs(PrintAttributes.MediaSize.ISO_A4), attrs(PrintAttributes.MediaSize.NA_LETTER)))
        assertEquals(true, layoutChanged(null, attrs(PrintAttributes.MediaSize.ISO_A4)))
    }

    @Test
    fun writeCopiesTheFileByteForByte() {
        val source = tmp.newFile("doc.pdf").apply { writeBytes(ByteArray(20000) { (it * 31).toByte() }) }
        val target = tmp.newFile("out.pdf")
        var pages: Array<PageRange>? = null
        FileOutputStream(target).use { out ->
            PdfPrintAdapter(source.path, "doc.pdf").onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor(out.fd), null,
                object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(p: Array<PageRange>) { pages = p }
                })
        }
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), pages)
        assertArrayEquals(source.readBytes(), target.readBytes())
    }
}
