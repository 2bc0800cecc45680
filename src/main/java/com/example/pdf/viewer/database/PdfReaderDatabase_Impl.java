/*
 * Builds and checks the SQLite schema behind PdfReaderDatabase. It has three tables: bookmarks
 * keyed by pdfId and page, per-document reader settings keyed by pdfId, and recently opened
 * documents keyed by id. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in a
 * RoomOpenHelper, which uses these hooks while opening the file to create, validate or drop the
 * tables. onOpen stores the live connection in the inherited mDatabase field and starts the
 * invalidation tracker that createInvalidationTracker builds over the same three tables. The one
 * RecentDao is created lazily and shared by every caller of getPdfReaderDao.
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

import app.db.ReaderDaoImpl;
import app.db.RecentDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PdfReaderDatabase. The tables, identity hash and validation below must match the
 * entities app.pdf.data.Bookmark, app.pdf.data.ReaderConfig, app.pdf.data.RecentPdf.
 */
public final class PdfReaderDatabase_Impl extends PdfReaderDatabase {
    /**
     * Set once by getPdfReaderDao and later read without a lock; volatile lets a thread that skips
     * the synchronized block see a DAO that another thread built completely.
     */
    private volatile RecentDao _pdfReaderDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version this delegate describes. The first hex string passed after
        // the delegate must equal the identity hash that createAllTables writes, because that
        // stored value is what a later open finds in room_master_table.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite key (pdfId, page) allows at most one bookmark per page of a
                // document. Storing pdfId 7, page 3 a second time conflicts on the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`pdfId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`pdfId`, `page`))");
                // nightMode is the only column in this table that may hold NULL, so every other
                // setting must be present in each pdfId row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reader_config` (`pdfId` INTEGER NOT NULL, `orientation` TEXT NOT NULL, `readingMode` TEXT NOT NULL, `fitContent` INTEGER NOT NULL, `displayCutout` INTEGER NOT NULL, `nightMode` INTEGER, `pageColor` INTEGER NOT NULL, PRIMARY KEY(`pdfId`))");
                // id alone is the key, so two rows never share an id even when their paths are
                // equal. password, cloudId, lastModified, length, email and cloud may be left
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`id` INTEGER NOT NULL, `path` TEXT NOT NULL, `title` TEXT NOT NULL, `password` TEXT, `thumbnailPage` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `totalPage` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `cloudId` TEXT, `lastModified` INTEGER, `length` INTEGER, `email` TEXT, `cloud` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the same fixed id means that running this again replaces
                // the one hash row instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21b9a9b6b9ed047ee6330a64700b7728')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets a partly created file be dropped without error. Callbacks hear of
                // the destructive migration only after all three tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
                _db.execSQL("DROP TABLE IF EXISTS `reader_config`");
                _db.execSQL("DROP TABLE IF EXISTS `recent`");
                if (PdfReaderDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : PdfReaderDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PdfReaderDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : PdfReaderDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and change tracking is started before any user onOpen
                // callback runs, so a callback can already use this connection.
                PdfReaderDatabase_Impl.this.mDatabase = _db;
                PdfReaderDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PdfReaderDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : PdfReaderDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because createAllTables declares no FTS tables or triggers that would
            // need restoring.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column is built from this class's own description and compared
                // with TableInfo.read of the live file. The fourth argument is the column's place
                // in the primary key: pdfId 1 and page 2 mirror PRIMARY KEY(`pdfId`, `page`), and
                // 0 marks a column outside the key.
                HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<>(3);
                _columnsBookmarks.put("pdfId", new TableInfo.Column("pdfId", "INTEGER", true, 1, null, 1));
                _columnsBookmarks.put("page", new TableInfo.Column("page", "INTEGER", true, 2, null, 1));
                _columnsBookmarks.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
                // Validation returns at the first table that differs, so a mismatch here hides any
                // in reader_config or recent. The message holds both descriptions side by side.
                if (!_infoBookmarks.equals(_existingBookmarks)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmarks(app.pdf.data.Bookmark).\n Expected:\n" + _infoBookmarks + "\n Found:\n" + _existingBookmarks);
                }
                HashMap<String, TableInfo.Column> _columnsReaderConfig = new HashMap<>(7);
                _columnsReaderConfig.put("pdfId", new TableInfo.Column("pdfId", "INTEGER", true, 1, null, 1));
                _columnsReaderConfig.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, 1));
                _columnsReaderConfig.put("readingMode", new TableInfo.Column("readingMode", "TEXT", true, 0, null, 1));
                _columnsReaderConfig.put("fitContent", new TableInfo.Column("fitContent", "INTEGER", true, 0, null, 1));
                _columnsReaderConfig.put("displayCutout", new TableInfo.Column("displayCutout", "INTEGER", true, 0, null, 1));
                // false marks the column as nullable, matching the bare INTEGER declaration of
                // nightMode in createAllTables.
                _columnsReaderConfig.put("nightMode", new TableInfo.Column("nightMode", "INTEGER", false, 0, null, 1));
                _columnsReaderConfig.put("pageColor", new TableInfo.Column("pageColor", "INTEGER", true, 0, null, 1));
                TableInfo _infoReaderConfig = new TableInfo("reader_config", _columnsReaderConfig, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingReaderConfig = TableInfo.read(_db, "reader_config");
                if (!_infoReaderConfig.equals(_existingReaderConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "reader_config(app.pdf.data.ReaderConfig).\n Expected:\n" + _infoReaderConfig + "\n Found:\n" + _existingReaderConfig);
                }
                // There are thirteen entries, one per column of recent. Only id has key position
                // 1, and the six nullable columns carry false.
                HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<>(13);
                _columnsRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecent.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsRecent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecent.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsRecent.put("thumbnailPage", new TableInfo.Column("thumbnailPage", "INTEGER", true, 0, null, 1));
                _columnsRecent.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, 1));
                _columnsRecent.put("totalPage", new TableInfo.Column("totalPage", "INTEGER", true, 0, null, 1));
                _columnsRecent.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, 1));
                _columnsRecent.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, 1));
                _columnsRecent.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, 1));
                _columnsRecent.put("length", new TableInfo.Column("length", "INTEGER", false, 0, null, 1));
                _columnsRecent.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsRecent.put("cloud", new TableInfo.Column("cloud", "TEXT", false, 0, null, 1));
                TableInfo _infoRecent = new TableInfo("recent", _columnsRecent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingRecent = TableInfo.read(_db, "recent");
                if (!_infoRecent.equals(_existingRecent)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent(app.pdf.data.RecentPdf).\n Expected:\n" + _infoRecent + "\n Found:\n" + _existingRecent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "21b9a9b6b9ed047ee6330a64700b7728", "191a6c3c8d2c3634505f11d727aa6aba");
        // Only the context, the file name and the callback above are passed on. Under
        // SupportSQLiteOpenHelper a null config.name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only these three tables are watched. The empty maps declare no shadow-table names and no
        // views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "bookmarks", "reader_config", "recent");
    }

    @Override
    public void clearAllTables() {
        // Guards against running on the main thread, since the deletes, the checkpoint and VACUUM
        // all do disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction, so a failure in any of them leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bookmarks`");
            _db.execSQL("DELETE FROM `reader_config`");
            _db.execSQL("DELETE FROM `recent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller already held a transaction, endTransaction only closed the inner
            // level. SQLite rejects VACUUM inside a transaction, so the step is skipped then.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(RecentDao.class, Collections.emptyList());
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
    public RecentDao getPdfReaderDao() {
        // Double-checked locking: once the DAO exists, the first read returns it without locking.
        // The repeated null check inside synchronized means that two threads arriving together
        // still create only one ReaderDaoImpl.
        if (this._pdfReaderDao != null) {
            return this._pdfReaderDao;
        }
        synchronized (this) {
            if (this._pdfReaderDao == null) {
                this._pdfReaderDao = new ReaderDaoImpl(this);
            }
            return this._pdfReaderDao;
        }
    }
}
