/*
 * Exercises the trash through TrashViewModel and the app's trash database. The first test deletes
 * a file through the local repository and expects it gone from its folder and listed with its
 * original path, its name without extension and its byte size. It then restores the file and
 * checks the bytes, the now empty list and the removed temp copy. The second test seeds rows 29
 * and 31 days old, expects the view model to drop the older row and its file, then deletes the
 * kept row for good. await polls because Room and LiveData deliver their values asynchronously.
 */
package com.example.pdf.viewer.screen.trash

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.database.trash.TrashItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit
import waits.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrashJobsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
    /**
     * 3000 patterned bytes, so that the reported size and the restored content can both be
     * checked.
     */
    private val bytes = ByteArray(3000) { (it * 13).toByte() }

    /** Runs the main looper until [done] holds (Room answers on its own threads). */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        waitFor(Duration.ZERO) { done(read()) }
        // Returns a fresh read, taken after the condition has held.
        return read()
    }

    /**
     * A non-null value means the first load has arrived, even if it is an empty list.
     */
    private fun trashOf(model: TrashViewModel) = await({ model.getFilesDeleted().value }, { it != null })!!

    @Test
    fun aDeletedFileLeavesItsFolderShowsInTrashAndIsRestoredToItsPath() {
        val file = File(docs, "report.pdf").apply { writeBytes(bytes) }
        runBlocking { app.localRepository.deleteFileByPaths(listOf(file.path)) }
        assertFalse(file.exists())

        val model = TrashViewModel(app)
        val row = await({ model.getFilesDeleted().value }, { it?.size == 1 })!!.single()
        assertEquals(file.path, row.item.originalPath)
        assertEquals("report", row.item.name)
        // The row size is the file's byte count, here 3000.
        assertEquals(bytes.size.toLong(), row.size)

        // restore returns the absolute path the file was written back to.
        val restored = runBlocking { model.restore(row.item) }
        assertEquals(file.absolutePath, restored)
        assertArrayEquals(bytes, file.readBytes())
        await({ model.getFilesDeleted().value }, { it!!.isEmpty() })
        // tempPath is where the trashed copy was kept; restoring removes it.
        assertFalse(File(row.item.tempPath).exists())
    }

    @Test
    fun deleteForGoodAndThe30DayPurgeRemoveTheFileAndItsRow() {
        val dao = app.trashDatabase.trashDao
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        val kept = File(app.filesDir, "kept.temp").apply { writeBytes(bytes) }
        val old = File(app.filesDir, "old.temp").apply { writeBytes(bytes) }
        runBlocking {
            // 29 days falls inside a 30-day limit and 31 days falls past it. The original paths
            // are only stored strings, while the temp paths point to real files.
            dao.insertAll(listOf(
                TrashItem(now - 29 * day, "kept", "/Docs/kept.pdf", kept.path),
                TrashItem(now - 31 * day, "old", "/Docs/old.pdf", old.path)
            ))
        }
        val model = TrashViewModel(app)
        // Only the 29-day row is listed after the view model loads, so the older row has been
        // purged.
        assertEquals(listOf("kept"), trashOf(model).map { it.item.name })
        // The purged row's file is removed too, which is polled because it may happen after the
        // list arrives.
        await({ old.exists() }, { !it })

        // Deleting for good removes both the row and its temp file.
        model.delete(trashOf(model).single().item)
        await({ model.getFilesDeleted().value }, { it!!.isEmpty() })
        assertFalse(kept.exists())
    }
}
