/*
 * Room's open helper drives this class. On first open it creates cloud_melberio and stamps the
 * identity hash. On later opens it validates the live schema against the expected columns. Every
 * open stores the database and starts the invalidation tracker, which re-runs observed queries
 * such as CloudAccountDao.getAll. clearAllTables empties the table, and getAuthDownDao builds the
 * DAO lazily, once.
 */
package com.example.pdf.cloud.database;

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

import cloud.melberio.CloudAccountDao;
import cloud.melberio.CloudAccountDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of IAuDatabase. The table, identity hash and validation below must match the
 * entity cloud.melberio.CloudAccount.
 */
public final class IAuDatabase_Impl extends IAuDatabase {
    /**
     * The field is volatile so the unlocked read in getAuthDownDao sees a fully published DAO.
     */
    private volatile CloudAccountDao _cloudAccountDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version and must equal the @Database version. The two trailing
        // strings are the identity and legacy hashes, which Room compares with room_master_table
        // on open to decide whether the schema changed.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key is the (email, cloud) pair, so one email can have one row per
                // provider. The REPLACE insert in CloudAccountDao overwrites the row for an
                // existing pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_melberio` (`userName` TEXT NOT NULL, `email` TEXT NOT NULL, `avatarBase64` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `cloud` TEXT NOT NULL, PRIMARY KEY(`email`, `cloud`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e1c0b7a3f4d2c6e9a5b1d0f7c3e2a41')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the table is dropped and each registered
                // callback is told.
                _db.execSQL("DROP TABLE IF EXISTS `cloud_melberio`");
                if (IAuDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : IAuDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (IAuDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : IAuDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Saving the database and starting change tracking here is what lets Flow queries
                // re-emit after writes.
                IAuDatabase_Impl.this.mDatabase = _db;
                IAuDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (IAuDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : IAuDatabase_Impl.this.mCallbacks) {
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
                // Each Column is name, type, not-null, primary-key position, default and origin.
                // email has position 1 and cloud has 2, matching the key order, and 0 marks a
                // non-key column.
                HashMap<String, TableInfo.Column> _columnsCloudMelberio = new HashMap<>(5);
                _columnsCloudMelberio.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsCloudMelberio.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                _columnsCloudMelberio.put("avatarBase64", new TableInfo.Column("avatarBase64", "TEXT", true, 0, null, 1));
                _columnsCloudMelberio.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
                _columnsCloudMelberio.put("cloud", new TableInfo.Column("cloud", "TEXT", true, 2, null, 1));
                TableInfo _infoCloudMelberio = new TableInfo("cloud_melberio", _columnsCloudMelberio, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingCloudMelberio = TableInfo.read(_db, "cloud_melberio");
                // Any difference in columns, key order, foreign keys or indices fails validation,
                // and Room reports this text with the expected and found tables.
                if (!_infoCloudMelberio.equals(_existingCloudMelberio)) {
                    return new RoomOpenHelper.ValidationResult(false, "cloud_melberio(cloud.melberio.CloudAccount).\n Expected:\n" + _infoCloudMelberio + "\n Found:\n" + _existingCloudMelberio);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8e1c0b7a3f4d2c6e9a5b1d0f7c3e2a41", "3b9d5f2e7a1c4086b2d9e5f1a7c3b6d0");
        // config.name picks which database the helper opens, and the callback built above handles
        // its create, open and migration steps.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only cloud_melberio is observed; the empty maps mean there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cloud_melberio");
    }

    @Override
    public void clearAllTables() {
        // The delete and VACUUM below run on the caller's thread, so Room's main-thread check
        // comes first.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cloud_melberio`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls back if the delete threw.
            super.endTransaction();
            // A full WAL checkpoint first lets VACUUM shrink the file. VACUUM cannot run inside a
            // transaction, so it is skipped while a caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CloudAccountDao.class, Collections.emptyList());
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
    public CloudAccountDao getAuthDownDao() {
        // Double-checked locking: the fast path skips the lock, and the second null check under
        // the lock stops two threads from each creating a DAO.
        if (this._cloudAccountDao != null) {
            return this._cloudAccountDao;
        }
        synchronized (this) {
            if (this._cloudAccountDao == null) {
                this._cloudAccountDao = new CloudAccountDaoImpl(this);
            }
            return this._cloudAccountDao;
        }
    }
}
