/*
 * Builds and checks the schema behind TagDatabase. It holds named tags with generated ids, a table
 * of file paths, and a link table that pairs a tag id with a file path. createOpenHelper gives
 * RoomOpenHelper a version 1 delegate whose hooks create, drop and validate the three tables and
 * announce these events to registered callbacks. onOpen shares the connection through mDatabase
 * before the invalidation tracker starts. clearAllTables empties all three tables in one
 * transaction, and getPdfTagDao lazily makes the single PdfTagDaoImpl that every caller then
 * receives.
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

import app.db.PdfTagDao;
import app.db.PdfTagDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TagDatabase. The tables, identity hash and validation below must match the
 * entities app.pdf.db.Tag, app.pdf.db.PdfRecord, app.pdf.db.PdfTagCrossRef.
 */
public final class TagDatabase_Impl extends TagDatabase {
    /**
     * Written once under the lock in getPdfTagDao. volatile makes that fully built DAO visible to
     * threads that read it without locking.
     */
    private volatile PdfTagDao _pdfTagDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 of this schema. The first hex string after the delegate has to match the
        // identity hash that createAllTables stores.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // With AUTOINCREMENT, SQLite never reuses a tagId, even after the highest row is
                // deleted. tagName has no UNIQUE constraint, so two tags may share a name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)");
                // path is the whole key, so a file appears once no matter how many tags it
                // carries.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_with_tag` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
                // The key (tagId, pdfPath) lets a tag link to a file only once: linking tag 3 to
                // the same path twice conflicts. No foreign keys are declared, so deleting a tag
                // or path row leaves its links in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_and_tag_cross_ref` (`tagId` INTEGER NOT NULL, `pdfPath` TEXT NOT NULL, PRIMARY KEY(`tagId`, `pdfPath`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20f2caae983a1c03dd047d2129234327')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // With no foreign keys between the tables, the drop order places no constraint on
                // the drops.
                _db.execSQL("DROP TABLE IF EXISTS `tag`");
                _db.execSQL("DROP TABLE IF EXISTS `pdf_with_tag`");
                _db.execSQL("DROP TABLE IF EXISTS `pdf_and_tag_cross_ref`");
                if (TagDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TagDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (TagDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TagDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and tracking is started before the user callbacks, so
                // an onOpen callback can already work with this database.
                TagDatabase_Impl.this.mDatabase = _db;
                TagDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TagDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TagDatabase_Impl.this.mCallbacks) {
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
                HashMap<String, TableInfo.Column> _columnsTag = new HashMap<>(2);
                // Key position 1 marks tagId as the sole key column; tagName carries 0.
                _columnsTag.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, 1));
                _columnsTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, 1));
                TableInfo _infoTag = new TableInfo("tag", _columnsTag, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingTag = TableInfo.read(_db, "tag");
                // The check returns at the first differing table, with the expected and found
                // descriptions for comparison. The later tables go unchecked.
                if (!_infoTag.equals(_existingTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "tag(app.pdf.db.Tag).\n Expected:\n" + _infoTag + "\n Found:\n" + _existingTag);
                }
                HashMap<String, TableInfo.Column> _columnsPdfWithTag = new HashMap<>(1);
                _columnsPdfWithTag.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                TableInfo _infoPdfWithTag = new TableInfo("pdf_with_tag", _columnsPdfWithTag, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingPdfWithTag = TableInfo.read(_db, "pdf_with_tag");
                if (!_infoPdfWithTag.equals(_existingPdfWithTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "pdf_with_tag(app.pdf.db.PdfRecord).\n Expected:\n" + _infoPdfWithTag + "\n Found:\n" + _existingPdfWithTag);
                }
                HashMap<String, TableInfo.Column> _columnsPdfAndTagCrossRef = new HashMap<>(2);
                _columnsPdfAndTagCrossRef.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, 1));
                // Positions 1 and 2 follow the order of PRIMARY KEY(`tagId`, `pdfPath`) in
                // createAllTables.
                _columnsPdfAndTagCrossRef.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", true, 2, null, 1));
                TableInfo _infoPdfAndTagCrossRef = new TableInfo("pdf_and_tag_cross_ref", _columnsPdfAndTagCrossRef, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingPdfAndTagCrossRef = TableInfo.read(_db, "pdf_and_tag_cross_ref");
                if (!_infoPdfAndTagCrossRef.equals(_existingPdfAndTagCrossRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "pdf_and_tag_cross_ref(app.pdf.db.PdfTagCrossRef).\n Expected:\n" + _infoPdfAndTagCrossRef + "\n Found:\n" + _existingPdfAndTagCrossRef);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "20f2caae983a1c03dd047d2129234327", "06ce60904a506254b570039a67f36266");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The three tables are tracked under their own names; no shadow tables or views are
        // mapped.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tag", "pdf_with_tag", "pdf_and_tag_cross_ref");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all three deletes, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tag`");
            _db.execSQL("DELETE FROM `pdf_with_tag`");
            _db.execSQL("DELETE FROM `pdf_and_tag_cross_ref`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log into the main file once the deletes have ended. The
            // returned cursor is not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is allowed only outside a transaction, so it is skipped while a caller's
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // PdfTagDao is registered with an empty list: it needs no type converters.
        _typeConvertersMap.put(PdfTagDao.class, Collections.emptyList());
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
    public PdfTagDao getPdfTagDao() {
        // Fast path without locking. The null check inside synchronized is repeated so that
        // concurrent first calls share one PdfTagDaoImpl.
        if (this._pdfTagDao != null) {
            return this._pdfTagDao;
        }
        synchronized (this) {
            if (this._pdfTagDao == null) {
                this._pdfTagDao = new PdfTagDaoImpl(this);
            }
            return this._pdfTagDao;
        }
    }
}
