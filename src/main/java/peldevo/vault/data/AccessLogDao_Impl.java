/*
 * Stores access attempt records in the access_logs table and reads them back. Writes run through
 * CoroutinesRoom.execute, each inside an explicit transaction. getAll returns a Flow that
 * re-queries whenever that table changes. The attempt type is stored as its constant name by a
 * pair of private converters. The database handle and the prepared statements are built once in
 * the constructor and shared by every call.
 */
package peldevo.vault.data;

import android.database.Cursor;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class AccessLogDao_Impl implements AccessLogDao {
  private final RoomDatabase __db;

  /**
   * Built once; its INSERT text is compiled on first use and reused for every insert.
   */
  private final EntityInsertionAdapter<AccessLog> __insertionAdapterOfAccessLog;

  /**
   * One DELETE statement shared by clearAll and nuke; each use must acquire it and then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AccessLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessLog = new EntityInsertionAdapter<AccessLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; an id of 7 is
        // kept as 7, and OR ABORT fails the insert if row 7 already exists.
        return "INSERT OR ABORT INTO `access_logs` (`id`,`timestamp`,`attemptType`,`wasSuccess`,`enteredPassword`,`targetName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AccessLog entity) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, __AccessAttemptType_enumToString(entity.getAttemptType()));
        // The boolean is stored as 1 or 0; reading maps any nonzero value back to true.
        final int _tmp = entity.getWasSuccess() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The two nullable columns get bindNull rather than a null string.
        if (entity.getEnteredPassword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEnteredPassword());
        }
        if (entity.getTargetName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetName());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_logs";
        return _query;
      }
    };
  }

  /**
   * Writes the constant's exact name, which must match a case in __AccessAttemptType_stringToEnum
   * or stored rows can no longer be read.
   */
  private String __AccessAttemptType_enumToString(final AccessAttemptType _value) {
    switch (_value) {
      case PASSWORD: return "PASSWORD";
      case BIOMETRIC: return "BIOMETRIC";
      case FORGOT_PASSWORD_DELAY: return "FORGOT_PASSWORD_DELAY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Any other stored text, such as a renamed constant, throws and fails the whole getAll query
   * rather than skipping that row.
   */
  private AccessAttemptType __AccessAttemptType_stringToEnum(final String _value) {
    switch (_value) {
      case "PASSWORD": return AccessAttemptType.PASSWORD;
      case "BIOMETRIC": return AccessAttemptType.BIOMETRIC;
      case "FORGOT_PASSWORD_DELAY": return AccessAttemptType.FORGOT_PASSWORD_DELAY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @Override
  public Object insert(final AccessLog accessLog, final Continuation<? super Unit> continuation) {
    // The callable runs off the calling coroutine, and the result reaches the caller through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, () -> {
              // If the insert throws, for example on a duplicate id, endTransaction runs without
              // setTransactionSuccessful, so the change is rolled back and the exception reaches
              // the caller.
              __db.beginTransaction();
              try {
                __insertionAdapterOfAccessLog.insert(accessLog);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
              } finally {
                __db.endTransaction();
              }
            }, continuation);
      }

  @Override
  public Flow<List<AccessLog>> getAll() {
    // Newest attempts come first.
    final String _sql = "SELECT * FROM access_logs ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches access_logs: any write to it reruns call() and emits a fresh list. The query
    // itself is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"access_logs"}, new Callable<List<AccessLog>>() {
      @Override
      public List<AccessLog> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAttemptType = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptType");
          final int _cursorIndexOfWasSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "wasSuccess");
          final int _cursorIndexOfEnteredPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "enteredPassword");
          final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
          // Sized to the row count so the list does not grow while rows are added.
          final List<AccessLog> _result = new ArrayList<AccessLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessLog _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final AccessAttemptType _tmpAttemptType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAttemptType);
            _tmpAttemptType = __AccessAttemptType_stringToEnum(_tmp);
            final boolean _tmpWasSuccess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWasSuccess);
            _tmpWasSuccess = _tmp_1 != 0;
            final String _tmpEnteredPassword;
            // The isNull check keeps SQL NULL as a null string.
            if (_cursor.isNull(_cursorIndexOfEnteredPassword)) {
              _tmpEnteredPassword = null;
            } else {
              _tmpEnteredPassword = _cursor.getString(_cursorIndexOfEnteredPassword);
            }
            final String _tmpTargetName;
            if (_cursor.isNull(_cursorIndexOfTargetName)) {
              _tmpTargetName = null;
            } else {
              _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
            }
            _item = new AccessLog(_tmpId,_tmpTimestamp,_tmpAttemptType,_tmpWasSuccess,_tmpEnteredPassword,_tmpTargetName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when a conversion throws partway through.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    // Acquires the shared statement, deletes every row in a transaction and discards the
    // affected-row count. The outer finally returns the statement even if the delete fails.
    return CoroutinesRoom.execute(__db, true, () -> {
              final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
                __preparedStmtOfClearAll.release(_stmt);
              }
            }, continuation);
      }

  @Override
  public Object nuke(final Continuation<? super Unit> continuation) {
    // Runs the same shared DELETE as clearAll, so both calls have the same effect.
    return CoroutinesRoom.execute(__db, true, () -> {
              final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
                __preparedStmtOfClearAll.release(_stmt);
              }
            }, continuation);
      }

  /**
   * The enum needs no registered type converter, because the private methods above handle it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
