/*
 * Room's open helper calls into the delegate below. First open creates the history table and
 * records the identity hash. Later opens compare the live table with the two expected columns.
 * Every open hands the database to the invalidation tracker, so observed history queries refresh
 * after writes. The HistoryDao is built on first request and reused.
 */
package com.example.pdf.viewer.database;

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

import app.db.HistoryDao;
import app.db.HistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of HistoryDatabase with the single table history, whose schema must match
 * HistoryEntity.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * The field is volatile so getHistoryDAO can read it without the lock and still see a finished
     * object.
     */
    private volatile HistoryDao _historyDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 here must match HistoryDatabase's declared version. The hash pair after the
        // delegate is checked against room_master_table to spot a schema change.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // text is the primary key, so a given text occupies at most one row; time is a
                // non-null integer.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`text` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`text`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stamps the identity hash that later opens compare against.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b0b34783b9486a2db87a2b9dc643863')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Reached on destructive migration, after which every registered callback hears
                // onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : HistoryDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : HistoryDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The tracker needs the open database to watch history for changes.
                HistoryDatabase_Impl.this.mDatabase = _db;
                HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (HistoryDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : HistoryDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(_db);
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
                HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(2);
                // Primary-key position 1 marks text as the sole key column; time has 0.
                _columnsHistory.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
                _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                TableInfo _infoHistory = new TableInfo("history", _columnsHistory, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingHistory = TableInfo.read(_db, "history");
                // Equal table info means the schema on disk is what HistoryDao expects; otherwise
                // the failure text shows both tables.
                if (_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "history(history.room.HistoryEntity).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
            }
        }, "0b0b34783b9486a2db87a2b9dc643863", "94dbafe25b5005d21515636d9cd20482");
        // config.name chooses the database, and the callback built above handles create, open and
        // migration.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // history is the only observed table; there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "history");
    }

    @Override
    public void clearAllTables() {
        // Blocking work follows, so Room's main-thread guard runs first.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete is transactional, and endTransaction in finally rolls it back if it
            // fails.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the WAL lets VACUUM reclaim space. VACUUM is skipped while an outer
            // transaction is still open, since SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // HistoryDao needs no type converters.
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public HistoryDao getHistoryDAO() {
        // The fast path skips locking once the DAO exists. The synchronized re-check ensures only
        // one HistoryDaoImpl is ever created.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDaoImpl(this);
            }
            return this._historyDao;
        }
    }
}
