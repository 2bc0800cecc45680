/*
 * Implements HistoryDao directly on Room's runtime helpers. Each write goes through
 * CoroutinesRoom.execute and runs inside its own explicit transaction. The two delete statements
 * are compiled once and reused through SharedSQLiteStatement, which needs each acquire to be
 * paired with a release. observeTexts returns a Flow that re-runs its query each time Room reports
 * a change to the history table.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import history.room.HistoryEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase database;

    /**
     * Binds a HistoryEntity's text and time into the INSERT OR REPLACE statement.
     */
    public final EntityInsertionAdapter<HistoryEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteByTextStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public HistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any row that conflicts on a unique key and writes the new one
                // in its place.
                return "INSERT OR REPLACE INTO `history` (`text`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final HistoryEntity entity) {
                // Parameter indexes are 1-based; a null text is stored as SQL NULL rather than
                // throwing.
                if (entity.text == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.text);
                }
                statement.bindLong(2, entity.time);
            }
        };
        this.deleteByTextStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history WHERE text=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final HistoryEntity item,
                         final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction executor; the result
        // completes the caller's continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByText(final String textSearch,
                               final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement; the finally block must release
                // it, or later calls cannot reuse it.
                final SupportSQLiteStatement _stmt = deleteByTextStatement.acquire();
                int _argIndex = 1;
                // Binding NULL makes the WHERE clause text = NULL, which SQL never treats as true,
                // so a null argument deletes nothing.
                if (textSearch == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, textSearch);
                }
                database.beginTransaction();
                try {
                    // The affected-row count is discarded; deleting text that is not present still
                    // succeeds.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released only after the transaction has ended, so it is not
                    // handed out again while still in use.
                    deleteByTextStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<String>> observeTexts() {
        final String _sql = "SELECT text FROM history ORDER BY time DESC";
        // The query has no placeholders, so zero bind arguments are reserved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing history as the observed table makes any write through insert or the deletes
        // trigger a fresh query and emission; false runs the read outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"history"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the row count up front; the loop then copies column 0
                    // of each row in time-descending order.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // A NULL text becomes a null element in the list instead of an exception.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each emission, while the query object itself is
                    // kept for later re-runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
