/*
 * Stores and reads a PDF reader's history through Room: a recent table of opened documents with
 * reading progress, thumbnail page and an optional cloud origin, plus bookmarks and reader_config
 * rows keyed by pdfId. Every write turns into a suspend call through CoroutinesRoom.execute and
 * runs its SQL between beginTransaction and endTransaction, using either an entity adapter or a
 * pooled shared statement built once in the constructor. Reads either run once as suspend calls or
 * return Flows that Room re-queries when the listed tables change. Reads that attach bookmarks or
 * configs first gather recent ids from the cursor, fill them in batches through loadBookmarks or
 * loadReaderConfigs, then build results inside one transaction.
 */
package app.db;

import java.io.IOException;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.cloud2.CloudProvider;
import app.pdf.data.Bookmark;
import app.pdf.data.CloudConverter;
import app.pdf.data.CloudInfo;
import app.pdf.data.Orientation;
import app.pdf.data.ReaderConfig;
import app.pdf.data.RecentPdf;
import app.pdf.data.RecentPdfWithConfig;
import app.pdf.data.RecentWithBookmarks;
import app.pdf.data.UpdatePdfPage;
import app.pdf.data.UpdatePdfThumbnailPage;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Implements RecentDao over one RoomDatabase. All adapters and shared statements are created in
 * the constructor and reused by every call, so the class holds no other per-call state.
 */
public final class ReaderDaoImpl implements RecentDao {
    /**
     * Every method runs its queries against this database, and most of them wrap those queries in
     * an explicit beginTransaction/endTransaction pair on it.
     */
    public final RoomDatabase database;
    /**
     * Writes pdfId, page and time with INSERT OR REPLACE, so inserting a bookmark that hits an
     * existing unique key overwrites that row, for example refreshing its time, instead of
     * failing.
     */
    public final EntityInsertionAdapter<Bookmark> bookmarkInsertAdapter;
    /**
     * Deletes by pdfId and page only; the bookmark's time plays no part in which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<Bookmark> bookmarkDeleteAdapter;
    /**
     * Used only on the read side, to turn the stored cloud column text back into a CloudProvider;
     * the insert side writes the enum name() directly.
     */
    public final CloudConverter converter = new CloudConverter();
    public final EntityInsertionAdapter<ReaderConfig> readerConfigInsertAdapter;
    /**
     * Binds only the id of the RecentPdf it is given, so the other fields of that object do not
     * affect which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<RecentPdf> recentDeleteAdapter;
    /**
     * Writes all thirteen recent columns, flattening the nested CloudInfo into the last five.
     */
    public final EntityInsertionAdapter<RecentPdf> recentInsertAdapter;
    /**
     * Rewrites only id, currentPage and totalPage of one recent row; path, title, thumbnail,
     * lastTime and the cloud columns keep their stored values.
     */
    public final EntityDeletionOrUpdateAdapter<UpdatePdfPage> recentProgressUpdateAdapter;
    /**
     * Rewrites only id and thumbnailPage of one recent row and leaves reading progress untouched.
     */
    public final EntityDeletionOrUpdateAdapter<UpdatePdfThumbnailPage> recentThumbnailUpdateAdapter;
    /**
     * SharedSQLiteStatement lets a compiled statement be reused: a method calls acquire, binds its
     * arguments, executes, then must call release in a finally block so the next call can take the
     * statement again.
     */
    public final SharedSQLiteStatement updatePathStatement;
    public final SharedSQLiteStatement deleteRecentStatement;
    public final SharedSQLiteStatement deleteBookmarksStatement;
    public final SharedSQLiteStatement deleteBookmarkStatement;
    public final SharedSQLiteStatement deleteReaderConfigStatement;

    /**
     * Runs no SQL. It pairs each query string with the bind routine that the write and delete
     * methods below use later.
     */
    public ReaderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.recentInsertAdapter = new EntityInsertionAdapter<RecentPdf>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RecentPdf pdf) {
                // Parameter indexes follow the column list in createQuery: 1 id, 2 path, 3 title,
                // 4 password, 5 to 8 page fields and lastTime, 9 to 13 cloud fields. Changing the
                // order on one side alone would write values into the wrong columns.
                statement.bindLong(1, pdf.id);
                // Null strings are bound as SQL NULL, and the cursor readers map NULL back to a
                // null String, so a missing path, title or password survives a round trip as null.
                if (pdf.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pdf.path);
                }
                if (pdf.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pdf.title);
                }
                if (pdf.password == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pdf.password);
                }
                // The page counters are Java ints and are widened to long for bindLong; the
                // readers narrow them back with getInt.
                statement.bindLong(5, (long) pdf.thumbnailPage);
                statement.bindLong(6, (long) pdf.currentPage);
                statement.bindLong(7, (long) pdf.totalPage);
                statement.bindLong(8, pdf.lastTime);
                // A RecentPdf carries its cloud data as one CloudInfo object, but the table stores
                // it as five plain columns, cloudId through cloud.
                CloudInfo info = pdf.cloudInfo;
                if (info != null) {
                    if (info.cloudId == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, info.cloudId);
                    }
                    statement.bindLong(10, info.lastModified);
                    statement.bindLong(11, info.length);
                    if (info.email == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, info.email);
                    }
                    CloudProvider cloud = info.cloud;
                    // The provider is stored as its enum name(). findRecentByCloud binds
                    // cloud.name() in the same way, so the stored text and the lookup argument
                    // match. A null provider becomes SQL NULL.
                    String _tmp = cloud == null ? null : cloud.name();
                    if (_tmp == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmp);
                    }
                } else {
                    // Without CloudInfo all five cloud columns are NULL. The readers treat five
                    // NULL cloud columns as "no cloud info" and rebuild a null CloudInfo, so a
                    // local file reads back as local.
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes a conflicting row and inserts the new one, so
                // re-inserting a known document overwrites every column, including its current
                // page and lastTime, with the values in the passed object.
                return "INSERT OR REPLACE INTO `recent` (`id`,`path`,`title`,`password`,`thumbnailPage`,`currentPage`,`totalPage`,`lastTime`,`cloudId`,`lastModified`,`length`,`email`,`cloud`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.bookmarkInsertAdapter = new EntityInsertionAdapter<Bookmark>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                // Bookmark parameters 1 to 3 follow the column order pdfId, page, time given in
                // createQuery.
                statement.bindLong(1, bookmark.pdfId);
                statement.bindLong(2, (long) bookmark.page);
                statement.bindLong(3, bookmark.time);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmarks` (`pdfId`,`page`,`time`) VALUES (?,?,?)";
            }
        };
        this.readerConfigInsertAdapter = new EntityInsertionAdapter<ReaderConfig>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReaderConfig entity) {
                // pdfId comes first, matching the column list; the remaining six parameters hold
                // the display settings for that document.
                statement.bindLong(1, entity.pdfId);
                // Orientation is stored as its enum name. loadReaderConfigs compares the text with
                // "PORTRAIT" and "LANDSCAPE" when decoding, so renaming an enum constant changes
                // what stored rows decode to.
                String _tmp = entity.orientation.name();
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // The reading mode is stored as its enum name and decoded in loadReaderConfigs by
                // string comparison against the three constant names.
                String _tmp_1 = entity.readingMode.name();
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // Booleans are stored as 1 or 0. The reader treats any nonzero value as true, so
                // fitContent true is written as 1 and read back as true.
                statement.bindLong(4, (long) (entity.fitContent ? 1 : 0));
                statement.bindLong(5, (long) (entity.displayCutout ? 1 : 0));
                // nightMode is a nullable Boolean with three states: null stays SQL NULL, false
                // becomes 0 and true becomes 1. loadReaderConfigs maps NULL back to null, which
                // keeps "not set" apart from false.
                Boolean bool = entity.nightMode;
                Integer num = bool == null ? null : Integer.valueOf(bool ? 1 : 0);
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) num.intValue());
                }
                // pageColor is a Java int widened to long for binding and read back with getInt,
                // so a negative int keeps its sign.
                statement.bindLong(7, (long) entity.pageColor);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reader_config` (`pdfId`,`orientation`,`readingMode`,`fitContent`,`displayCutout`,`nightMode`,`pageColor`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.recentDeleteAdapter = new EntityDeletionOrUpdateAdapter<RecentPdf>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RecentPdf recentPdf) {
                // Only the key is bound; the WHERE clause needs nothing else.
                statement.bindLong(1, recentPdf.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `recent` WHERE `id` = ?";
            }
        };
        this.bookmarkDeleteAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                // Parameter 1 is pdfId and parameter 2 is page, matching the order of the two
                // conditions in the DELETE.
                statement.bindLong(1, bookmark.pdfId);
                statement.bindLong(2, (long) bookmark.page);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `bookmarks` WHERE `pdfId` = ? AND `page` = ?";
            }
        };
        this.recentProgressUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdatePdfPage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdatePdfPage progress) {
                // The id fills both the SET id and the WHERE id slot, so the row keeps its key.
                // For id 7, current page 12 and total 40 the statement runs as UPDATE recent SET
                // id=7, currentPage=12, totalPage=40 WHERE id=7.
                statement.bindLong(1, progress.id);
                statement.bindLong(2, (long) progress.currentPage);
                statement.bindLong(3, (long) progress.totalPage);
                statement.bindLong(4, progress.id);
            }

            @Override
            public String createQuery() {
                // If no row has the id, zero rows change and no error is raised. OR ABORT applies
                // only when the update breaks a constraint.
                return "UPDATE OR ABORT `recent` SET `id` = ?,`currentPage` = ?,`totalPage` = ? WHERE `id` = ?";
            }
        };
        this.recentThumbnailUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdatePdfThumbnailPage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdatePdfThumbnailPage entity) {
                // Same double binding of id as the progress update. For id 7 and thumbnail page 3
                // the statement becomes SET id=7, thumbnailPage=3 WHERE id=7.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, (long) entity.thumbnailPage);
                statement.bindLong(3, entity.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `recent` SET `id` = ?,`thumbnailPage` = ? WHERE `id` = ?";
            }
        };
        this.updatePathStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Renames the stored path of every row whose path equals the old value, so
                // duplicate rows with that path are all updated together.
                return "UPDATE recent SET path=? WHERE path=?";
            }
        };
        this.deleteRecentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes one recent row by key; used by deleteRecentById.
                return "DELETE FROM recent WHERE id = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent WHERE path = ?";
            }
        };
        this.deleteBookmarksStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every bookmark of one document in a single statement.
                return "DELETE FROM bookmarks WHERE pdfId = ?";
            }
        };
        this.deleteBookmarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes one bookmark by pdfId and page, the same match that
                // bookmarkDeleteAdapter uses.
                return "DELETE FROM bookmarks WHERE pdfId = ? AND page = ?";
            }
        };
        this.deleteReaderConfigStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the stored display settings of one document.
                return "DELETE FROM reader_config WHERE pdfId = ?";
            }
        };
    }

    /**
     * The Object return follows the Kotlin suspend convention: either the finished result or a
     * suspension marker, with the outcome delivered through the continuation. The true flag asks
     * Room to run the callable in its transaction context.
     */
    @Override
    public Object insertBookmark(final Bookmark bookmark, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction in finally commits only if setTransactionSuccessful was reached.
                // If insert throws, the transaction rolls back and the exception propagates to the
                // caller's coroutine.
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.bookmarkInsertAdapter.insert(bookmark);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Applies only the thumbnail-page update for the given id. An id with no row changes nothing
     * and still returns normally.
     */
    @Override
    public Object updateRecent(final UpdatePdfThumbnailPage progress, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.recentThumbnailUpdateAdapter.handle(progress);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Saves reading progress, the current and total page, for one recent id without touching any
     * other column.
     */
    @Override
    public Object updateRecentMeta(final UpdatePdfPage progress, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.recentProgressUpdateAdapter.handle(progress);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Moves history from oldPath to newPath, for example when a file is renamed: a row stored as
     * /a/x.pdf becomes /a/y.pdf. Bookmarks and configs are keyed by pdfId, not path, so the rename
     * does not affect them.
     */
    @Override
    public Object updateRecentPath(final String oldPath, final String newPath, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction begins; the finally
                // block below releases it whether the update succeeds or throws.
                SupportSQLiteStatement stmt = ReaderDaoImpl.this.updatePathStatement.acquire();
                // newPath binds to parameter 1 and oldPath to parameter 2, the reverse of the
                // method's argument order, because SET comes before WHERE in the SQL.
                if (newPath == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, newPath);
                }
                // A null oldPath binds NULL, and path=NULL is never true in SQL, so a null old
                // path updates no rows.
                if (oldPath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, oldPath);
                }
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    // The release comes after endTransaction so the statement is back in the pool
                    // only once the transaction is closed.
                    ReaderDaoImpl.this.updatePathStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes by the key of the given object. This statement targets only the recent table;
     * bookmarks and reader_config have their own delete methods keyed by pdfId.
     */
    @Override
    public Object deleteRecent(final RecentPdf recentPdf, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.recentDeleteAdapter.handle(recentPdf);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds one DELETE whose IN list has as many placeholders as the list has elements: ids [3,
     * 5, 9] give "DELETE FROM recent WHERE id in (?,?,?)" bound to 3, 5 and 9. An empty list gives
     * "in ()" with nothing bound.
     */
    @Override
    public Object deleteRecentByIds(final List<Long> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM recent WHERE id in (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // The SQL text changes with the list length, so it is compiled on each call
                // instead of using a shared statement, and is closed in the finally block.
                SupportSQLiteStatement _stmt = ReaderDaoImpl.this.database.compileStatement(_sql);
                int _argIndex = 1;
                // The index advances once per element, null or not, so every placeholder gets a
                // value. A null element binds NULL, and id IN (NULL) matches no row.
                for (Long l : ids) {
                    if (l == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, l.longValue());
                    }
                    _argIndex++;
                }
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    // An IOException from close is swallowed, so a delete that already committed
                    // still returns Unit.
                    try {
                        _stmt.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, continuation);
    }

    /**
     * Single-id form of deleteRecentByIds, using the pooled deleteRecentStatement instead of
     * compiling new SQL.
     */
    @Override
    public Object deleteRecentById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = ReaderDaoImpl.this.deleteRecentStatement.acquire();
                stmt.bindLong(1, id);
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    ReaderDaoImpl.this.deleteRecentStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same placeholder scheme as deleteRecentByIds, applied to bookmarks.pdfId: pdfIds [4, 8]
     * delete every bookmark of documents 4 and 8 in one statement and one transaction.
     */
    @Override
    public Object deleteBookmarksByPdfIds(final List<Long> pdfIds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM bookmarks WHERE pdfId in (");
                StringUtil.appendPlaceholders(_stringBuilder, pdfIds.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                SupportSQLiteStatement _stmt = ReaderDaoImpl.this.database.compileStatement(_sql);
                int _argIndex = 1;
                for (Long l : pdfIds) {
                    if (l == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, l.longValue());
                    }
                    _argIndex++;
                }
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    try {
                        _stmt.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, continuation);
    }

    /**
     * Clears all bookmarks of one document with the pooled statement; a pdfId without bookmarks
     * deletes zero rows.
     */
    @Override
    public Object deleteBookmarksByPdfId(final long pdfId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = ReaderDaoImpl.this.deleteBookmarksStatement.acquire();
                stmt.bindLong(1, pdfId);
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    ReaderDaoImpl.this.deleteBookmarksStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores a document's display settings with INSERT OR REPLACE, so saving again for a pdfId
     * that hits an existing unique key overwrites the earlier settings.
     */
    @Override
    public Object insertReaderConfig(final ReaderConfig config, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.readerConfigInsertAdapter.insert(config);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the settings row of one pdfId. A later observeRecentItem for that id then returns a
     * null config.
     */
    @Override
    public Object deleteReaderConfig(final long pdfId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = ReaderDaoImpl.this.deleteReaderConfigStatement.acquire();
                stmt.bindLong(1, pdfId);
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    ReaderDaoImpl.this.deleteReaderConfigStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Batch form of deleteReaderConfig: pdfIds [2, 6] produce "DELETE FROM reader_config WHERE
     * pdfId in (?,?)" bound to 2 and 6.
     */
    @Override
    public Object deleteReaderConfigsByPdfIds(final List<Long> pdfIds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM reader_config WHERE pdfId in (");
                StringUtil.appendPlaceholders(_stringBuilder, pdfIds.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                SupportSQLiteStatement _stmt = ReaderDaoImpl.this.database.compileStatement(_sql);
                int _argIndex = 1;
                for (Long l : pdfIds) {
                    if (l == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, l.longValue());
                    }
                    _argIndex++;
                }
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    try {
                        _stmt.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, continuation);
    }

    /**
     * Emits the recent row for id together with its reader_config, or null when no recent row has
     * that id. The flow re-queries whenever recent or reader_config changes.
     */
    @Override
    public Flow<RecentPdfWithConfig> observeRecentItem(long id) {
        // The query is acquired and bound once, when the Flow is created, and the same bound
        // statement is reused on every re-run of call below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Both table names are listed so that a change to the settings alone also triggers a new
        // emission, not only a change to the recent row.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"reader_config", "recent"}, new Callable<RecentPdfWithConfig>() {
            @Override
            public RecentPdfWithConfig call() {
                // The main query and the follow-up query in loadReaderConfigs run in one
                // transaction, so the config read sees the same database state as the recent row.
                ReaderDaoImpl.this.database.beginTransaction();
                RecentPdfWithConfig _result;
                try {
                    Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                        int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                        int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                        int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                        // Gathers the ids in the result as keys with null values;
                        // loadReaderConfigs then replaces each null with the config row found for
                        // that key.
                        LongSparseArray<ReaderConfig> _collectionConfig = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            _collectionConfig.put(_cursor.getLong(_cursorIndexOfId), null);
                        }
                        // Rewinds the cursor to before the first row, because the id scan above
                        // left it past the end and the row is read again below.
                        _cursor.moveToPosition(-1);
                        ReaderDaoImpl.this.loadReaderConfigs(_collectionConfig);
                        // The id is the key of the WHERE clause, so at most the first row is used;
                        // an empty cursor leads to a null result.
                        if (_cursor.moveToFirst()) {
                            RecentPdf recentPdf;
                            // The RecentPdf is null only when all thirteen columns are NULL; any
                            // non-null column makes it build a full object.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPath)
                                    && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPassword)
                                    && _cursor.isNull(_cursorIndexOfThumbnailPage) && _cursor.isNull(_cursorIndexOfCurrentPage)
                                    && _cursor.isNull(_cursorIndexOfTotalPage) && _cursor.isNull(_cursorIndexOfLastTime)
                                    && _cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                    && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                    && _cursor.isNull(_cursorIndexOfCloud)) {
                                recentPdf = null;
                            } else {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                                String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                                int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                                int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                                int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                                long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                                CloudInfo info;
                                // CloudInfo is rebuilt only when at least one of the five cloud
                                // columns holds a value, which mirrors the five NULLs the insert
                                // adapter writes for a null CloudInfo.
                                if (_cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                        && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                        && _cursor.isNull(_cursorIndexOfCloud)) {
                                    info = null;
                                } else {
                                    String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                                    long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                    long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                                    String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                                    String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                                    // The provider column holds an enum name or NULL; the
                                    // converter turns that text back into a CloudProvider.
                                    CloudProvider cloud = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                                    info = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, cloud);
                                }
                                recentPdf = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, info);
                            }
                            // Looks up the config filled in by loadReaderConfigs. If no
                            // reader_config row exists for the id, the value stays the null put in
                            // earlier, so config is null.
                            ReaderConfig config = _collectionConfig.get(_cursor.getLong(_cursorIndexOfId));
                            _result = new RecentPdfWithConfig(recentPdf, config);
                        } else {
                            _result = null;
                        }
                        // Marks this read transaction successful; it is committed when
                        // endTransaction runs below.
                        ReaderDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
                return _result;
            }

            // The Flow re-runs call on each invalidation, so the statement cannot be released
            // after one run. It goes back to the pool only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a one-time snapshot of the recent table, newest lastTime first, with no bookmarks or
     * configs attached.
     */
    @Override
    public Object getRecentList(Continuation<? super List<RecentPdf>> continuation) {
        // Zero bound arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY lastTime DESC", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new Callable<List<RecentPdf>>() {
            @Override
            public List<RecentPdf> call() {
                ReaderDaoImpl.this.database.beginTransaction();
                List<RecentPdf> arrayList;
                try {
                    Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                        int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                        int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                        int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                        // The list is sized from the cursor's row count up front, so adding the
                        // rows does not need to grow it.
                        arrayList = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                            String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                            String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                            int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                            int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                            int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                            long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                            CloudInfo info;
                            // Same rule as the other readers: five NULL cloud columns mean a local
                            // document and give a null CloudInfo.
                            if (_cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                    && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                    && _cursor.isNull(_cursorIndexOfCloud)) {
                                info = null;
                            } else {
                                String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                                long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                                String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                                CloudProvider cloud = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                                info = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, cloud);
                            }
                            arrayList.add(new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, info));
                        }
                        ReaderDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        // This is a one-shot query, so the statement is released right after the
                        // cursor closes, unlike the Flow readers that release it on finalize.
                        _statement.release();
                    }
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
                return arrayList;
            }
        }, continuation);
    }

    /**
     * Finds a recent row by its cloud identity; all three values must match the stored columns.
     */
    @Override
    public Object findRecentByCloud(final String cloudId, final String email, final CloudProvider cloud, Continuation<? super RecentPdf> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE cloudId=? AND email=? AND cloud=?", 3);
        // A null argument binds NULL, and cloudId=NULL is never true in SQL, so passing null for
        // any of the three finds nothing and returns null.
        if (cloudId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cloudId);
        }
        if (email == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, email);
        }
        // The provider is compared as its enum name, the same text that the insert adapter stores
        // in the cloud column.
        String _tmp = cloud == null ? null : cloud.name();
        if (_tmp == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag and the absence of begin/endTransaction are enough here: a single query
        // with no related table has nothing to keep consistent.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<RecentPdf>() {
            @Override
            public RecentPdf call() {
                RecentPdf _result = null;
                Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                    int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                    int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                    int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                    // Only the first matching row is turned into a result; further matches are
                    // ignored, and no match leaves _result null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                        int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                        int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                        int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                        long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        CloudInfo cloudInfo = null;
                        // The inverse of the all-NULL check used elsewhere: any non-null cloud
                        // column is enough to build a CloudInfo.
                        if (!_cursor.isNull(_cursorIndexOfCloudId) || !_cursor.isNull(_cursorIndexOfLastModified)
                                || !_cursor.isNull(_cursorIndexOfLength) || !_cursor.isNull(_cursorIndexOfEmail)
                                || !_cursor.isNull(_cursorIndexOfCloud)) {
                            String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                            long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                            String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                            String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                            CloudProvider provider = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                            cloudInfo = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, provider);
                        }
                        _result = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, cloudInfo);
                    }
                } finally {
                    _cursor.close();
                    // The statement is returned to the pool after one use, because this call does
                    // not re-run.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Looks up history by file path. A null path binds NULL and matches nothing, since path=NULL
     * is never true.
     */
    @Override
    public Object findRecentByPath(final String path, Continuation<? super RecentPdf> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE path=?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<RecentPdf>() {
            @Override
            public RecentPdf call() {
                RecentPdf _result = null;
                Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                    int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                    int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                    int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                    // Takes the first row only. If several rows share a path, which one comes
                    // first depends on SQLite, as the query has no ORDER BY.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                        int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                        int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                        int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                        long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        CloudInfo cloudInfo = null;
                        if (!_cursor.isNull(_cursorIndexOfCloudId) || !_cursor.isNull(_cursorIndexOfLastModified)
                                || !_cursor.isNull(_cursorIndexOfLength) || !_cursor.isNull(_cursorIndexOfEmail)
                                || !_cursor.isNull(_cursorIndexOfCloud)) {
                            String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                            long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                            String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                            String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                            CloudProvider provider = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                            cloudInfo = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, provider);
                        }
                        _result = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, cloudInfo);
                    }
                } finally {
                    _cursor.close();
                    // Released in the same finally block as the cursor, so a failure while reading
                    // still returns the statement to the pool.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Emits the recent row for id, or null once it is gone. It re-queries on changes to the recent
     * table only, so bookmark or config edits do not cause an emission.
     */
    @Override
    public Flow<RecentPdf> observeRecentById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE id=?", 1);
        _statement.bindLong(1, id);
        // No related tables are read, so call runs a single query without an explicit transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"recent"}, new Callable<RecentPdf>() {
            @Override
            public RecentPdf call() {
                RecentPdf _result = null;
                Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                    int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                    int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                    int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                        int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                        int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                        int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                        long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        CloudInfo cloudInfo = null;
                        if (!_cursor.isNull(_cursorIndexOfCloudId) || !_cursor.isNull(_cursorIndexOfLastModified)
                                || !_cursor.isNull(_cursorIndexOfLength) || !_cursor.isNull(_cursorIndexOfEmail)
                                || !_cursor.isNull(_cursorIndexOfCloud)) {
                            String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                            long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                            String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                            String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                            CloudProvider provider = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                            cloudInfo = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, provider);
                        }
                        // Built the same way as in findRecentById; the only difference is that the
                        // result is emitted again after each change to recent.
                        _result = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, cloudInfo);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // The bound statement lives as long as the Flow's callable and is released when
                // the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Emits the whole history, newest lastTime first, each document paired with its bookmarks, and
     * re-emits after changes to recent or bookmarks.
     */
    @Override
    public Flow<List<RecentWithBookmarks>> observeRecentFiles() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY lastTime DESC", 0);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"bookmarks", "recent"}, new Callable<List<RecentWithBookmarks>>() {
            @Override
            public List<RecentWithBookmarks> call() {
                ReaderDaoImpl.this.database.beginTransaction();
                List<RecentWithBookmarks> arrayList;
                try {
                    // Runs inside the transaction begun above so that loadBookmarks, which issues
                    // a second query, reads the same state as this cursor.
                    Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                        int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                        int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                        int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                        // Maps each recent id to an initially empty list. loadBookmarks then adds
                        // the bookmark rows into these same list objects.
                        LongSparseArray<ArrayList<Bookmark>> _collectionBookmarks = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // The check keeps one list per id even if an id came back twice, so
                            // bookmarks are not spread over several lists.
                            if (_collectionBookmarks.get(_tmpKey) == null) {
                                _collectionBookmarks.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor to before the first row so the second pass below
                        // visits every row from the start.
                        _cursor.moveToPosition(-1);
                        ReaderDaoImpl.this.loadBookmarks(_collectionBookmarks);
                        // One result per cursor row, in the lastTime order of the query.
                        arrayList = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            RecentPdf recentPdf;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPath)
                                    && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPassword)
                                    && _cursor.isNull(_cursorIndexOfThumbnailPage) && _cursor.isNull(_cursorIndexOfCurrentPage)
                                    && _cursor.isNull(_cursorIndexOfTotalPage) && _cursor.isNull(_cursorIndexOfLastTime)
                                    && _cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                    && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                    && _cursor.isNull(_cursorIndexOfCloud)) {
                                recentPdf = null;
                            } else {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                                String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                                int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                                int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                                int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                                long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                                CloudInfo info;
                                if (_cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                        && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                        && _cursor.isNull(_cursorIndexOfCloud)) {
                                    info = null;
                                } else {
                                    String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                                    long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                    long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                                    String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                                    String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                                    CloudProvider cloud = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                                    info = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, cloud);
                                }
                                recentPdf = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, info);
                            }
                            // Reads the list filled by loadBookmarks. The empty-list fallback
                            // guarantees RecentWithBookmarks never receives null, even for a key
                            // missing from the map.
                            ArrayList<Bookmark> list = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfId));
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // A document without bookmarks gets an empty list, not null.
                            arrayList.add(new RecentWithBookmarks(recentPdf, list));
                        }
                        ReaderDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
                return arrayList;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Single-document version of observeRecentFiles: emits the row for id with its bookmarks, or
     * null when the row is missing, and re-runs on changes to bookmarks or recent.
     */
    @Override
    public Flow<RecentWithBookmarks> observeRecentFile(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE id=?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"bookmarks", "recent"}, new Callable<RecentWithBookmarks>() {
            @Override
            public RecentWithBookmarks call() {
                ReaderDaoImpl.this.database.beginTransaction();
                RecentWithBookmarks _result;
                try {
                    Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                        int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                        int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                        int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                        LongSparseArray<ArrayList<Bookmark>> _collectionBookmarks = new LongSparseArray<>();
                        // The id scan has at most one row here because of WHERE id=?, but it
                        // follows the same two-pass pattern as the list version.
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionBookmarks.get(_tmpKey) == null) {
                                _collectionBookmarks.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor before the first row so moveToFirst below starts from
                        // the start of the result.
                        _cursor.moveToPosition(-1);
                        ReaderDaoImpl.this.loadBookmarks(_collectionBookmarks);
                        if (_cursor.moveToFirst()) {
                            RecentPdf recentPdf;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPath)
                                    && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPassword)
                                    && _cursor.isNull(_cursorIndexOfThumbnailPage) && _cursor.isNull(_cursorIndexOfCurrentPage)
                                    && _cursor.isNull(_cursorIndexOfTotalPage) && _cursor.isNull(_cursorIndexOfLastTime)
                                    && _cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                    && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                    && _cursor.isNull(_cursorIndexOfCloud)) {
                                recentPdf = null;
                            } else {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                                String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                                int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                                int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                                int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                                long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                                CloudInfo info;
                                if (_cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                        && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                        && _cursor.isNull(_cursorIndexOfCloud)) {
                                    info = null;
                                } else {
                                    String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                                    long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                    long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                                    String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                                    String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                                    CloudProvider cloud = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                                    info = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, cloud);
                                }
                                recentPdf = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, info);
                            }
                            ArrayList<Bookmark> list = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfId));
                            // Falls back to an empty list so the result always carries a non-null
                            // bookmark list.
                            ArrayList<Bookmark> bookmarks = list == null ? new ArrayList<>() : list;
                            _result = new RecentWithBookmarks(recentPdf, bookmarks);
                        } else {
                            // No recent row for the id means the flow emits null, not an object
                            // holding empty data.
                            _result = null;
                        }
                        ReaderDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow version of getRecentList: the same newest-first list of RecentPdf, re-emitted after any
     * change to recent.
     */
    @Override
    public Flow<List<RecentPdf>> observeRecentSorted() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY lastTime DESC", 0);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"recent"}, new Callable<List<RecentPdf>>() {
            @Override
            public List<RecentPdf> call() {
                ReaderDaoImpl.this.database.beginTransaction();
                List<RecentPdf> arrayList;
                try {
                    // This reader loads no related rows, but it still runs inside the transaction
                    // begun above.
                    Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                        int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                        int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                        int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                        int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                        arrayList = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                            String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                            String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                            int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                            int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                            int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                            long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                            CloudInfo info;
                            if (_cursor.isNull(_cursorIndexOfCloudId) && _cursor.isNull(_cursorIndexOfLastModified)
                                    && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfEmail)
                                    && _cursor.isNull(_cursorIndexOfCloud)) {
                                info = null;
                            } else {
                                String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                                long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                                long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                                String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                                CloudProvider cloud = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                                info = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, cloud);
                            }
                            arrayList.add(new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, info));
                        }
                        ReaderDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
                return arrayList;
            }

            @Override
            protected void finalize() {
                // Released on finalize for the same reason as the other Flow readers: call may run
                // again after every change to recent.
                _statement.release();
            }
        });
    }

    /**
     * Emits the bookmarks of one document and re-runs after changes to bookmarks. Rows come back
     * in whatever order SQLite returns them, as the query has no ORDER BY.
     */
    @Override
    public Flow<List<Bookmark>> observeBookmarks(long pdfId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE pdfId=?", 1);
        _statement.bindLong(1, pdfId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarks"}, new Callable<List<Bookmark>>() {
            @Override
            public List<Bookmark> call() {
                Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                List<Bookmark> arrayList;
                try {
                    int _cursorIndexOfPdfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfId");
                    int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // An empty result gives an empty list, not null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpPdfId = _cursor.getLong(_cursorIndexOfPdfId);
                        int _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // Each row becomes a Bookmark in the same pdfId, page, time order used by
                        // the insert adapter.
                        arrayList.add(new Bookmark(_tmpPdfId, _tmpPage, _tmpTime));
                    }
                } finally {
                    _cursor.close();
                }
                return arrayList;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Adds or overwrites a history entry through the INSERT OR REPLACE adapter, inside its own
     * transaction.
     */
    @Override
    public Object insertRecent(final RecentPdf recentPdf, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.recentInsertAdapter.insert(recentPdf);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes one bookmark by document and page without needing a Bookmark object; pdfId 5 and
     * page 10 delete that single row if it exists.
     */
    @Override
    public Object deleteBookmarkByPage(final long pdfId, final int page, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = ReaderDaoImpl.this.deleteBookmarkStatement.acquire();
                stmt.bindLong(1, pdfId);
                // The int page is widened to long for binding; it matches the page column written
                // by the bookmark insert adapter.
                stmt.bindLong(2, page);
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                    ReaderDaoImpl.this.deleteBookmarkStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same effect as deleteBookmarkByPage but takes the Bookmark itself; its time field is
     * ignored.
     */
    @Override
    public Object deleteBookmark(final Bookmark bookmark, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReaderDaoImpl.this.database.beginTransaction();
                try {
                    ReaderDaoImpl.this.bookmarkDeleteAdapter.handle(bookmark);
                    ReaderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReaderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * One-shot lookup by key; returns null when no row has the id.
     */
    @Override
    public Object findRecentById(final long id, Continuation<? super RecentPdf> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent WHERE id=?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<RecentPdf>() {
            @Override
            public RecentPdf call() {
                RecentPdf _result = null;
                Cursor _cursor = DBUtil.query(ReaderDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    int _cursorIndexOfThumbnailPage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPage");
                    int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
                    int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPage");
                    int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud");
                    // The id is the key of the WHERE clause, so the first row is the whole answer;
                    // an empty cursor leaves _result null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                        int _tmpThumbnailPage = _cursor.getInt(_cursorIndexOfThumbnailPage);
                        int _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
                        int _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
                        long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        CloudInfo cloudInfo = null;
                        if (!_cursor.isNull(_cursorIndexOfCloudId) || !_cursor.isNull(_cursorIndexOfLastModified)
                                || !_cursor.isNull(_cursorIndexOfLength) || !_cursor.isNull(_cursorIndexOfEmail)
                                || !_cursor.isNull(_cursorIndexOfCloud)) {
                            String _tmpCloudId = _cursor.isNull(_cursorIndexOfCloudId) ? null : _cursor.getString(_cursorIndexOfCloudId);
                            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                            long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                            String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                            String _tmpCloud = _cursor.isNull(_cursorIndexOfCloud) ? null : _cursor.getString(_cursorIndexOfCloud);
                            CloudProvider provider = ReaderDaoImpl.this.converter.toCloudProvider(_tmpCloud);
                            cloudInfo = new CloudInfo(_tmpCloudId, _tmpLastModified, _tmpLength, _tmpEmail, provider);
                        }
                        _result = new RecentPdf(_tmpId, _tmpPath, _tmpTitle, _tmpPassword, _tmpThumbnailPage, _tmpCurrentPage, _tmpTotalPage, _tmpLastTime, cloudInfo);
                    }
                } finally {
                    _cursor.close();
                    // The statement is released right after the cursor closes because this query
                    // runs only once.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Fills the bookmark lists of the given recent ids, querying in batches of at most 999 ids.
     */
    public final void loadBookmarks(LongSparseArray<ArrayList<Bookmark>> _map) {
        // An empty map means there is no id to look up, so no query is issued and IN () is never
        // built.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits how many bound variables one statement may use, 999 by default in many
        // builds, so larger maps are split. 2500 keys become three calls: 999, 999 and 502.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<Bookmark>> _tmpInnerMap = new LongSparseArray<>(999);
            int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map holds the same ArrayList objects as the outer one, so bookmarks
                // added during the recursive call land in the caller's lists. No copy back is
                // needed, unlike loadReaderConfigs.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // Each chunk holds exactly 999 keys, which is not more than 999, so the
                    // recursive call goes straight to the query branch and does not split again.
                    loadBookmarks(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial chunk. With 1998 keys this is skipped, because the counter
            // was reset to 0 after the second full chunk.
            if (_tmpIndex > 0) {
                loadBookmarks(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list fixes positions 0, 1 and 2 as pdfId, page and time, which the
        // Bookmark construction below reads by index.
        _stringBuilder.append("SELECT `pdfId`,`page`,`time` FROM `bookmarks` WHERE `pdfId` IN (");
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders appended, one per key.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            // Keys are bound in the map's key order. Order has no effect on an IN list; the count
            // must only match the placeholders.
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pdfId");
            // If the cursor has no pdfId column, the method returns and the lists stay empty; the
            // finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Finds the list of the row's pdfId; a row whose key is not in the map is skipped.
                ArrayList<Bookmark> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // A document with several bookmarks gets one entry per row, all added to the
                    // same list.
                    Bookmark _item = new Bookmark(_cursor.getLong(0), _cursor.getInt(1), _cursor.getLong(2));
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each key's value with its reader config, querying in batches of at most 999 ids.
     */
    public final void loadReaderConfigs(LongSparseArray<ReaderConfig> _map) {
        // Nothing to fill, so no query runs and every key keeps its null value.
        if (_map.isEmpty()) {
            return;
        }
        // Splits large maps into chunks of at most 999 keys, for example 1200 keys into 999 and
        // 201, to stay within SQLite's bound-variable limit.
        if (_map.size() > 999) {
            LongSparseArray<ReaderConfig> _tmpInnerMap = new LongSparseArray<>(999);
            int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Values are replaced here rather than mutated, so the inner map starts with nulls
                // and is filled by the recursive call.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadReaderConfigs(_tmpInnerMap);
                    // Copies the filled configs back into the caller's map. Without this, the
                    // configs found for the chunk would be lost with the inner map.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // The remainder chunk is loaded and copied back the same way; with exactly 999 times n
            // keys it is skipped.
            if (_tmpIndex > 0) {
                loadReaderConfigs(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed in the same order as the insert adapter binds them, so indexes 0
        // to 6 below mean pdfId, orientation, readingMode, fitContent, displayCutout, nightMode
        // and pageColor.
        _stringBuilder.append("SELECT `pdfId`,`orientation`,`readingMode`,`fitContent`,`displayCutout`,`nightMode`,`pageColor` FROM `reader_config` WHERE `pdfId` IN (");
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pdfId");
            // Without a pdfId column the method stops and every key keeps its null config.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys the caller asked for are filled; a key with no matching row keeps its
                // null.
                if (_map.containsKey(_tmpKey)) {
                    long _tmpPdfId = _cursor.getLong(0);
                    String _tmpOrientationName = _cursor.isNull(1) ? null : _cursor.getString(1);
                    // Decoding by name: "PORTRAIT" gives PORTRAIT, "LANDSCAPE" gives LANDSCAPE,
                    // and any other text, including NULL, gives AUTO.
                    Orientation _tmpOrientation = Orientation.PORTRAIT;
                    if (!Objects.equals(_tmpOrientationName, "PORTRAIT")) {
                        _tmpOrientation = Orientation.LANDSCAPE;
                        if (!Objects.equals(_tmpOrientationName, "LANDSCAPE")) {
                            _tmpOrientation = Orientation.AUTO;
                        }
                    }
                    String _tmpReadingModeName = _cursor.isNull(2) ? null : _cursor.getString(2);
                    // Same fallback pattern for the c_2 value: "SINGLE_PAGE" and
                    // "HORIZONTAL_ORIENTATION" map to those constants, and any other text,
                    // including NULL, maps to VERTICAL_ORIENTATION.
                    com.github.barteksc.pdfviewer.c_2 _tmpReadingMode = com.github.barteksc.pdfviewer.c_2.SINGLE_PAGE;
                    if (!Objects.equals(_tmpReadingModeName, "SINGLE_PAGE")) {
                        _tmpReadingMode = com.github.barteksc.pdfviewer.c_2.HORIZONTAL_ORIENTATION;
                        if (!Objects.equals(_tmpReadingModeName, "HORIZONTAL_ORIENTATION")) {
                            _tmpReadingMode = com.github.barteksc.pdfviewer.c_2.VERTICAL_ORIENTATION;
                        }
                    }
                    // The 1/0 encoding from the insert adapter is read back as nonzero equals
                    // true, so 2 would also read as true.
                    boolean _tmpFitContent = _cursor.getInt(3) != 0;
                    boolean _tmpDisplayCutout = _cursor.getInt(4) != 0;
                    // Restores the three-state nightMode: NULL gives null, 0 gives false, any
                    // other integer gives true.
                    Integer _tmpNightModeValue = _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5));
                    Boolean _tmpNightMode = _tmpNightModeValue == null ? null : Boolean.valueOf(_tmpNightModeValue.intValue() != 0);
                    int _tmpPageColor = _cursor.getInt(6);
                    ReaderConfig _item = new ReaderConfig(_tmpPdfId, _tmpOrientation, _tmpReadingMode, _tmpFitContent, _tmpDisplayCutout, _tmpNightMode, _tmpPageColor);
                    // Replaces the null placeholder for this key; with the chunked path, putAll
                    // then carries it back to the outer map.
                    _map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
