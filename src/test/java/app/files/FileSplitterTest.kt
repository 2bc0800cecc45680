/*
 * Splits a file of 2 MiB plus 1000 bytes using an argument of 1, which the expected lengths show
 * as 1 MiB per part. It checks that the parts are named .001 to .003, that the last holds the 1000
 * leftover bytes, and that joining them gives back the file.
 */
package app.files

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileSplitterTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun splitsIntoNumberedPartsThatJoinBackToTheFile() {
        // The pattern repeats every 251 bytes, which does not line up with the 1 MiB boundaries,
        // so a misplaced or swapped chunk would change the joined bytes.
        val bytes = ByteArray(2 * 1048576 + 1000) { (it % 251).toByte() }
        val file = tmp.newFile("big.pdf").apply { writeBytes(bytes) }
        val parts = FileSplitter(1, file).split()
        assertEquals(listOf("big.pdf.001", "big.pdf.002", "big.pdf.003"), parts.map { it.name })
        assertEquals(1000L, parts.last().length())
        assertArrayEquals(bytes, parts.map { it.readBytes() }.reduce { x, y -> x + y })
    }
}
