/*
 * Declares the tag and PDF-link operations as suspend functions and Flows for Room to implement,
 * keeping tag rows, pdf_with_tag rows and cross-reference rows under separate calls.
 */
package app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import app.pdf.db.PdfRecord
import app.pdf.db.PdfTagCrossRef
import app.pdf.db.PdfWithTags
import app.pdf.db.Tag
import app.pdf.db.TagWithPdfs

import kotlinx.coroutines.flow.Flow

@Dao
interface PdfTagDao {

    /**
     * Returns the row id Room reports for the insert; a tag with an existing key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTag(tag: Tag): Long

    @Query("DELETE FROM tag WHERE tagId = :id")
    suspend fun deleteTag(id: Long)

    @Transaction
    @Query("SELECT * FROM tag")
    fun observeTags(): Flow<List<TagWithPdfs>>

    /**
     * Emits null while no pdf_with_tag row has this path, then the match once one exists.
     */
    @Transaction
    @Query("SELECT * FROM pdf_with_tag WHERE path=:path")
    fun observePdfWithTag(path: String): Flow<PdfWithTags?>

    @Transaction
    @Query("SELECT * FROM pdf_with_tag")
    fun observePdfWithTags(): Flow<List<PdfWithTags>>

    /**
     * REPLACE overwrites an existing link row that conflicts on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossRef(ref: PdfTagCrossRef)

    @Delete
    suspend fun deletePdfWithTag(ref: PdfTagCrossRef)

    @Query("DELETE FROM pdf_with_tag WHERE path in (:paths)")
    suspend fun deleteTagsByPaths(paths: List<String>)

    @Query("DELETE FROM pdf_and_tag_cross_ref WHERE tagId=:tagId ")
    suspend fun deleteCrossRefByTagId(tagId: Long)

    /**
     * IGNORE keeps an existing conflicting row and drops the new one without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPdfWithTag(rec: PdfRecord)

    @Query("DELETE FROM pdf_and_tag_cross_ref WHERE pdfPath in (:paths)")
    suspend fun deleteCrossRefsByPaths(paths: List<String>)

    @Query("UPDATE pdf_with_tag SET path =:newPath WHERE path =:oldPath")
    suspend fun updatePdfPath(oldPath: String, newPath: String)

    /**
     * Changes only pdf_and_tag_cross_ref; updatePdfPath handles the same rename in pdf_with_tag.
     */
    @Query("UPDATE pdf_and_tag_cross_ref SET pdfPath =:newPath WHERE pdfPath =:oldPath")
    suspend fun updateCrossRefPath(oldPath: String, newPath: String)
}
