/*
 * Room DAO for the delete_file table: getAll streams the trash as a Flow, while insertAll and
 * deleteByIds are suspend calls that add rows and remove them by id.
 */
package com.example.pdf.viewer.database.trash

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TrashDao {
    /** Newest deletion first; re-emits whenever the trash changes. */
    @Query("SELECT * FROM delete_file ORDER BY id DESC")
    fun getAll(): Flow<List<TrashItem>>

    @Insert
    suspend fun insertAll(items: List<TrashItem>)

    @Query("DELETE FROM delete_file WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
