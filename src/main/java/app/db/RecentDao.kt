/*
 * Covers the recent table and the bookmarks and reader_config rows attached to each recent.
 * Inserts replace on a key clash, the Flow queries emit again whenever their tables change, and
 * lookups go by id, path or cloud identity. The id-list deletes for recents, bookmarks and configs
 * take the same ids, so one list can clear all three.
 */
package app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import app.cloud2.CloudProvider
import app.pdf.data.Bookmark
import app.pdf.data.ReaderConfig
import app.pdf.data.RecentPdf
import app.pdf.data.RecentPdfWithConfig
import app.pdf.data.RecentWithBookmarks
import app.pdf.data.UpdatePdfPage
import app.pdf.data.UpdatePdfThumbnailPage

import kotlinx.coroutines.flow.Flow

/**
 * ReaderDaoImpl implements this. Recent files, their bookmarks and reader config are stored in
 * separate tables keyed by the recent id, which those tables call pdfId.
 */
@Dao
interface RecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecent(item: RecentPdf)

    @Delete
    suspend fun deleteRecent(item: RecentPdf)

    /**
     * An empty list matches no row.
     */
    @Query("DELETE FROM recent WHERE id in (:listId)")
    suspend fun deleteRecentByIds(listId: List<Long>)

    @Query("DELETE FROM recent WHERE id = :id")
    suspend fun deleteRecentById(id: Long)

    @Query("DELETE FROM reader_config WHERE pdfId in (:ids)")
    suspend fun deleteReaderConfigsByPdfIds(ids: List<Long>)

   @Query("DELETE FROM bookmarks WHERE pdfId in (:listId)")
    suspend fun deleteBookmarksByPdfIds(listId: List<Long>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(item: Bookmark)

    @Delete
    suspend fun deleteBookmark(item: Bookmark)

    /**
     * Bookmarks are removed by pdfId and page together, not by bookmark id.
     */
    @Query("DELETE FROM bookmarks WHERE pdfId = :pdfId AND page = :page")
    suspend fun deleteBookmarkByPage(pdfId: Long, page: Int)

    @Query("DELETE FROM bookmarks WHERE pdfId = :id")
    suspend fun deleteBookmarksByPdfId(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReaderConfig(pdfConfig: ReaderConfig)

    @Query("DELETE FROM reader_config WHERE pdfId = :id")
    suspend fun deleteReaderConfig(id: Long)

    @Transaction
    @Query("SELECT * FROM recent WHERE id=:id")
    fun observeRecentFile(id: Long): Flow<RecentWithBookmarks?>

    @Query("SELECT * FROM bookmarks WHERE pdfId=:id")
    fun observeBookmarks(id: Long): Flow<List<Bookmark>>

    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    fun observeRecentFiles(): Flow<List<RecentWithBookmarks>>

    /**
     * Same rows and newest-first order as observeRecentFiles, without the bookmarks.
     */
    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    fun observeRecentSorted(): Flow<List<RecentPdf>>

    @Transaction
    @Query("SELECT * FROM recent WHERE id = :id")
    fun observeRecentItem(id: Long): Flow<RecentPdfWithConfig?>

    /**
     * A one-shot read of the same newest-first list, not observed.
     */
    @Transaction
    @Query("SELECT * FROM recent ORDER BY lastTime DESC")
    suspend fun getRecentList(): List<RecentPdf>

    /**
     * When several rows share one path, Room returns the first.
     */
    @Query("SELECT * FROM recent WHERE path=:path")
    suspend fun findRecentByPath(path: String): RecentPdf?

    @Query("SELECT * FROM recent WHERE id=:id")
    suspend fun findRecentById(id: Long): RecentPdf?

    @Query("SELECT * FROM recent WHERE id=:id")
    fun observeRecentById(id: Long): Flow<RecentPdf?>

    /**
     * All three must match: the provider's file id, the account email and the provider.
     */
    @Query("SELECT * FROM recent WHERE cloudId=:cloudId AND email=:email AND cloud=:cloud")
    suspend fun findRecentByCloud(cloudId: String, email: String, cloud: CloudProvider): RecentPdf?

    @Update(entity = RecentPdf::class)
    suspend fun updateRecentMeta(update: UpdatePdfPage)

    /**
     * Writes only UpdatePdfThumbnailPage's columns into the RecentPdf row with the same primary
     * key.
     */
    @Update(entity = RecentPdf::class)
    suspend fun updateRecent(update: UpdatePdfThumbnailPage)

    /**
     * Every recent whose path equals oldPath gets newPath; with no match nothing changes.
     */
    @Query("UPDATE recent SET path=:newPath WHERE path=:oldPath")
    suspend fun updateRecentPath(oldPath: String, newPath: String)

}
