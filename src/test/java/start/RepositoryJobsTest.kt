/*
 * Tests the app's local file repository under Robolectric, using the live application's own
 * databases and tag manager rather than fakes. The first test trashes a file, deletes its whole
 * folder, then restores it and checks that the content is back at the first path and that both the
 * trash row and the temporary copy are gone. The second test seeds a recent row and a tag link for
 * one path, reports a rename, and waits until both follow the new path.
 */
package start

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.pdf.data.RecentPdf
import app.pdf.db.Tag
import com.example.pdf.viewer.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import waits.waitFor
import java.time.Duration

/** The local file repository as BaseApplication builds it: trash and rename. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val repo get() = app.localRepository

    @Test
    fun trashedFileIsRestoredWhenItsFolderIsGone() = runBlocking {
        val folder = File(Environment.getExternalStorageDirectory(), "Reports").apply { mkdirs() }
        val file = File(folder, "q1.pdf").apply { writeText("%PDF-1.4 q1") }
        assertTrue(repo.tempDelete(listOf(file.absolutePath)))
        // Removing the whole folder means the restore must bring back the folder as well as the
        // file, since the file is then read at its first path.
        folder.deleteRecursively()
        // single() fails unless exactly one trash row exists, so a trash that wrote none or two
        // rows fails here.
        val item = app.trashDatabase.trashDao.getAll().first().single()
        assertEquals(file.absolutePath, item.originalPath)

        val restored = repo.restoreFile(item.id, item.tempPath, item.originalPath)

        assertEquals(file.absolutePath, restored)
        assertEquals("%PDF-1.4 q1", file.readText())
        assertFalse(File(item.tempPath).exists())
        assertTrue(app.trashDatabase.trashDao.getAll().first().isEmpty())
    }

    @Test
    fun renameUpdatesRecentRowAndTags() = runBlocking {
        val old = File(app.filesDir, "old.pdf").absolutePath
        val new = File(app.filesDir, "new.pdf").absolutePath
        val recent = app.database.pdfReaderDao
        // The row's id, 1, is checked again at the new path, so the same row must move instead of
        // a new one appearing.
        recent.insertRecent(RecentPdf(1L, old, "old", null, 0, 0, 2, 1L, null))
        val tags = app.tagManager
        tags.addTagToPdf(old, tags.dao.insertTag(Tag(0L, "work")))

        repo.onFileRenamed(Pair(true, new), old)
        // The recent row and the tag links move on their own threads: wait until both stand at the new path.
        waitFor(Duration.ZERO) { runBlocking { recent.findRecentByPath(new) != null && tags.dao.observePdfWithTag(new).first()?.tags?.isNotEmpty() == true } }

        // Neither a recent row nor a tag link may be left behind at the old path.
        assertNull(recent.findRecentByPath(old))
        assertEquals(1L, recent.findRecentByPath(new)!!.id)
        assertEquals(listOf("work"), tags.dao.observePdfWithTag(new).first()!!.tags.map { it.tagName })
        assertNull(tags.dao.observePdfWithTag(old).first())
    }
}
