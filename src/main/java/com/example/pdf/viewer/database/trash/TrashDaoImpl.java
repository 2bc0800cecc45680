/*
 * Carries out the TrashDao operations against delete_file through the RoomDatabase passed in.
 * Inserts use an EntityInsertionAdapter that binds the four fields of each TrashItem to statement
 * slots. Deletes build an IN list sized to the ids. Both writes run in a database transaction
 * through CoroutinesRoom.execute, which serves the suspend signatures. getAll returns a Flow that
 * reads the whole table again whenever Room reports delete_file as changed.
 */
package com.example.pdf.viewer.database.trash;

import java.io.IOException;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the delete_file table, in the form TrashDatabase_Impl hands out.
 */
public final class TrashDaoImpl implements TrashDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TrashItem> insertionAdapter;

    public TrashDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TrashItem>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a row whose (id, realPath) pair already exists fail the
                // statement. The exception leaves insertAll before setTransactionSuccessful, so
                // the whole batch is rolled back.
                return "INSERT OR ABORT INTO `delete_file` (`id`,`name`,`realPath`,`restorePath`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrashItem item) {
                // The slots follow the column list: tempPath goes to realPath and originalPath to
                // restorePath, which is the same crossing of names that TrashItem declares through
                // @ColumnInfo.
                statement.bindLong(1, item.id);
                statement.bindString(2, item.name);
                statement.bindString(3, item.tempPath);
                statement.bindString(4, item.originalPath);
            }
        };
    }

    @Override
    public Object insertAll(final List<TrashItem> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // One transaction covers the whole list, so either every item is stored or, if any
                // item fails, none is.
                TrashDaoImpl.this.database.beginTransaction();
                try {
                    TrashDaoImpl.this.insertionAdapter.insert(items);
                    TrashDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrashDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM delete_file WHERE id IN (");
                // There is one placeholder per id. With ids [5, 9, 12] the SQL reads "DELETE FROM
                // delete_file WHERE id IN (?,?,?)" and the loop binds 5, 9 and 12 to slots 1 to 3.
                // A null element fails when it is unboxed for bindLong.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = TrashDaoImpl.this.database.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (Long id : ids) {
                    _stmt.bindLong(_argIndex, id);
                    _argIndex++;
                }
                // Only id is matched, so every row with a listed id is deleted whatever its
                // realPath, even though the key is the (id, realPath) pair.
                TrashDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TrashDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrashDaoImpl.this.database.endTransaction();
                    // An IOException from close is ignored, so it cannot replace the delete's
                    // result or its exception.
                    try {
                        _stmt.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<TrashItem>> getAll() {
        // The query is acquired once per getAll call and reused each time the Flow runs it again.
        // It is released only in the callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM delete_file ORDER BY id DESC", 0);
        // false means the read is not wrapped in a transaction. The table array tells Room which
        // changes make call run again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"delete_file"}, new Callable<List<TrashItem>>() {
            @Override
            public List<TrashItem> call() {
                Cursor _cursor = DBUtil.query(TrashDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are found by name, so a missing column throws instead of reading a
                    // wrong slot.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "realPath");
                    int _cursorIndexOfRestorePath = CursorUtil.getColumnIndexOrThrow(_cursor, "restorePath");
                    List<TrashItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes originalPath before tempPath, so restorePath is
                        // read third and realPath fourth, the reverse of the column order in the
                        // table.
                        _result.add(new TrashItem(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfRestorePath), _cursor.getString(_cursorIndexOfRealPath)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
