/*
 * Checks the PDF helper functions on files that TestPdfs writes into a temporary folder. The
 * helpers cover metadata, password checks, the outline tree and page text previews. Each test
 * writes its own files, so one plain and one password-locked document are read as needed. A
 * missing file or a wrong password is expected to give null, false or an empty list rather than
 * throw.
 */
package d5

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfMetaRetrieverExtTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call writes a fresh file with the same content, two pages and an outline.
     */
    private fun plain() = TestPdfs.write(File(folder.root, "plain.pdf"))
    /**
     * Locked with the user password secret; the owner password is different and is not used by
     * these tests.
     */
    private fun locked() = TestPdfs.write(File(folder.root, "locked.pdf"), "secret")

    @Test
    fun readsMetaAndPageCount() = runBlocking {
        // The expected values are the title, the page count of 2 and the author that TestPdfs
        // writes.
        val meta = readPdfMetadata(plain().path, null)!!
        assertEquals("Engine Test", meta.a)
        assertEquals(2, meta.b)
        assertEquals("Tester", meta.c)
        // A path with no file behind it gives null, not an exception.
        assertNull(readPdfMetadata(File(folder.root, "missing.pdf").path, null))
    }

    @Test
    fun refusesWrongPasswordAndOpensWithRightOne() = runBlocking {
        val file = locked()
        // A null password fails on a locked file just as a wrong one does.
        assertFalse(canOpenPdf(file, null))
        assertFalse(canOpenPdf(file, "wrong"))
        assertTrue(canOpenPdf(file, "secret"))
        assertNull(readPdfMetadata(file.path, "wrong"))
        assertEquals(2, readPdfMetadata(file.path, "secret")!!.b)
    }

    @Test
    fun readsOutlineTree() = runBlocking {
        val path = plain().path
        assertTrue(pdfHasOutline(path, null))
        val outline = getOutline(path, null)
        assertEquals(listOf("Chapter 1", "Chapter 2"), outline.map { it.title })
        // Page numbers are zero-based: Chapter 1 points at the first page, so 0, and Chapter 2 at
        // the second, so 1.
        assertEquals(listOf(0, 1), outline.map { it.pageNo })
        assertEquals("Section 1.1", outline[0].children.single().title)
        assertEquals(1, outline[0].children.single().pageNo)
        assertTrue(outline[1].children.isEmpty())
        assertFalse(pdfHasOutline(locked().path, "wrong"))
        // A wrong password gives an empty outline, not an error.
        assertTrue(getOutline(locked().path, "wrong").isEmpty())
    }

    @Test
    fun previewsPageText() = runBlocking {
        // Page 0 holds Hello World; a limit of 5 keeps Hello and adds ..., while page 1 has no
        // text and gives only the ....
        assertEquals("Hello...", getPagePreview(plain().path, null, 0, 5))
        assertEquals("...", getPagePreview(plain().path, null, 1, 50))
    }
}
