/*
 * Checks that printFile hands a file to the platform print service. It replaces PrintManager with
 * RecordingPrintManager, a Robolectric shadow that stores each job's name and adapter in a list
 * kept in its companion object. The test prints a 5000-byte file, takes the single recorded job,
 * drives that adapter's onWrite into a second file and compares the bytes. Because the list is
 * static it outlives each test, so callers clear it before printing; FileShareFragmentTest reuses
 * the same shadow.
 */
package com.example.pdf.viewer.screen.home.device.dialog

import android.app.Activity
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import app.binding.printFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileOutputStream

/** Stands in for the system print service: keeps what the app hands it. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // Records the job instead of printing it, and returns null because no real PrintJob
        // exists.
        jobs += printJobName to documentAdapter
        return null
    }

    /**
     * A companion object, so every shadow instance and every test shares the one list.
     */
    companion object { val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class])
class FileActionRoutesTest {
    @Test
    fun printHandsTheFileToThePrintServiceWhichWritesAnEqualCopy() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The (it * 7) pattern varies from byte to byte, so a truncated or shifted copy fails the
        // comparison.
        val file = File(activity.filesDir, "report.pdf").apply { writeBytes(ByteArray(5000) { (it * 7).toByte() }) }
        RecordingPrintManager.jobs.clear()

        activity.printFile(file.path, "report")

        val (name, adapter) = RecordingPrintManager.jobs.single()
        assertEquals("report", name)
        val copy = File(activity.filesDir, "printed.pdf")
        FileOutputStream(copy).use { out ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor(out.fd), null, object : PrintDocumentAdapter.WriteResultCallback() {})
        }
        assertArrayEquals(file.readBytes(), copy.readBytes())
    }
}
