/*
 * Declares Room queries for the recent-PDF list and for the bookmarks and reader settings tied to
 * each PDF by pdfId. Writes suspend through a continuation. Reads come back either as Flows that
 * re-emit on table changes or as one-shot suspend lookups. Deleting a recent entry, its bookmarks
 * and its reader config are separate calls.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import app.cloud2.CloudProvider;
import app.pdf.data.Bookmark;
import app.pdf.data.ReaderConfig;
import app.pdf.data.RecentPdf;
import app.pdf.data.RecentPdfWithConfig;
import app.pdf.data.RecentWithBookmarks;
import app.pdf.data.UpdatePdfPage;
import app.pdf.data.UpdatePdfThumbnailPage;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface RecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertRecent(RecentPdf item, Continuation<? super Unit> continuation);

    @Delete
    Object deleteRecent(RecentPdf item, Continuation<? super Unit> continuation);

    /**
     * Deletes only from recent; bookmarks and reader_config rows for those ids are targeted by
     * deleteBookmarksByPdfIds and deleteReaderConfigsByPdfIds.
     */
    @Query("DELETE FROM recent WHERE id in (:listId)")
    Object deleteRecentByIds(List<Long> listId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM recent WHERE id = :id")
    Object deleteRecentById(long id, Continuation<? super Unit> continuation);

    @Query("DELETE FROM reader_config WHERE pdfId in (:ids)")
    Object deleteReaderConfigsByPdfIds(List<Long> ids,Continuation<? super Unit> continuation);

   @Query("DELETE FROM bookmarks WHERE pdfId in (:listId)")
   Object deleteBookmarksByPdfIds( List<Long> listId,Continuation<? super Unit> continuation);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertBookmark(Bookmark item, Continuation<? super Unit> continuation);

    @Delete
    Object deleteBookmark(Bookmark item, Continuation<? super Unit> continuation);

    /**
     * Both pdfId and page must match, so only that page's bookmark for that PDF is removed.
     */
    @Query("DELETE FROM bookmarks WHERE pdfId = :pdfId AND page = :page")
    Object deleteBookmarkByPage(long pdfId,int page, Continuation<? super Unit> continuation);

    @Query("DELETE FROM bookmarks WHERE pdfId = :id")
    Object deleteBookmarksByPdfId(long id, Continuation<? super Unit> continuation);


    /**
     * REPLACE writes over the stored config that conflicts on a key, so saving settings again
     * keeps the latest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertReaderConfig(ReaderConfig pdfConfig, Continuation<? super Unit> continuation);

    @Query("DELETE FROM reader_config WHERE pdfId = :id")
    Object deleteReaderConfig(long id, Continuation<? super Unit> continuation);


    @Transaction
    @Query("SELECT * FROM recent WHERE id=:id")
    Flow<RecentWithBookmarks> observeRecentFile(long id);

    @Query("SELECT * FROM bookmarks WHERE pdfId=:id")
    Flow<List<Bookmark>> observeBookmarks(long id);

    /**
     * Newest first: a file with lastTime 200 comes before one with lastTime 100.
     */
    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    Flow<List<RecentWithBookmarks>> observeRecentFiles();

    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    Flow<List<RecentPdf>> observeRecentSorted();

    @Transaction
    @Query("SELECT * FROM recent WHERE id = :id")
    Flow<RecentPdfWithConfig> observeRecentItem(long id);

    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    Object getRecentList(Continuation<? super List<RecentPdf>> continuation);

    /**
     * Completes with null when no recent row has this path.
     */
    @Query("SELECT * FROM recent WHERE path=:path")
     Object findRecentByPath(String path, Continuation<? super RecentPdf> continuation);

    @Query("SELECT * FROM recent WHERE id=:id")
    Object findRecentById(long id, Continuation<? super RecentPdf> continuation);

    @Query("SELECT * FROM recent WHERE id=:id")
    Flow<RecentPdf> observeRecentById(long id);


    @Query("SELECT * FROM recent WHERE cloudId=:cloudId AND email=:email AND cloud=:cloud")
    Object  findRecentByCloud(String cloudId, String email, CloudProvider cloud, Continuation<? super RecentPdf> continuation);

    /**
     * Updates only the columns UpdatePdfPage shares with RecentPdf, in the row matched by its
     * primary key.
     */
    @Update(entity = RecentPdf.class)
    Object updateRecentMeta(UpdatePdfPage update,Continuation<? super Unit> continuation);

    @Update(entity = RecentPdf.class)
    Object updateRecent(UpdatePdfThumbnailPage update, Continuation<? super Unit> continuation);

    /**
     * Changes path on every recent row with oldPath; no other table is touched here.
     */
    @Query("UPDATE recent SET path=:newPath WHERE path=:oldPath")
    Object updateRecentPath(String oldPath, String newPath, Continuation<? super Unit> continuation);

}
