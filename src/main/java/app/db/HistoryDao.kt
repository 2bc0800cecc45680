/*
 * Stores search history texts in Room: inserts replace on conflict, deletes go by exact text or
 * clear everything, and texts are observed newest first by time.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import history.room.HistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: HistoryEntity)

    @Query("DELETE FROM history WHERE text=:textSearch")
    suspend fun deleteByText(textSearch: String)

    @Query("DELETE FROM history")
    suspend fun deleteAll()

    @Query("SELECT text FROM history ORDER BY time DESC")
    fun observeTexts(): Flow<List<String>>
}
