/*
 * Stores and reads SavedPassword rows in the saved_passwords table through Room, mapping each
 * entry to its id, title, value and iv columns. insert and deleteById each run one statement
 * inside a transaction through CoroutinesRoom.execute. Reads come in three forms: a Flow of
 * title-ordered lists that reruns on table changes, a one-shot unordered list, or a single-row
 * lookup by title that resolves to null on no match. The insertion adapter and the shared delete
 * statement are built once in the constructor and reused by later calls. On every read path, SQL
 * NULL columns become null fields.
 */
package peldevo.vault.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class SavedPasswordDao_Impl implements SavedPasswordDao {
  /**
   * Database that the adapter, the shared statement and every query here run against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds one entry into it on each call.
   */
  private final EntityInsertionAdapter<SavedPassword> __insertionAdapterOfSavedPassword;

  /**
   * Delete statement shared across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SavedPasswordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedPassword = new EntityInsertionAdapter<SavedPassword>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, for example id 0 binds NULL and id 5
        // binds 5. OR REPLACE removes any row that clashes on a primary or unique key and writes
        // the new one instead of failing.
        return "INSERT OR REPLACE INTO `saved_passwords` (`id`,`title`,`value`,`iv`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavedPassword entity) {
        // Positions 1 to 4 follow the column order in the INSERT, so the two must change together.
        statement.bindLong(1, entity.getId());
        // A null title, value or iv is stored as SQL NULL rather than being skipped.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getIv() == null) {
          statement.bindNull(4);
        } else {
          // The iv bytes are stored unchanged as a blob.
          statement.bindBlob(4, entity.getIv());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        final String _query = "DELETE FROM saved_passwords WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * The Object return follows the Kotlin suspend convention. true runs the callable in Room's
   * transaction context, off the caller's thread.
   */
  @Override
  public Object insert(final SavedPassword savedPassword,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit happens only if setTransactionSuccessful runs. An exception from the insert
        // rolls back and propagates to the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedPassword.insert(savedPassword);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the entry with this id inside one transaction.
   */
  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts. The outer finally releases it even
        // when the delete or beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SavedPassword>> getAllSavedPasswords() {
    // In SQLite, NULL sorts before any text in ascending order. For example, titles "b", NULL and
    // "a" are emitted as NULL, "a", "b".
    final String _sql = "SELECT * FROM saved_passwords ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers this query for the saved_passwords table, so every insert or delete there reruns
    // call and emits a new list. false keeps the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"saved_passwords"}, new Callable<List<SavedPassword>>() {
      @Override
      public List<SavedPassword> call() throws Exception {
        // _statement is reused on every rerun, so only the cursor is closed here and
        // _statement.release() waits for finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and the lookup throws if a column
          // is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          // The list is presized to the row count, so an empty table gives an empty list, not
          // null.
          final List<SavedPassword> _result = new ArrayList<SavedPassword>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedPassword _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // The isNull checks turn SQL NULL into null instead of reading it as an empty string.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            // The constructor arguments follow the entity's order: id, title, value, iv.
            _item = new SavedPassword(_tmpId,_tmpTitle,_tmpValue,_tmpIv);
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

  /**
   * Returns one snapshot list. With no ORDER BY, its order is whatever SQLite returns, unlike the
   * title-sorted Flow.
   */
  @Override
  public Object getAll(final Continuation<? super List<SavedPassword>> $completion) {
    final String _sql = "SELECT * FROM saved_passwords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedPassword>>() {
      @Override
      public List<SavedPassword> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final List<SavedPassword> _result = new ArrayList<SavedPassword>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedPassword _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            _item = new SavedPassword(_tmpId,_tmpTitle,_tmpValue,_tmpIv);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so _statement.release() follows the cursor close, unlike in
          // the flow query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByTitle(final String title, final Continuation<? super SavedPassword> $completion) {
    // LIMIT 1 returns a single row even if several entries share a title. With no ORDER BY, the
    // query does not fix which one.
    final String _sql = "SELECT * FROM saved_passwords WHERE title = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds SQL NULL, and title = NULL never matches, so getByTitle(null) always
    // resolves to null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedPassword>() {
      @Override
      public SavedPassword call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final SavedPassword _result;
          // Only the first row is mapped. When no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            _result = new SavedPassword(_tmpId,_tmpTitle,_tmpValue,_tmpIv);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no TypeConverter classes are needed: every column maps to an
   * int, a String or a byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
