/*
 * Declares tag storage for PDFs in continuation-passing form, for Room to implement: tag inserts
 * and deletes, PDF-to-tag link rows, path renames, and Flow queries that pair tags with PDFs. Tag
 * rows, pdf_with_tag rows and pdf_and_tag_cross_ref rows are each changed by separate methods, so
 * a change that spans tables needs several calls.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.pdf.db.PdfRecord;
import app.pdf.db.PdfTagCrossRef;
import app.pdf.db.PdfWithTags;
import app.pdf.db.Tag;
import app.pdf.db.TagWithPdfs;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface PdfTagDao {

    /**
     * Returns the new row id; REPLACE overwrites a tag whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertTag(Tag tag, Continuation<? super Long> continuation);

    /**
     * Removes the tag row only; its links in pdf_and_tag_cross_ref are removed by
     * deleteCrossRefByTagId.
     */
    @Query("DELETE FROM tag WHERE tagId = :id")
    Object deleteTag(long id,Continuation<? super Unit> continuation);

    @Transaction
    @Query("SELECT * FROM tag")
    Flow<List<TagWithPdfs>> observeTags();


    @Transaction
    @Query("SELECT * FROM pdf_with_tag WHERE path=:path")
    Flow<PdfWithTags> observePdfWithTag(String path);

    @Transaction
    @Query("SELECT * FROM pdf_with_tag")
    Flow<List<PdfWithTags>> observePdfWithTags();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertPdfWithTag(PdfTagCrossRef ref, Continuation<? super Unit> continuation);

    @Delete
    Object deletePdfWithTag(PdfTagCrossRef ref,Continuation<? super Unit> continuation);

    /**
     * Room expands the list into one placeholder per path; an empty list deletes nothing.
     */
    @Query("DELETE FROM pdf_with_tag WHERE path in (:paths)")
    Object deleteTagsByPaths(List<String> paths,Continuation<? super Unit> continuation);

    @Query("DELETE FROM pdf_and_tag_cross_ref WHERE tagId=:tagId ")
    Object deleteCrossRefByTagId(long tagId,Continuation<? super Unit> continuation);


    /**
     * IGNORE skips a PdfRecord that conflicts with an existing row and keeps the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insertCrossRef(PdfRecord rec, Continuation<? super Unit> continuation);

    @Query("DELETE FROM pdf_and_tag_cross_ref WHERE pdfPath in (:paths)")
    Object deleteCrossRefsByPaths(List<String> paths, Continuation<? super Unit> continuation);

    /**
     * Renames only in pdf_with_tag; updateCrossRefPath applies the same rename to
     * pdf_and_tag_cross_ref.
     */
    @Query("UPDATE pdf_with_tag SET path =:newPath WHERE path =:oldPath")
    Object updatePdfPath(String oldPath, String newPath, Continuation<? super Unit> continuation);

    @Query("UPDATE pdf_and_tag_cross_ref SET pdfPath =:newPath WHERE pdfPath =:oldPath")
    Object updateCrossRefPath(String oldPath,String newPath,Continuation<? super Unit> continuation);
}
