/*
 * Room's concrete TrashDatabase creates and checks the delete_file table when the SQLite file
 * opens, and passes create, open and destructive-migration events on to registered callbacks. Its
 * delegate's onOpen stores the connection and starts invalidation tracking, which DAO queries rely
 * on. It hands out one shared TrashDao, and clearAllTables deletes every row and then compacts the
 * file.
 */
package com.example.pdf.viewer.database.trash;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrashDatabase_Impl extends TrashDatabase {
    /**
     * Volatile, so the unlocked first read in getTrashDao sees a fully built DAO that another
     * thread published.
     */
    private volatile TrashDao _trashDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only delete_file, with no shadow tables or views, so observers of that table
        // re-query after writes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "delete_file");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below are blocking
        // disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `delete_file`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws; without setTransactionSuccessful the delete is
            // rolled back.
            super.endTransaction();
            // Moves the write-ahead log into the main file so VACUUM can shrink it; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 matches the @Database version; the two hashes passed after the
        // delegate are checked against the one stored in room_master_table to detect schema
        // changes.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Composite key: an id may repeat with a different realPath, but an identical (id,
                // realPath) pair conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `delete_file` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `realPath` TEXT NOT NULL, `restorePath` TEXT NOT NULL, PRIMARY KEY(`id`, `realPath`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43929082d0a58a47de799ef75e1e3e0b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `delete_file`");
                // Runs after the table is dropped in a destructive migration, so callbacks can
                // react to the data loss.
                if (TrashDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrashDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TrashDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (TrashDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrashDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TrashDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection and tracker are set up before user callbacks run, so a callback
                // can already query through this database.
                TrashDatabase_Impl.this.mDatabase = _db;
                TrashDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TrashDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrashDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TrashDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap hashMap = new HashMap(4);
                // Arguments are name, SQL type, not-null, primary-key position, default and
                // source; the positions id 1 and realPath 2 mirror PRIMARY KEY(id, realPath), and
                // 0 marks a column outside the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("realPath", new TableInfo.Column("realPath", "TEXT", true, 2, null, 1));
                hashMap.put("restorePath", new TableInfo.Column("restorePath", "TEXT", true, 0, null, 1));
                // No foreign keys and no indices are expected; an extra index in the file would
                // fail validation.
                TableInfo _infoDeleteFile = new TableInfo("delete_file", hashMap, new HashSet(0), new HashSet(0));
                TableInfo _existingDeleteFile = TableInfo.read(_db, "delete_file");
                // On a mismatch Room refuses the open and puts the expected and found table
                // descriptions in the message.
                if (_infoDeleteFile.equals(_existingDeleteFile)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "delete_file(com.example.pdf.viewer.database.trash.TrashItem).\n Expected:\n" + _infoDeleteFile + "\n Found:\n" + _existingDeleteFile);
            }
        }, "43929082d0a58a47de799ef75e1e3e0b", "258666854abf585499af5b4d87ba906c");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
        // No auto-migrations exist, so version changes fall to the destructive fallback set in
        // buildDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // TrashDao needs no type converters, so none has to be supplied through the builder.
        _typeConvertersMap.put(TrashDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TrashDao getTrashDao() {
        TrashDao trashDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating a TrashDaoImpl.
        if (this._trashDao != null) {
            return this._trashDao;
        }
        synchronized (this) {
            if (this._trashDao == null) {
                this._trashDao = new TrashDaoImpl(this);
            }
            trashDao = this._trashDao;
        }
        return trashDao;
    }
}
