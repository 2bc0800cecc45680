package tag

import android.content.Context
import androidx.room.Room
import app.db.PdfTagDao
import app.pdf.db.PdfRecord
import app.pdf.db.PdfTagCrossRef
import com.example.pdf.viewer.database.TagDatabase

/**
 * Owns the tag database (pdf_tag_db) and the steps that keep its three tables in step: a file's
 * record, its links to tags, and the tags.
 */
class TagOperations(context: Context) {
    val dao: PdfTagDao = Room.databaseBuilder(context, TagDatabase::class.java, "pdf_tag_db").build().getPdfTagDao()

    /** Every tagged file with its tags. */
    fun tagsFlow() = dao.observePdfWithTags()

    fun fetchAllPdf() = dao.observePdfWithTags()

    /** Every tag with the paths of its files. */
    fun fetchAllTag() = dao.observeTags()

    suspend fun addTagToPdf(path: String, tagId: Long) {
        dao.insertPdfWithTag(PdfRecord(path))
        dao.insertCrossRef(PdfTagCrossRef(tagId, path))
    }

    /** Removes the tag and all of its links. */
    suspend fun deleteTag(tagId: Long) {
        dao.deleteTag(tagId)
        dao.deleteCrossRefByTagId(tagId)
    }

    suspend fun updatePath(oldPath: String, newPath: String) {
        dao.updatePdfPath(oldPath, newPath)
        dao.updateCrossRefPath(oldPath, newPath)
    }

    /** Forgets the files at these paths and their links. */
    suspend fun deleteRecords(paths: List<String>) {
        dao.deleteTagsByPaths(paths)
        dao.deleteCrossRefsByPaths(paths)
    }
}
