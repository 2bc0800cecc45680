/*
 * Room implementation of PdfTagDao for tags, the pdf_with_tag path records and the
 * pdf_and_tag_cross_ref links between them. Writes go through CoroutinesRoom.execute, each inside
 * its own transaction. Inserts use prebuilt entity adapters, while raw deletes and updates share
 * the write helper, which expands list arguments. The observe methods return flows that rerun
 * whenever any of the three tables changes. They build relations in two passes: first the main
 * rows, then a join over the cross-ref table that appends linked items to them.
 */
package app.db;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.pdf.db.PdfRecord;
import app.pdf.db.PdfTagCrossRef;
import app.pdf.db.PdfWithTags;
import app.pdf.db.Tag;
import app.pdf.db.TagWithPdfs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the tag, pdf_with_tag and pdf_and_tag_cross_ref tables, in the form
 * TagDatabase_Impl hands out. Relations are filled from one join over the cross-ref table.
 */
public final class PdfTagDaoImpl implements PdfTagDao {
    /**
     * Every observe flow watches all three tables, since each relation read touches all of them.
     */
    private static final String[] TABLES = {"pdf_and_tag_cross_ref", "pdf_with_tag", "tag"};
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Tag> tagInsertAdapter;
    public final EntityInsertionAdapter<PdfRecord> recordInsertAdapter;
    public final EntityInsertionAdapter<PdfTagCrossRef> crossRefInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<PdfTagCrossRef> crossRefDeleteAdapter;

    public PdfTagDaoImpl(RoomDatabase database) {
        this.database = database;
        this.tagInsertAdapter = new EntityInsertionAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                // A tagId of 0 becomes NULL, so SQLite assigns a fresh id.
                return "INSERT OR REPLACE INTO `tag` (`tagId`,`tagName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag tag) {
                // A non-zero tagId replaces the row with that id; REPLACE deletes the old row
                // first, so its old name does not survive.
                statement.bindLong(1, tag.tagId);
                statement.bindString(2, tag.tagName);
            }
        };
        // A path that conflicts with a stored row is skipped without error, so recording a pdf
        // again changes nothing.
        this.recordInsertAdapter = new EntityInsertionAdapter<PdfRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `pdf_with_tag` (`path`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfRecord record) {
                statement.bindString(1, record.path);
            }
        };
        // A link that conflicts with an existing one overwrites it instead of failing the insert.
        this.crossRefInsertAdapter = new EntityInsertionAdapter<PdfTagCrossRef>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pdf_and_tag_cross_ref` (`tagId`,`pdfPath`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfTagCrossRef ref) {
                statement.bindLong(1, ref.tagId);
                statement.bindString(2, ref.pdfPath);
            }
        };
        // Both tagId and pdfPath must match, so only one tag-to-pdf link goes and the pdf's other
        // tags stay.
        this.crossRefDeleteAdapter = new EntityDeletionOrUpdateAdapter<PdfTagCrossRef>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pdf_and_tag_cross_ref` WHERE `tagId` = ? AND `pdfPath` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PdfTagCrossRef ref) {
                statement.bindLong(1, ref.tagId);
                statement.bindString(2, ref.pdfPath);
            }
        };
    }

    /**
     * Runs one write in a transaction; each argument is bound in turn, and a List argument binds
     * one placeholder per element (the SQL carries "(?)" to be expanded for it).
     */
    private Object write(final String sql, final Continuation<? super Unit> continuation, final Object... args) {
        // The true flag runs the callable in Room's transaction context; the result is Unit or the
        // suspension marker, which each caller returns unchanged.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                String _sql = sql;
                List<Object> _args = new ArrayList<>();
                for (Object arg : args) {
                    // A list replaces the literal "(?)" with one placeholder per element and adds
                    // its elements as arguments in order; for example ["/a.pdf", "/b.pdf"] turns
                    // "path in (?)" into "path in (?,?)" with two string arguments.
                    if (arg instanceof List) {
                        StringBuilder _builder = StringUtil.newStringBuilder();
                        StringUtil.appendPlaceholders(_builder, ((List<?>) arg).size());
                        _sql = _sql.replace("(?)", "(" + _builder + ")");
                        _args.addAll((List<?>) arg);
                    } else {
                        _args.add(arg);
                    }
                }
                SupportSQLiteStatement _stmt = PdfTagDaoImpl.this.database.compileStatement(_sql);
                // SQLite numbers placeholders from 1, so argument i binds at i + 1, in the order
                // the arguments were passed.
                for (int i = 0; i < _args.size(); i++) {
                    Object arg = _args.get(i);
                    // Only Long values bind as integers; anything else is cast to String, which
                    // fits the ids and paths the callers pass.
                    if (arg instanceof Long) {
                        _stmt.bindLong(i + 1, (Long) arg);
                    } else {
                        _stmt.bindString(i + 1, (String) arg);
                    }
                }
                // endTransaction commits only if setTransactionSuccessful ran; an exception from
                // executeUpdateDelete skips it and the change is rolled back.
                PdfTagDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    PdfTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The statement is compiled per call and closed here; an IOException on close
                    // is ignored and does not change the result.
                    PdfTagDaoImpl.this.database.endTransaction();
                    try {
                        _stmt.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, continuation);
    }

    /**
     * Used by insertCrossRef and insertPdfWithTag; the adapter's row id is discarded.
     */
    private <T> Object insert(final EntityInsertionAdapter<T> adapter, final T entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PdfTagDaoImpl.this.database.beginTransaction();
                try {
                    adapter.insert(entity);
                    PdfTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PdfTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Kept apart from insert because the caller gets the rowid, which for a tagId of 0 is the id
     * SQLite just assigned.
     */
    @Override
    public Object insertTag(final Tag tag, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                PdfTagDaoImpl.this.database.beginTransaction();
                try {
                    long _result = PdfTagDaoImpl.this.tagInsertAdapter.insertAndReturnId(tag);
                    PdfTagDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    PdfTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTag(long id, Continuation<? super Unit> continuation) {
        // Links to the removed tag stay in the cross-ref table. Both read paths drop them:
        // observeTags finds no list for the id, and queryPdfWithTags inner-joins on tag.
        return write("DELETE FROM tag WHERE tagId = ?", continuation, id);
    }

    @Override
    public Object insertCrossRef(PdfTagCrossRef ref, Continuation<? super Unit> continuation) {
        return insert(this.crossRefInsertAdapter, ref, continuation);
    }

    @Override
    public Object deletePdfWithTag(final PdfTagCrossRef ref, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PdfTagDaoImpl.this.database.beginTransaction();
                try {
                    PdfTagDaoImpl.this.crossRefDeleteAdapter.handle(ref);
                    PdfTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PdfTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTagsByPaths(List<String> paths, Continuation<? super Unit> continuation) {
        return write("DELETE FROM pdf_with_tag WHERE path in (?)", continuation, paths);
    }

    @Override
    public Object deleteCrossRefByTagId(long tagId, Continuation<? super Unit> continuation) {
        return write("DELETE FROM pdf_and_tag_cross_ref WHERE tagId=?", continuation, tagId);
    }

    @Override
    public Object insertPdfWithTag(PdfRecord rec, Continuation<? super Unit> continuation) {
        return insert(this.recordInsertAdapter, rec, continuation);
    }

    @Override
    public Object deleteCrossRefsByPaths(List<String> paths, Continuation<? super Unit> continuation) {
        return write("DELETE FROM pdf_and_tag_cross_ref WHERE pdfPath in (?)", continuation, paths);
    }

    @Override
    public Object updatePdfPath(String oldPath, String newPath, Continuation<? super Unit> continuation) {
        // newPath comes first because it fills the SET placeholder and oldPath the WHERE one.
        return write("UPDATE pdf_with_tag SET path =? WHERE path =?", continuation, newPath, oldPath);
    }

    @Override
    public Object updateCrossRefPath(String oldPath, String newPath, Continuation<? super Unit> continuation) {
        return write("UPDATE pdf_and_tag_cross_ref SET pdfPath =? WHERE pdfPath =?", continuation, newPath, oldPath);
    }

    @Override
    public Flow<List<TagWithPdfs>> observeTags() {
        // The statement is acquired once per flow and rerun on each emission; finalize releases it
        // when the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tag", 0);
        return CoroutinesRoom.createFlow(this.database, true, TABLES, new Callable<List<TagWithPdfs>>() {
            @Override
            public List<TagWithPdfs> call() {
                // Both reads share one transaction, so the tag rows and the links come from the
                // same state of the tables.
                PdfTagDaoImpl.this.database.beginTransaction();
                try {
                    List<TagWithPdfs> _result = new ArrayList<>();
                    HashMap<Long, List<String>> _paths = new HashMap<>();
                    Cursor _cursor = DBUtil.query(PdfTagDaoImpl.this.database, _statement, false, null);
                    try {
                        while (_cursor.moveToNext()) {
                            List<String> paths = new ArrayList<>();
                            // The same list object goes into the map and into the result, so
                            // appending through the map fills the TagWithPdfs; columns 0 and 1 are
                            // tagId and tagName.
                            _paths.put(_cursor.getLong(0), paths);
                            _result.add(new TagWithPdfs(new Tag(_cursor.getLong(0), _cursor.getString(1)), paths));
                        }
                    } finally {
                        _cursor.close();
                    }
                    // Each link to an existing pdf_with_tag row adds that path to its tag.
                    Cursor _links = PdfTagDaoImpl.this.database.query("SELECT _junction.`tagId`, `pdf_with_tag`.`path` FROM `pdf_and_tag_cross_ref` AS _junction INNER JOIN `pdf_with_tag` ON (_junction.`pdfPath` = `pdf_with_tag`.`path`) ORDER BY _junction.rowid", null);
                    try {
                        while (_links.moveToNext()) {
                            List<String> paths = _paths.get(_links.getLong(0));
                            // A link whose tagId has no tag row finds no list and is skipped.
                            if (paths != null) {
                                paths.add(_links.getString(1));
                            }
                        }
                    } finally {
                        _links.close();
                    }
                    PdfTagDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    PdfTagDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<PdfWithTags> observePdfWithTag(String path) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdf_with_tag WHERE path=?", 1);
        _statement.bindString(1, path);
        return CoroutinesRoom.createFlow(this.database, true, TABLES, new Callable<PdfWithTags>() {
            @Override
            public PdfWithTags call() {
                List<PdfWithTags> _list = PdfTagDaoImpl.this.queryPdfWithTags(_statement);
                // No matching row gives null; if several rows matched, only the first is kept.
                return _list.isEmpty() ? null : _list.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<PdfWithTags>> observePdfWithTags() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdf_with_tag", 0);
        return CoroutinesRoom.createFlow(this.database, true, TABLES, new Callable<List<PdfWithTags>>() {
            @Override
            public List<PdfWithTags> call() {
                return PdfTagDaoImpl.this.queryPdfWithTags(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the pdf_with_tag rows of the statement, each with the tags linked to its path, in one
     * transaction.
     */
    public final List<PdfWithTags> queryPdfWithTags(RoomSQLiteQuery statement) {
        // The flow callables call this on every invalidation; the transaction keeps the row read
        // and the link read consistent.
        this.database.beginTransaction();
        try {
            List<PdfWithTags> _result = new ArrayList<>();
            HashMap<String, List<Tag>> _tags = new HashMap<>();
            Cursor _cursor = DBUtil.query(this.database, statement, false, null);
            try {
                while (_cursor.moveToNext()) {
                    List<Tag> tags = new ArrayList<>();
                    // Keyed by path, column 0; the list stored here is the one inside the
                    // PdfWithTags, so appending through the map fills the result.
                    _tags.put(_cursor.getString(0), tags);
                    _result.add(new PdfWithTags(new PdfRecord(_cursor.getString(0)), tags));
                }
            } finally {
                _cursor.close();
            }
            // Every link is read, even when the statement selected one path; links for paths
            // outside the result find no entry. Example: for "/a.pdf", a link ("/b.pdf", 2) is
            // ignored, and links ("/a.pdf", 1) then ("/a.pdf", 3) give tags 1 and 3 in that order.
            Cursor _links = this.database.query("SELECT _junction.`pdfPath`, `tag`.`tagId`, `tag`.`tagName` FROM `pdf_and_tag_cross_ref` AS _junction INNER JOIN `tag` ON (_junction.`tagId` = `tag`.`tagId`) ORDER BY _junction.rowid", null);
            try {
                while (_links.moveToNext()) {
                    List<Tag> tags = _tags.get(_links.getString(0));
                    if (tags != null) {
                        tags.add(new Tag(_links.getLong(1), _links.getString(2)));
                    }
                }
            } finally {
                _links.close();
            }
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
