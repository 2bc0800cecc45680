package app.binding

import org.junit.Assert.assertEquals
import org.junit.Test

class AppUtilsTest {
    @Test
    fun fileSizesUseBinaryUnitsWithOneDecimal() {
        assertEquals("0 B", 0L.formatFileSize())
        assertEquals("512 B", 512L.formatFileSize())
        assertEquals("1.5 KB", 1536L.formatFileSize())
        assertEquals("2 MB", (2L * 1048576).formatFileSize())
    }
}
