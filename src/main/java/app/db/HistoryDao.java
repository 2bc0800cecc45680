/*
 * Room data-access interface for search history. Entries are saved with a time, removed by exact
 * text or all at once, and their texts are observed newest first.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import history.room.HistoryEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(HistoryEntity item, Continuation<? super Unit> continuation);

    /**
     * Matches with SQL equality, so only rows whose text is exactly the given string are removed.
     */
    @Query("DELETE FROM history WHERE text=:textSearch")
    Object deleteByText(String textSearch, Continuation<? super Unit> continuation);

    @Query("DELETE FROM history")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("SELECT text FROM history ORDER BY time DESC")
    Flow<List<String>> observeTexts();
}
