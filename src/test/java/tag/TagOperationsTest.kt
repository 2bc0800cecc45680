/*
 * Tests TagOperations under Robolectric, using both its own calls and its dao. The tests put tags
 * on file paths and read them back per tag and per file. They also delete a tag with its links,
 * move a file's path, forget a file's record, and drop a record while its links stay behind.
 */
package tag

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.pdf.db.PdfRecord
import app.pdf.db.Tag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagOperationsTest {
    private val tags = TagOperations(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Gives null when the path has no record, as after updatePath moves it away. Gives an empty
     * list when the record exists but has no tags.
     */
    private suspend fun tagsOf(path: String) = tags.dao.observePdfWithTag(path).first()?.tags?.map { it.tagName }

    @Test
    fun aTagIsPutOnAFileListedWithItsFilesAndDeletedWithItsLinks() = runBlocking {
        val work = tags.dao.insertTag(Tag(0, "work"))
        val home = tags.dao.insertTag(Tag(0, "home"))
        tags.addTagToPdf("/a.pdf", work)
        tags.addTagToPdf("/b.pdf", work)
        tags.addTagToPdf("/a.pdf", home)
        // This repeats the first link. The comparisons below go through toSet, so they ignore
        // order and repeats.
        tags.addTagToPdf("/a.pdf", work)

        assertEquals(mapOf("work" to setOf("/a.pdf", "/b.pdf"), "home" to setOf("/a.pdf")),
            tags.fetchAllTag().first().associate { it.tag.tagName to it.paths.toSet() })
        assertEquals(setOf("work", "home"), tagsOf("/a.pdf")?.toSet())

        tags.deleteTag(work)
        assertEquals(listOf("home"), tags.fetchAllTag().first().map { it.tag.tagName })
        assertEquals(listOf("home"), tagsOf("/a.pdf"))
        assertEquals(emptyList<String>(), tagsOf("/b.pdf"))
        // A new tag with the deleted one's id finds none of its old links.
        tags.dao.insertTag(Tag(work, "again"))
        assertEquals(emptyList<String>(), tags.fetchAllTag().first().first { it.tag.tagId == work }.paths)
    }

    @Test
    fun aMovedFileKeepsItsTagsAndAForgottenFileLosesThem() = runBlocking {
        val work = tags.dao.insertTag(Tag(0, "work"))
        tags.addTagToPdf("/old.pdf", work)
        tags.addTagToPdf("/other.pdf", work)

        tags.updatePath("/old.pdf", "/new.pdf")
        assertNull(tagsOf("/old.pdf"))
        assertEquals(listOf("work"), tagsOf("/new.pdf"))

        tags.deleteRecords(listOf("/new.pdf"))
        // Only the record of /other.pdf is left, so the tag still lists that path once /new.pdf is
        // forgotten.
        assertEquals(listOf(PdfRecord("/other.pdf")), tags.tagsFlow().first().map { it.pdf })
        assertEquals(listOf("/other.pdf"), tags.fetchAllTag().first().single().paths)
    }

    @Test
    fun aFileWhoseRecordIsDroppedGetsItsTagsBackWhenTheRecordReturns() = runBlocking {
        // This is how the trash hides and restores a file's tags: the links outlive the record.
        val work = tags.dao.insertTag(Tag(0, "work"))
        tags.addTagToPdf("/a.pdf", work)
        // Only the record of /a.pdf is removed here. The tag then lists no path, yet inserting the
        // record again brings the link back.
        tags.dao.deleteTagsByPaths(listOf("/a.pdf"))
        assertEquals(emptyList<String>(), tags.fetchAllTag().first().single().paths)

        tags.dao.insertPdfWithTag(PdfRecord("/a.pdf"))
        assertEquals(listOf("work"), tagsOf("/a.pdf"))
    }
}
