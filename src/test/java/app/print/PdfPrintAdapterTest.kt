/*
 * Checks the changed flag that PdfPrintAdapter.onLayout reports through its layout callback, by
 * capturing that flag for pairs of old and new print attributes.
 */
package app.print

import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfPrintAdapterTest {
    private fun attrs(size: PrintAttributes.MediaSize) = PrintAttributes.Builder().setMediaSize(size).build()

    private fun layoutChanged(old: PrintAttributes?, new: PrintAttributes): Boolean {
        var changed: Boolean? = null
        // Only the flag passed to onLayoutFinished is kept; the document info it also receives is
        // ignored.
        PdfPrintAdapter("/x.pdf", "x.pdf").onLayout(old, new, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, c: Boolean) { changed = c }
        }, Bundle())
        // The !! fails the test if onLayout returns without calling onLayoutFinished.
        return changed!!
    }

    @Test
    fun layoutIsReportedChangedOnlyWhenTheAttributesDiffer() {
        assertEquals(false, layoutChanged(attrs(PrintAttributes.MediaSize.ISO_A4), attrs(PrintAttributes.MediaSize.ISO_A4)))
        assertEquals(true, layoutChanged(attrs(PrintAttributes.MediaSize.ISO_A4), attrs(PrintAttributes.MediaSize.NA_LETTER)))
        // A null old layout, as on a first layout pass, must count as changed.
        assertEquals(true, layoutChanged(null, attrs(PrintAttributes.MediaSize.ISO_A4)))
    }
}
