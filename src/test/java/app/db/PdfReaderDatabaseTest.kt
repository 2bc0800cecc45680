/*
 * Checks that building the reader database over an older file throws away its data. A version 1
 * file with one recent row is written under pdf_reader_db, and then the database is built through
 * the companion's buildDatabase. Its recent list must be empty and must still accept and return a
 * new row.
 */
package app.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.pdf.data.RecentPdf
import com.example.pdf.viewer.database.PdfReaderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfReaderDatabaseTest {
    @Test
    fun anOlderDatabaseFileIsReplacedByAnEmptyOne() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The databases directory may not exist yet in a fresh sandbox, and the file cannot be
        // opened without it, so it is created first.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("pdf_reader_db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE recent (id INTEGER PRIMARY KEY, path TEXT)")
            it.execSQL("INSERT INTO recent VALUES (1, '/old.pdf')")
            // Version 1 marks the file as older than the schema, and the builder replaces it
            // instead of keeping its row.
            it.version = 1
        }
        val upgraded = PdfReaderDatabase.Companion(null).buildDatabase(app)
        assertEquals(emptyList<RecentPdf>(), upgraded.getPdfReaderDao().getRecentList())
        upgraded.getPdfReaderDao().insertRecent(RecentPdf(2, "/docs/2.pdf", "Doc 2", null, 0, 1, 10, 1, null))
        assertEquals(listOf(2L), upgraded.getPdfReaderDao().getRecentList().map { it.id })
        upgraded.close()
    }
}
