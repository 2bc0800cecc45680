/*
 * Room DAO for stored cloud accounts: a live list of all rows, plus suspend lookup, upsert and
 * delete keyed by email and provider.
 */
package cloud.melberio;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.cloud2.CloudProvider;

import java.util.List;

import sh.Flow;

import vg.Unit;

import yg.Continuation;

@Dao
public interface CloudAccountDao {


    /**
     * Emits a fresh list each time the cloud_melberio table changes.
     */
    @Query("SELECT * FROM cloud_melberio")
    Flow<List<CloudAccount>> getAll();


    /**
     * Resumes with null when no row matches; the composite key allows at most one.
     */
    @Query("SELECT * FROM cloud_melberio WHERE email=:email AND cloud =:cloud")
    Object findByEmailAndCloud(String email, CloudProvider cloud, Continuation<? super CloudAccount> $completion);

    /**
     * Strategy 1 overwrites a row with the same email and cloud.
     */
    @Insert(onConflict = 1)
    Object insert(CloudAccount user, Continuation<? super Unit> $completion);


    @Delete
    Object delete(CloudAccount provider, Continuation<? super Unit> $completion);


}
