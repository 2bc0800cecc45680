/*
 * Room's concrete implementation of PdfCommentDatabase over the comment and comment_reply tables.
 * Room calls createOpenHelper while building the database. The RoomOpenHelper delegate inside it
 * creates the tables in a fresh file, drops them on a destructive migration, checks the on-disk
 * schema against the expected one, and on open stores the connection and starts the invalidation
 * tracker. createInvalidationTracker names the two tables that observers watch, clearAllTables
 * empties both, and getPdfCommentDao lazily creates one shared DAO.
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

import app.db.CommentDao;
import app.db.CommentDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PdfCommentDatabase_Impl extends PdfCommentDatabase {
    /**
     * Written once under the lock in getPdfCommentDao; volatile makes a finished DAO visible to
     * threads that read it without taking the lock.
     */
    private volatile CommentDao _pdfCommentDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version 1 must equal the @Database version, and the two hash strings are
        // the schema identity values that RoomOpenHelper compares with the one stored in
        // room_master_table; table definitions here and those values must change together.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so a comment row keeps
                // the id value given at insert; note is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`id` INTEGER NOT NULL, `pdfId` INTEGER NOT NULL, `note` TEXT, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Reply ids come from AUTOINCREMENT. commentId refers to a comment by value only:
                // with no foreign key, SQLite neither checks it nor cascades deletes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment_reply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `reply` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                // room_master_table keeps one row holding the schema identity hash, which later
                // opens compare against to detect a changed schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '455f80dd812690951032d003780e95fc')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room falls back to a destructive migration, which PdfCommentDatabase
                // enables; only the two entity tables are dropped, room_master_table stays, and
                // registered callbacks are told afterwards.
                db.execSQL("DROP TABLE IF EXISTS `comment`");
                db.execSQL("DROP TABLE IF EXISTS `comment_reply`");
                // mCallbacks may be null when the builder was given no callbacks.
                if (PdfCommentDatabase_Impl.this.mCallbacks != null) {
                    int _size = PdfCommentDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PdfCommentDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // RoomOpenHelper has already run createAllTables when this fires, so callbacks see
                // the new, empty tables.
                if (PdfCommentDatabase_Impl.this.mCallbacks != null) {
                    int _size = PdfCommentDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PdfCommentDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first, so the invalidation tracker and the onOpen callbacks
                // below work against this open connection.
                PdfCommentDatabase_Impl.this.mDatabase = db;
                PdfCommentDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PdfCommentDatabase_Impl.this.mCallbacks != null) {
                    int _size = PdfCommentDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PdfCommentDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsComment = new HashMap<>(4);
                _columnsComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsComment.put("pdfId", new TableInfo.Column("pdfId", "INTEGER", true, 0, null, 1));
                _columnsComment.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsComment.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesComment = new HashSet<>(0);
                TableInfo _infoComment = new TableInfo("comment", _columnsComment, _foreignKeysComment, _indicesComment);
                TableInfo _existingComment = TableInfo.read(db, "comment");
                if (_infoComment.equals(_existingComment)) {
                    HashMap<String, TableInfo.Column> _columnsCommentReply = new HashMap<>(5);
                    _columnsCommentReply.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsCommentReply.put("pdfId", new TableInfo.Column("pdfId", "INTEGER", true, 0, null, 1));
                    _columnsCommentReply.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 0, null, 1));
                    _columnsCommentReply.put("reply", new TableInfo.Column("reply", "TEXT", true, 0, null, 1));
                    _columnsCommentReply.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysCommentReply = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesCommentReply = new HashSet<>(0);
                    TableInfo _infoCommentReply = new TableInfo("comment_reply", _columnsCommentReply, _foreignKeysCommentReply, _indicesCommentReply);
                    TableInfo _existingCommentReply = TableInfo.read(db, "comment_reply");
                    if (_infoCommentReply.equals(_existingCommentReply)) {
                        // Both tables match, so the result is valid with no message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "comment_reply(com.example.pdf.viewer.database.comment.CommentReply).\n Expected:\n" + _infoCommentReply + "\n Found:\n" + _existingCommentReply);
                }
                return new RoomOpenHelper.ValidationResult(false, "comment(com.example.pdf.viewer.database.comment.Comment).\n Expected:\n" + _infoComment + "\n Found:\n" + _existingComment);
            }
        }, "455f80dd812690951032d003780e95fc", "18d2c3ba9f177380d3f8e5bec866447a")).build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views; the tracker watches comment and
        // comment_reply, so a write to either notifies observers of that table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment", "comment_reply");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the two tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `comment`");
            _db.execSQL("DELETE FROM `comment_reply`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, for example because a delete threw,
            // endTransaction rolls the deletes back.
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main file before VACUUM shrinks
            // it; VACUUM is skipped while an outer transaction is still open, since SQLite rejects
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // CommentDao is listed with an empty list because it needs no type converters.
        _typeConvertersMap.put(CommentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs here and no auto-migrations below, so schema changes
        // depend on the builder's migration settings.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.example.pdf.viewer.database.PdfCommentDatabase
    public CommentDao getPdfCommentDao() {
        CommentDao commentDao;
        // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the
        // second null check inside the lock stops two threads from each creating one, so every
        // caller gets the same CommentDaoImpl.
        if (this._pdfCommentDao != null) {
            return this._pdfCommentDao;
        }
        synchronized (this) {
            if (this._pdfCommentDao == null) {
                this._pdfCommentDao = new CommentDaoImpl(this);
            }
            commentDao = this._pdfCommentDao;
        }
        return commentDao;
    }
}
