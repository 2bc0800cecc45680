/*
 * Exercises the search-history DAO on an in-memory Room database, so each test instance starts
 * empty and nothing is written to disk. It checks ordering by the number stored with each text,
 * replacement when a text is inserted again, deletion of one text and clearing of all.
 */
package app.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.example.pdf.viewer.database.HistoryDatabase
import history.room.HistoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryDatabaseTest {
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), HistoryDatabase::class.java)
        .build().getHistoryDAO()

    @Test
    fun searchHistoryIsAddedListedNewestFirstAndCleared() = runBlocking {
        // The second value rises with each insert, and the listing comes back in descending order
        // of it. The re-inserted invoice at 4 leads, then memo at 3, then report at 2.
        dao.insert(HistoryEntity("invoice", 1))
        dao.insert(HistoryEntity("report", 2))
        dao.insert(HistoryEntity("memo", 3))
        // Searching the same text again moves it to the top instead of listing it twice.
        dao.insert(HistoryEntity("invoice", 4))
        assertEquals(listOf("invoice", "memo", "report"), dao.observeTexts().first())

        dao.deleteByText("memo")
        assertEquals(listOf("invoice", "report"), dao.observeTexts().first())
        dao.deleteAll()
        assertEquals(emptyList<String>(), dao.observeTexts().first())
    }
}
