/*
 * Implements the account DAO against Room by hand: each method builds SQL, binds arguments and
 * maps cursor rows to CloudAccount. The two writes run through CoroutinesRoom.execute inside an
 * explicit transaction, the single-row lookup runs as a cancellable suspend read, and getAll
 * returns a Flow that queries again whenever the table changes. The provider enum is stored as
 * text by the shared converter, so insert, delete and both reads depend on the same name mapping.
 * Both adapters are built once in the constructor and reused for every call.
 */
package cloud.melberio;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cloud2.CloudProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CloudAccountDaoImpl implements CloudAccountDao {

    /**
     * Supplies connections, transactions and table-change notifications to every method.
     */
    public final RoomDatabase database;
    /**
     * Prepared once; its statement binds the five columns of an account for an upsert.
     */
    public final EntityInsertionAdapter<CloudAccount> insertAdapter;
    /**
     * One converter for all methods, so written and read provider text agree; for example DROPBOX
     * is stored as the text DROPBOX.
     */
    public final CloudTypeConverters converter = new CloudTypeConverters();
    /**
     * Deletes by primary key, binding only email and cloud.
     */
    public final EntityDeletionOrUpdateAdapter<CloudAccount> deleteAdapter;


    /**
     * Field initialisers run before this body, so converter is already set when the adapters' bind
     * methods use it.
     */
    public CloudAccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CloudAccount>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE carries out the DAO's conflict strategy: inserting an account whose
                // email and cloud already exist overwrites its userName, avatar and token.
                return "INSERT OR REPLACE INTO `cloud_melberio` (`userName`,`email`,`avatarBase64`,`refreshToken`,`cloud`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CloudAccount value) {
                // Positions 1 to 5 follow the column list in createQuery; each null string is
                // bound as SQL NULL.
                String tmpUserName = value.userName;
                if (tmpUserName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, tmpUserName);
                }
                String tmpEmail = value.email;
                if (tmpEmail == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, tmpEmail);
                }
                String tmpAvatarBase64 = value.avatarBase64;
                if (tmpAvatarBase64 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, tmpAvatarBase64);
                }
                String tmpRefreshToken = value.refreshToken;
                if (tmpRefreshToken == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmpRefreshToken);
                }

                // The provider goes in as its enum name, for example ONE_DRIVE becomes the text
                // ONE_DRIVE.
                String cloudName = converter.fromCloud(value.cloud);
                if (cloudName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, cloudName);
                }
            }
        };

        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CloudAccount>(database) {
            @Override
            public String createQuery() {
                // Matches the composite primary key, so at most one row is removed; no match
                // leaves the table unchanged.
                return "DELETE FROM `cloud_melberio` WHERE `email` = ? AND `cloud` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CloudAccount value) {

                // Parameter 1 is email and parameter 2 the provider text, in the order of the
                // WHERE clause.
                String tmpEmail = value.email;
                if (tmpEmail == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, tmpEmail);
                }

                String cloudName = converter.fromCloud(value.cloud);
                if (cloudName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, cloudName);
                }

            }
        };

    }

    @Override
    public Object insert(CloudAccount user, Continuation<? super Unit> $completion) {
      // true selects Room's transaction path for this write; the Unit result resumes the caller's
      // continuation.
      return    CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // endTransaction without setTransactionSuccessful rolls back, so an exception from
                // the adapter leaves the table untouched, and finally closes the transaction on
                // every path.
                database.beginTransaction();
                try {
                    insertAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(CloudAccount provider, Continuation<? super Unit> $completion) {
        // Same transaction pattern as insert.
        return    CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Runs the DELETE bound from the account's email and cloud; the object's other
                    // fields play no part.
                    deleteAdapter.handle(provider);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }


    @Override
    public Flow<List<CloudAccount>> getAll() {
        final String sql = "SELECT * FROM cloud_melberio";
        // No arguments; this one query object serves every rerun of the flow, so it is released in
        // finalize and not after a single read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // The callable reruns whenever cloud_melberio changes, and each run emits a new list; false
        // means no transaction for this read.
        return CoroutinesRoom.createFlow(database, false, new String[]{"cloud_melberio"}, new Callable<List<CloudAccount>>() {
            @Override
            public List<CloudAccount> call() throws Exception {
                // false reads the cursor directly without copying it, and no cancellation signal
                // is passed.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indices are looked up by name once per run; a missing column throws instead
                    // of reading the wrong field.
                    final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int avatarBase64Index = CursorUtil.getColumnIndexOrThrow(cursor, "avatarBase64");
                    final int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    final int cloudIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloud");

                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<CloudAccount> _result = new ArrayList<CloudAccount>(cursor.getCount());
                    // Each SQL NULL becomes a Java null before construction, and the CloudAccount
                    // constructor rejects null for the four strings.
                    while (cursor.moveToNext()) {
                        final String _tmpUserName;
                        if (cursor.isNull(userNameIndex)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = cursor.getString(userNameIndex);
                        }
                        final String _tmpEmail;
                        if (cursor.isNull(emailIndex)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailIndex);
                        }
                        final String _tmpAvatarBase64;
                        if (cursor.isNull(avatarBase64Index)) {
                            _tmpAvatarBase64 = null;
                        } else {
                            _tmpAvatarBase64 = cursor.getString(avatarBase64Index);
                        }
                        final String _tmpRefreshToken;
                        if (cursor.isNull(refreshTokenIndex)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = cursor.getString(refreshTokenIndex);
                        }
                        final String cloudName;
                        if (cursor.isNull(cloudIndex)) {
                            cloudName = null;
                        } else {
                            cloudName = cursor.getString(cloudIndex);
                        }
                        // Any text other than DROPBOX or ONE_DRIVE maps back to DRIVE.
                        CloudProvider cloud = converter.toCloud(cloudName);
                        final CloudAccount _item = new CloudAccount(_tmpUserName, _tmpEmail, _tmpAvatarBase64, _tmpRefreshToken, cloud);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws; the query
                    // stays available for the next emission.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's pool once this callable is garbage-collected.
                query.release();

            }
        });

    }

    @Override
    public Object findByEmailAndCloud(String email, CloudProvider cloud, Continuation<? super CloudAccount> $completion) {
        final String sql = "SELECT * FROM cloud_melberio WHERE email=? AND cloud =?";
        // Both placeholders are bound now, before the callable runs, so the statement is complete
        // when the read starts.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        String cloudName = converter.fromCloud(cloud);
        _argIndex = 2;
        if (cloudName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudName);
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CloudAccount>() {
            @Override
            public CloudAccount call() throws Exception {
                final Cursor cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int avatarBase64Index = CursorUtil.getColumnIndexOrThrow(cursor, "avatarBase64");
                    final int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    final int cloudIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloud");
                    final CloudAccount _result;
                    // Only the first row is read, since email plus cloud identifies at most one;
                    // an empty result gives null.
                    if (cursor.moveToFirst()) {
                        final String _tmpUserName;
                        if (cursor.isNull(userNameIndex)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = cursor.getString(userNameIndex);
                        }
                        final String _tmpEmail;
                        if (cursor.isNull(emailIndex)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailIndex);
                        }
                        final String _tmpAvatarBase64;
                        if (cursor.isNull(avatarBase64Index)) {
                            _tmpAvatarBase64 = null;
                        } else {
                            _tmpAvatarBase64 = cursor.getString(avatarBase64Index);
                        }
                        final String _tmpRefreshToken;
                        if (cursor.isNull(refreshTokenIndex)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = cursor.getString(refreshTokenIndex);
                        }
                        final String cloudName;
                        if (cursor.isNull(cloudIndex)) {
                            cloudName = null;
                        } else {
                            cloudName = cursor.getString(cloudIndex);
                        }
                        CloudProvider cloud = converter.toCloud(cloudName);
                        _result = new CloudAccount(_tmpUserName, _tmpEmail, _tmpAvatarBase64, _tmpRefreshToken, cloud);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                    // This statement serves a single read, so it is released right after the
                    // cursor closes.
                    _statement.release();
                }
            }
        }, $completion);

    }


}
