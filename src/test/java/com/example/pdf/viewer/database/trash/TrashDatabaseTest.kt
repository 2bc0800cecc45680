/*
 * Checks the trash DAO against an in-memory Room database. Items inserted with 100 and 200 come
 * back with 200 first, deleteByIds removes an item by that number, and inserting an existing item
 * again fails with a constraint error.
 */
package com.example.pdf.viewer.database.trash

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrashDatabaseTest {
    /**
     * In-memory and built for each test instance, so no rows survive from one test to the next.
     */
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), TrashDatabase::class.java)
        .build().getTrashDao()

    @Test
    fun trashItemsAreListedNewestFirstAndRemovedById() = runBlocking<Unit> {
        val older = TrashItem(100, "a", "/docs/a.pdf", "/files/deleted/a.temp")
        val newer = TrashItem(200, "b", "/docs/b.pdf", "/files/deleted/b.temp")
        dao.insertAll(listOf(older, newer))
        // first() takes the Flow's current list.
        assertEquals(listOf(newer, older), dao.getAll().first())

        dao.deleteByIds(listOf(200))
        assertEquals(listOf(older), dao.getAll().first())
        // The same file deleted at the same moment cannot be recorded twice.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insertAll(listOf(older)) } }
    }
}
