/*
 * Implements the comment store on a Room database. It writes comments and their replies into the
 * comment and comment_reply tables, applies partial updates keyed by id, and deletes single rows
 * by id. Queries are exposed as Flows that re-run whenever those tables change. Every write method
 * wraps one adapter or shared statement in its own transaction and hands that work to
 * CoroutinesRoom.execute, so callers suspend instead of blocking. The adapters, shared delete
 * statements and the single CommentConverters instance are built once in the constructor and
 * reused across calls. That converter is the only path by which a comment's AnnotationData becomes
 * stored text and back.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import annotation.AnnotationData;
import app.comment2.Comment;
import app.comment2.CommentConverters;
import app.comment2.CommentReply;
import app.comment2.UpdateCommentReply;
import app.comment2.UpdateDataComment;
import app.comment2.UpdateNoteComment;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDaoImpl implements CommentDao {
  // Supplies the transactions and query execution used by every method below.
  public final RoomDatabase __db;

  // Builds and binds the INSERT for whole Comment rows; created once and reused by each
  // insertComment call.
  public final EntityInsertionAdapter<Comment> __insertionAdapterOfComment;

  // Insert adapter for CommentReply rows, used only by insertReply.
  public final EntityInsertionAdapter<CommentReply> __insertionAdapterOfCommentReply;

  // Writes only the id and note of a comment row, leaving pdfId and data as stored.
  public final EntityDeletionOrUpdateAdapter<UpdateNoteComment> __updateAdapterOfUpdateNoteComment;

  // Writes only the id and data of a comment row, so a data change never touches the note.
  public final EntityDeletionOrUpdateAdapter<UpdateDataComment> __updateAdapterOfUpdateDataComment;

  // Writes only the id and reply of a comment_reply row; pdfId, commentId and time keep their
  // stored values.
  public final EntityDeletionOrUpdateAdapter<UpdateCommentReply> __updateAdapterOfUpdateCommentReply;

  // One compiled DELETE for comments, borrowed with acquire and given back with release in
  // deleteComment so later calls reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCommentById;

  // Same borrow-and-release pattern as the comment delete, used by deleteReply.
  public final SharedSQLiteStatement __preparedStmtOfDeleteReplyById;

  // Converts between AnnotationData and the text stored in the data column; shared by the Comment
  // insert, the data update and both comment reads.
  public final CommentConverters __commentConverters = new CommentConverters();

  public CommentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a comment whose key already exists is written over rather than
    // rejected, so insertComment also serves as a full overwrite.
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comment` (`id`,`pdfId`,`note`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Comment value) {
        // Parameters are bound by position and must follow the column order in the query above:
        // id, pdfId, note, data.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pdfId);
        // A null note is stored as SQL NULL; the reads below map NULL back to null.
        if (value.note == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.note);
        }
        // data is stored as the converter's text form; observeCommentsByPdfId and observeComment
        // reverse this with fromJson.
        final String _tmp = __commentConverters.toJson(value.data);
        stmt.bindString(4, _tmp);
      }
    };
    this.__insertionAdapterOfCommentReply = new EntityInsertionAdapter<CommentReply>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, so a reply built
        // with id 0 is inserted without an explicit id. Comments have no such step, and their id
        // is written as given.
        return "INSERT OR REPLACE INTO `comment_reply` (`id`,`pdfId`,`commentId`,`reply`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentReply value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pdfId);
        stmt.bindLong(3, value.commentId);
        if (value.reply == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reply);
        }
        // time is written as a plain long with no conversion, and the reply reads return it the
        // same way.
        stmt.bindLong(5, value.time);
      }
    };
    this.__updateAdapterOfUpdateNoteComment = new EntityDeletionOrUpdateAdapter<UpdateNoteComment>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, with the same value bound twice, so the row keeps its
        // key and only note changes. For example, id 5 with note "x" runs SET id = 5, note = 'x'
        // WHERE id = 5. If no row has that id, nothing changes.
        return "UPDATE OR ABORT `comment` SET `id` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateNoteComment value) {
        stmt.bindLong(1, value.id);
        if (value.note == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.note);
        }
        // The third parameter is the WHERE id, the same value as the first.
        stmt.bindLong(3, value.id);
      }
    };
    this.__updateAdapterOfUpdateDataComment = new EntityDeletionOrUpdateAdapter<UpdateDataComment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an exception, which leaves
        // the transaction in updateCommentFields unmarked so it rolls back.
        return "UPDATE OR ABORT `comment` SET `id` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateDataComment value) {
        stmt.bindLong(1, value.id);
        // Same conversion as the insert, so updated data reads back through fromJson exactly as
        // inserted data does.
        final String _tmp = __commentConverters.toJson(value.data);
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.id);
      }
    };
    this.__updateAdapterOfUpdateCommentReply = new EntityDeletionOrUpdateAdapter<UpdateCommentReply>(__db) {
      @Override
      public String createQuery() {
        // Only the reply text changes; the id bound at both ends keeps the row's key.
        return "UPDATE OR ABORT `comment_reply` SET `id` = ?,`reply` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateCommentReply value) {
        stmt.bindLong(1, value.id);
        if (value.reply == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.reply);
        }
        stmt.bindLong(3, value.id);
      }
    };
    // Takes a single id parameter, bound afresh after each acquire in deleteComment.
    this.__preparedStmtOfDeleteCommentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReplyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comment_reply WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or overwrites one comment; the suspend call completes with Unit once the transaction
  // commits.
  @Override
  public Object insertComment(final Comment comment, final Continuation<? super Unit> continuation) {
    // The true argument marks the work as a transaction, so CoroutinesRoom runs it away from the
    // caller's thread while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfComment.insert(comment);
          // Reached only if the insert did not throw; without this call endTransaction below rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike, committing or rolling back, so the transaction
          // begun above is always closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReply(final CommentReply reply, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insertComment; a reply with id 0 reaches the table with a
          // NULL id through the nullif in the adapter's query.
          __insertionAdapterOfCommentReply.insert(reply);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCommentState(final UpdateNoteComment update,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the partial update and runs it; its row count is not checked, so updating
          // a missing id completes normally.
          __updateAdapterOfUpdateNoteComment.handle(update);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCommentFields(final UpdateDataComment update,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces only the data column; the note written by updateCommentState is untouched.
          __updateAdapterOfUpdateDataComment.handle(update);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReply(final UpdateCommentReply update,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Changes only the reply text, inside the same commit-or-rollback pattern as the other
          // writes.
          __updateAdapterOfUpdateCommentReply.handle(update);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteComment(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed before the transaction and returned in finally, so it
        // is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins; an id with no row deletes nothing and the
        // call still completes with Unit.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction on both success and failure, so the next deleteComment
          // can reuse the same compiled statement.
          __preparedStmtOfDeleteCommentById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Takes an int id, which bindLong widens to long; the reply reads also return ids as int.
  @Override
  public Object deleteReply(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplyById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReplyById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the full list of comments for one PDF, and a new list whenever the comment table
  // changes. For example, with three comments for pdfId 7 the first emission holds three items;
  // inserting a comment for pdfId 8 still re-runs the query, which again yields those three.
  @Override
  public Flow<List<Comment>> observeCommentsByPdfId(final long pdfId) {
    final String _sql = "SELECT * FROM comment WHERE pdfId = ?";
    // The query is built and bound once here; every re-run of the flow reuses this bound statement
    // until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pdfId);
    // The false argument runs each read outside a transaction; the table array names comment as
    // the one table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comment"}, new Callable<List<Comment>>() {
      @Override
      public List<Comment> call() throws Exception {
        // The cursor is closed in finally, so a failure while mapping a row does not leave it
        // open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is sized to the row count; with no matching rows the flow emits an empty
          // list, not null.
          final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Comment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPdfId;
            _tmpPdfId = _cursor.getLong(_cursorIndexOfPdfId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            final AnnotationData _tmpData;
            // A NULL data column reaches fromJson as null, and the converter alone decides what
            // that becomes.
            _tmpData = __commentConverters.fromJson(_tmp);
            _item = new Comment(_tmpId,_tmpPdfId,_tmpNote,_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is finalized, since the flow may re-run
      // it any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the comment with this id, or null while none exists, and re-emits after any change to
  // the comment table.
  @Override
  public Flow<Comment> observeComment(final long id) {
    final String _sql = "SELECT * FROM comment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comment"}, new Callable<Comment>() {
      @Override
      public Comment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final Comment _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPdfId;
            _tmpPdfId = _cursor.getLong(_cursorIndexOfPdfId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            final AnnotationData _tmpData;
            _tmpData = __commentConverters.fromJson(_tmp);
            _result = new Comment(_tmpId,_tmpPdfId,_tmpNote,_tmpData);
          } else {
            // With no row the flow emits null rather than throwing, so collectors must handle a
            // missing comment.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the replies on every comment in one PDF, refreshed on any comment_reply change.
  @Override
  public Flow<List<CommentReply>> observeRepliesByPdfId(final long pdfId) {
    final String _sql = "SELECT * FROM comment_reply WHERE pdfId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pdfId);
    // Only comment_reply is observed, so deleting a comment by itself does not make this flow
    // emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comment_reply"}, new Callable<List<CommentReply>>() {
      @Override
      public List<CommentReply> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfId");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<CommentReply> _result = new ArrayList<CommentReply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentReply _item;
            final int _tmpId;
            // Reply ids are read as int, matching the int passed to the CommentReply constructor
            // and taken by deleteReply.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpPdfId;
            _tmpPdfId = _cursor.getLong(_cursorIndexOfPdfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpReply;
            if (_cursor.isNull(_cursorIndexOfReply)) {
              _tmpReply = null;
            } else {
              _tmpReply = _cursor.getString(_cursorIndexOfReply);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new CommentReply(_tmpId,_tmpPdfId,_tmpCommentId,_tmpReply,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as observeRepliesByPdfId, but filtered to the replies of one comment; an unknown
  // commentId yields an empty list.
  @Override
  public Flow<List<CommentReply>> observeRepliesByCommentId(final long commentId) {
    final String _sql = "SELECT * FROM comment_reply WHERE commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comment_reply"}, new Callable<List<CommentReply>>() {
      @Override
      public List<CommentReply> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfId");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<CommentReply> _result = new ArrayList<CommentReply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentReply _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpPdfId;
            _tmpPdfId = _cursor.getLong(_cursorIndexOfPdfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpReply;
            if (_cursor.isNull(_cursorIndexOfReply)) {
              _tmpReply = null;
            } else {
              _tmpReply = _cursor.getString(_cursorIndexOfReply);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new CommentReply(_tmpId,_tmpPdfId,_tmpCommentId,_tmpReply,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the pooled statement bound to commentId once the flow's callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
