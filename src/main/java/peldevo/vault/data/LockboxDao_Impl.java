/*
 * Maps Lockbox objects to rows of the lockboxes table and back, and exposes suspend-style writes
 * and reads plus one observable list. Each write method runs one statement inside a database
 * transaction through CoroutinesRoom.execute, and commits only if that statement completes. The
 * three row readers turn a cursor row into a Lockbox the same way: nullable columns read back as
 * null, booleans are stored as 0 or 1, and the protection type is stored as its constant name.
 * Every statement and query goes through the one RoomDatabase passed to the constructor.
 */
package peldevo.vault.data;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Implements LockboxDao over the lockboxes table, with one adapter or shared statement per write
 * kind and a fresh pooled query for each read.
 */
public final class LockboxDao_Impl implements LockboxDao {
  /**
   * Database that every adapter, shared statement and query here is bound to; the transactions
   * begun on it wrap the statements the adapters run.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Lockbox> __insertionAdapterOfLockbox;

  private final EntityDeletionOrUpdateAdapter<Lockbox> __deletionAdapterOfLockbox;

  private final EntityDeletionOrUpdateAdapter<Lockbox> __updateAdapterOfLockbox;

  /**
   * Kept for the life of this object so nuke can reuse one prepared DELETE instead of building it
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * Only builds the four statement holders against the given database; no SQL runs here.
   */
  public LockboxDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockbox = new EntityInsertionAdapter<Lockbox>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0 and the id itself otherwise, so a Lockbox with id
        // 0 is inserted without an explicit id, while id 7 is written as 7. OR REPLACE makes a
        // uniqueness conflict replace the clashing row instead of failing.
        return "INSERT OR REPLACE INTO `lockboxes` (`id`,`name`,`originalFileName`,`mimeType`,`protectionType`,`lockValue`,`encryptedContentFileName`,`iv`,`isPasswordRequiredForDelay`,`createdAt`,`unlockingStartTime`,`isPinned`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Lockbox entity) {
        // Placeholder numbers follow the column list in createQuery: 1 is id, 5 is protectionType
        // and 12 is isPinned. Adding or reordering a column means changing the query, this binder,
        // the update binder and the three cursor readers together.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getOriginalFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOriginalFileName());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMimeType());
        }
        // There is no null check: the enum is always written as its name, and a null protection
        // type fails in the switch with NullPointerException before the row is written.
        final String _tmp = LockboxDao_Impl.this.__ProtectionType_enumToString(entity.getProtectionType());
        statement.bindString(5, _tmp);
        if (entity.getLockValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLockValue());
        }
        if (entity.getEncryptedContentFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEncryptedContentFileName());
        }
        if (entity.getIv() == null) {
          statement.bindNull(8);
        } else {
          // The iv is stored as a raw blob; a null iv becomes SQL NULL and reads back as null, not
          // as an empty array.
          statement.bindBlob(8, entity.getIv());
        }
        // Booleans are stored as integers, with true as 1 and false as 0.
        final int _tmp_1 = entity.isPasswordRequiredForDelay() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getCreatedAt());
        // unlockingStartTime is a nullable Long, so an absent value is kept as NULL and not as 0.
        if (entity.getUnlockingStartTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUnlockingStartTime());
        }
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
      }
    };
    // Deletes by id alone. Every other field of the passed Lockbox is ignored, and an id with no
    // row deletes nothing without error.
    this.__deletionAdapterOfLockbox = new EntityDeletionOrUpdateAdapter<Lockbox>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lockboxes` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Lockbox entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Changes the row whose id matches. OR ABORT makes a constraint violation throw and undo this
    // statement, and a Lockbox whose id has no row updates nothing.
    this.__updateAdapterOfLockbox = new EntityDeletionOrUpdateAdapter<Lockbox>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `lockboxes` SET `id` = ?,`name` = ?,`originalFileName` = ?,`mimeType` = ?,`protectionType` = ?,`lockValue` = ?,`encryptedContentFileName` = ?,`iv` = ?,`isPasswordRequiredForDelay` = ?,`createdAt` = ?,`unlockingStartTime` = ?,`isPinned` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Lockbox entity) {
        // Binding 1 sets id to the same value that binding 13 uses to pick the row, so this update
        // cannot move a row to a different id.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getOriginalFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOriginalFileName());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMimeType());
        }
        final String _tmp = LockboxDao_Impl.this.__ProtectionType_enumToString(entity.getProtectionType());
        statement.bindString(5, _tmp);
        if (entity.getLockValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLockValue());
        }
        if (entity.getEncryptedContentFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEncryptedContentFileName());
        }
        if (entity.getIv() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getIv());
        }
        final int _tmp_1 = entity.isPasswordRequiredForDelay() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getCreatedAt());
        if (entity.getUnlockingStartTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUnlockingStartTime());
        }
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, entity.getId());
      }
    };
    // acquire hands out the prepared statement, and release must give it back after each use.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in lockboxes is removed.
        final String _query = "DELETE FROM lockboxes";
        return _query;
      }
    };
  }

  /**
   * Returns Object because this is the Java form of a Kotlin suspend function: the result is Unit
   * once the row is written, or a suspension marker while the coroutine waits.
   */
  @Override
  public Object insert(final Lockbox lockbox, final Continuation<? super Unit> $completion) {
    // The true flag marks this as transactional work; the callable opens and closes the
    // transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLockbox.insert(lockbox);
          // This must come after the insert and before endTransaction. If insert throws, the flag
          // is never set, and endTransaction in finally rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Lockbox lockbox, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity and its affected-row count is dropped, so a
          // missing id returns normally.
          __updateAdapterOfLockbox.handle(lockbox);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Lockbox lockbox, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the delete throws, the transaction is left unmarked and the finally block rolls it
          // back.
          __deletionAdapterOfLockbox.handle(lockbox);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object nuke(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally. It therefore goes back to the shared holder whether the delete succeeds,
        // throws, or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of removed rows is discarded, so an already empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow instead of a suspend result. CoroutinesRoom.createFlow runs the callable when
   * the Flow is collected and runs it again after writes that invalidate the lockboxes table,
   * emitting a new list each time.
   */
  @Override
  public Flow<List<Lockbox>> getAll() {
    // Newest first: rows with createdAt 100, 300 and 200 come out as 300, 200, 100. Rows with
    // equal createdAt have no defined order.
    final String _sql = "SELECT * FROM lockboxes ORDER BY createdAt DESC";
    // The query is acquired once for the whole life of the Flow and is not released after each
    // run, because the callable reruns it on every change. Release happens in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose changes trigger a rerun, and false means each run is a
    // plain read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"lockboxes"}, new Callable<List<Lockbox>>() {
      @Override
      public List<Lockbox> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfProtectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "protectionType");
          final int _cursorIndexOfLockValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lockValue");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfIsPasswordRequiredForDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordRequiredForDelay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUnlockingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockingStartTime");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<Lockbox> _result = new ArrayList<Lockbox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Lockbox _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final ProtectionType _tmpProtectionType;
            final String _tmp;
            // protectionType is read without a null check. stringToEnum throws on NULL or on any
            // name it does not know, which aborts the whole read and not just this row.
            _tmp = _cursor.getString(_cursorIndexOfProtectionType);
            _tmpProtectionType = __ProtectionType_stringToEnum(_tmp);
            final String _tmpLockValue;
            if (_cursor.isNull(_cursorIndexOfLockValue)) {
              _tmpLockValue = null;
            } else {
              _tmpLockValue = _cursor.getString(_cursorIndexOfLockValue);
            }
            final String _tmpEncryptedContentFileName;
            if (_cursor.isNull(_cursorIndexOfEncryptedContentFileName)) {
              _tmpEncryptedContentFileName = null;
            } else {
              _tmpEncryptedContentFileName = _cursor.getString(_cursorIndexOfEncryptedContentFileName);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            final boolean _tmpIsPasswordRequiredForDelay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPasswordRequiredForDelay);
            // Any nonzero stored value reads as true, so a stored 2 comes back as true and is
            // written as 1 on the next save.
            _tmpIsPasswordRequiredForDelay = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUnlockingStartTime;
            if (_cursor.isNull(_cursorIndexOfUnlockingStartTime)) {
              _tmpUnlockingStartTime = null;
            } else {
              _tmpUnlockingStartTime = _cursor.getLong(_cursorIndexOfUnlockingStartTime);
            }
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            // The constructor arguments follow the table's column order; this call and the
            // matching ones in getById and getByName must change together.
            _item = new Lockbox(_tmpId,_tmpName,_tmpOriginalFileName,_tmpMimeType,_tmpProtectionType,_tmpLockValue,_tmpEncryptedContentFileName,_tmpIv,_tmpIsPasswordRequiredForDelay,_tmpCreatedAt,_tmpUnlockingStartTime,_tmpIsPinned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected and returns the pooled query that getAll
      // acquired; until then the query stays held.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final int id, final Continuation<? super Lockbox> $completion) {
    // One-shot lookup by id. Unlike getAll, it releases its query in finally after its single run.
    final String _sql = "SELECT * FROM lockboxes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lockbox>() {
      @Override
      public Lockbox call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfProtectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "protectionType");
          final int _cursorIndexOfLockValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lockValue");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfIsPasswordRequiredForDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordRequiredForDelay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUnlockingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockingStartTime");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final Lockbox _result;
          // moveToFirst is false when no row has this id, and the method then returns null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final ProtectionType _tmpProtectionType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProtectionType);
            _tmpProtectionType = __ProtectionType_stringToEnum(_tmp);
            final String _tmpLockValue;
            if (_cursor.isNull(_cursorIndexOfLockValue)) {
              _tmpLockValue = null;
            } else {
              _tmpLockValue = _cursor.getString(_cursorIndexOfLockValue);
            }
            final String _tmpEncryptedContentFileName;
            if (_cursor.isNull(_cursorIndexOfEncryptedContentFileName)) {
              _tmpEncryptedContentFileName = null;
            } else {
              _tmpEncryptedContentFileName = _cursor.getString(_cursorIndexOfEncryptedContentFileName);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            final boolean _tmpIsPasswordRequiredForDelay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPasswordRequiredForDelay);
            _tmpIsPasswordRequiredForDelay = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUnlockingStartTime;
            if (_cursor.isNull(_cursorIndexOfUnlockingStartTime)) {
              _tmpUnlockingStartTime = null;
            } else {
              _tmpUnlockingStartTime = _cursor.getLong(_cursorIndexOfUnlockingStartTime);
            }
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            _result = new Lockbox(_tmpId,_tmpName,_tmpOriginalFileName,_tmpMimeType,_tmpProtectionType,_tmpLockValue,_tmpEncryptedContentFileName,_tmpIv,_tmpIsPasswordRequiredForDelay,_tmpCreatedAt,_tmpUnlockingStartTime,_tmpIsPinned);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor is closed, on success and on
          // failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByName(final String name, final Continuation<? super Lockbox> $completion) {
    // LIMIT 1 with no ORDER BY means that if several rows share the name, one of them is returned,
    // and which one is not defined.
    final String _sql = "SELECT * FROM lockboxes WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because NULL = NULL is not true in SQL, such a call
    // matches no row and returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lockbox>() {
      @Override
      public Lockbox call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfProtectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "protectionType");
          final int _cursorIndexOfLockValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lockValue");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfIsPasswordRequiredForDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordRequiredForDelay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUnlockingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockingStartTime");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final Lockbox _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final ProtectionType _tmpProtectionType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProtectionType);
            _tmpProtectionType = __ProtectionType_stringToEnum(_tmp);
            final String _tmpLockValue;
            if (_cursor.isNull(_cursorIndexOfLockValue)) {
              _tmpLockValue = null;
            } else {
              _tmpLockValue = _cursor.getString(_cursorIndexOfLockValue);
            }
            final String _tmpEncryptedContentFileName;
            if (_cursor.isNull(_cursorIndexOfEncryptedContentFileName)) {
              _tmpEncryptedContentFileName = null;
            } else {
              _tmpEncryptedContentFileName = _cursor.getString(_cursorIndexOfEncryptedContentFileName);
            }
            final byte[] _tmpIv;
            if (_cursor.isNull(_cursorIndexOfIv)) {
              _tmpIv = null;
            } else {
              _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            }
            final boolean _tmpIsPasswordRequiredForDelay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPasswordRequiredForDelay);
            _tmpIsPasswordRequiredForDelay = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUnlockingStartTime;
            if (_cursor.isNull(_cursorIndexOfUnlockingStartTime)) {
              _tmpUnlockingStartTime = null;
            } else {
              _tmpUnlockingStartTime = _cursor.getLong(_cursorIndexOfUnlockingStartTime);
            }
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            _result = new Lockbox(_tmpId,_tmpName,_tmpOriginalFileName,_tmpMimeType,_tmpProtectionType,_tmpLockValue,_tmpEncryptedContentFileName,_tmpIv,_tmpIsPasswordRequiredForDelay,_tmpCreatedAt,_tmpUnlockingStartTime,_tmpIsPinned);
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

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts the rows whose id is not NULL. It yields one row even for an empty table,
    // and that row holds 0.
    final String _sql = "SELECT COUNT(id) FROM lockboxes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single COUNT row is read from column 0, so three stored rows give 3, boxed as an
          // Integer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
   * Writes the enum as its exact constant name. Any constant outside these three throws
   * IllegalArgumentException, so a new ProtectionType value needs a case here and in stringToEnum.
   */
  private String __ProtectionType_enumToString(final ProtectionType _value) {
    switch (_value) {
      case PASSWORD: return "PASSWORD";
      case DELAY: return "DELAY";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Case-sensitive inverse of enumToString: "DELAY" maps to DELAY, but "delay" or any other text
   * throws IllegalArgumentException. A NULL column value throws NullPointerException from the
   * string switch.
   */
  private ProtectionType __ProtectionType_stringToEnum(final String _value) {
    switch (_value) {
      case "PASSWORD": return ProtectionType.PASSWORD;
      case "DELAY": return ProtectionType.DELAY;
      case "NONE": return ProtectionType.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * The list is empty because no type converter classes are used; the two private methods above
   * handle the enum mapping.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
