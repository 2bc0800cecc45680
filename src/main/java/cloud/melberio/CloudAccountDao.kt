/*
 * Room access to the cloud_melberio table of signed-in cloud accounts. getAll gives a live list,
 * findByEmailAndCloud looks one account up, and insert (onConflict 1 is Room's REPLACE) overwrites
 * a row with the same primary key.
 */
package cloud.melberio

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import app.cloud2.CloudProvider

import kotlinx.coroutines.flow.Flow

@Dao
interface CloudAccountDao {


    /**
     * Emits a fresh list each time the cloud_melberio table changes.
     */
    @Query("SELECT * FROM cloud_melberio")
    fun getAll(): Flow<List<CloudAccount>>


    /**
     * Returns null when no row matches both the email and the provider.
     */
    @Query("SELECT * FROM cloud_melberio WHERE email=:email AND cloud =:cloud")
    suspend fun findByEmailAndCloud(email: String, cloud: CloudProvider): CloudAccount?

    @Insert(onConflict = 1)
    suspend fun insert(user: CloudAccount)


    @Delete
    suspend fun delete(provider: CloudAccount)


}
