package app.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cloud2.CloudProvider
import app.pdf.data.Bookmark
import app.pdf.data.CloudInfo
import app.pdf.data.Orientation
import app.pdf.data.ReaderConfig
import app.pdf.data.RecentPdf
import app.pdf.data.UpdatePdfPage
import com.example.pdf.viewer.database.PdfReaderDatabase
import com.github.barteksc.pdfviewer.c_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfReaderDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), PdfReaderDatabase::class.java).build()
    private val dao = database.getPdfReaderDao()

    private fun recent(id: Long, lastTime: Long, cloudInfo: CloudInfo? = null) =
        RecentPdf(id, "/docs/$id.pdf", "Doc $id", null, 0, 1, 10, lastTime, cloudInfo)

    @After
    fun close() = database.close()

    @Test
    fun anOlderDatabaseFileIsReplacedByAnEmptyOne() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("pdf_reader_db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE recent (id INTEGER PRIMARY KEY, path TEXT)")
            it.execSQL("INSERT INTO recent VALUES (1, '/old.pdf')")
            it.version = 1
        }
        val upgraded = PdfReaderDatabase.Companion(null).buildDatabase(app)
        assertEquals(emptyList<RecentPdf>(), upgraded.getPdfReaderDao().getRecentList())
        upgraded.getPdfReaderDao().insertRecent(recent(2, lastTime = 1))
        assertEquals(listOf(2L), upgraded.getPdfReaderDao().getRecentList().map { it.id })
        upgraded.close()
    }

    @Test
    fun recentPdfsAreListedNewestFirstWithTheirBookmarks() = runBlocking {
        dao.insertRecent(recent(1, lastTime = 100))
        dao.insertRecent(recent(2, lastTime = 300))
        dao.insertBookmark(Bookmark(1, 4, 500))
        dao.insertBookmark(Bookmark(1, 7, 600))

        val listed = dao.observeRecentFiles().first()
        assertEquals(listOf(2L, 1L), listed.map { it.recentPdf.id })
        assertEquals(emptyList<Bookmark>(), listed[0].bookmarks)
        assertEquals(setOf(Bookmark(1, 4, 500), Bookmark(1, 7, 600)), listed[1].bookmarks.toSet())
    }

    @Test
    fun aBookmarkIsAddedAndRemoved() = runBlocking {
        dao.insertRecent(recent(1, lastTime = 100))
        dao.insertBookmark(Bookmark(1, 3, 10))
        dao.insertBookmark(Bookmark(1, 3, 20))
        assertEquals(listOf(Bookmark(1, 3, 20)), dao.observeBookmarks(1).first())

        dao.deleteBookmarkByPage(1, 3)
        assertEquals(emptyList<Bookmark>(), dao.observeBookmarks(1).first())
    }

    @Test
    fun aReaderConfigIsSavedAndReadBackWithItsRecent() = runBlocking {
        dao.insertRecent(recent(5, lastTime = 100))
        assertNull(dao.observeRecentItem(5).first()!!.config)

        val config = ReaderConfig(5, Orientation.LANDSCAPE, c_2.HORIZONTAL_ORIENTATION, true, false, null, 0xFF00FF)
        dao.insertReaderConfig(config)
        dao.insertReaderConfig(config.copy(nightMode = true))
        assertEquals(config.copy(nightMode = true), dao.observeRecentItem(5).first()!!.config)
    }

    @Test
    fun cloudInfoAndPartialUpdatesRoundTrip() = runBlocking {
        val cloud = CloudInfo("file-9", 1234, 99, "a@b.c", CloudProvider.DROPBOX)
        dao.insertRecent(recent(9, lastTime = 100, cloudInfo = cloud))
        dao.insertRecent(recent(8, lastTime = 50))
        assertEquals(recent(9, lastTime = 100, cloudInfo = cloud), dao.findRecentByCloud("file-9", "a@b.c", CloudProvider.DROPBOX))
        assertNull(dao.findRecentByPath("/docs/8.pdf")!!.cloudInfo)

        // A page update touches only the page columns; a path rename only the path.
        dao.updateRecentMeta(UpdatePdfPage(9, 6, 12))
        dao.updateRecentPath("/docs/9.pdf", "/new/9.pdf")
        val updated = dao.findRecentById(9)!!
        assertEquals(recent(9, lastTime = 100, cloudInfo = cloud).copy(path = "/new/9.pdf", currentPage = 6, totalPage = 12), updated)
        assertNull(dao.findRecentById(100))
    }
}
