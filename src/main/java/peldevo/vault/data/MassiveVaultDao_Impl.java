/*
 * Stores and reads MassiveVaultItem rows in the massive_vault_items table through Room, mapping
 * each item to seven columns and back. The writes are insert, update, deleteById and nuke. Each
 * one runs a single statement inside its own transaction through CoroutinesRoom.execute with the
 * transaction flag set, and resumes the caller's Continuation with Unit. Reads come either as a
 * Flow from getAll, which Room runs again whenever the table changes, or as one-shot lookups by id
 * or display name that resolve to null when no row matches. The item type is stored as a text
 * name, and the two private mappers at the end convert it in both directions for the write binders
 * and the row readers alike. The constructor builds the adapters and shared statements that every
 * later write depends on.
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

public final class MassiveVaultDao_Impl implements MassiveVaultDao {
  /**
   * Database that all adapters, shared statements and queries in this class run against, and whose
   * transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds one item's fields into it, so repeated inserts reuse one
   * statement instead of recompiling the SQL.
   */
  private final EntityInsertionAdapter<MassiveVaultItem> __insertionAdapterOfMassiveVaultItem;

  /**
   * Binds an item into an UPDATE that finds its row by the item's own id.
   */
  private final EntityDeletionOrUpdateAdapter<MassiveVaultItem> __updateAdapterOfMassiveVaultItem;

  /**
   * Reusable delete statement: each call acquires it, binds it and releases it, so the compiled
   * SQL is shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public MassiveVaultDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMassiveVaultItem = new EntityInsertionAdapter<MassiveVaultItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is removed and replaced
        // instead of the insert failing. nullif(?, 0) binds NULL in place of an id of 0, so an
        // item with id 0 binds NULL while an item with id 12 binds 12.
        return "INSERT OR REPLACE INTO `massive_vault_items` (`id`,`itemType`,`displayName`,`mimeType`,`encryptedContentFileName`,`iv`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MassiveVaultItem entity) {
        // Bind positions 1 to 7 follow the column list in the SQL above, so reordering one without
        // the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // The type is stored as its constant name, for example FILE becomes "FILE". A null type
        // makes the mapper's switch throw NullPointerException and aborts the write.
        statement.bindString(2, __MassiveVaultItemType_enumToString(entity.getItemType()));
        // Each nullable text or blob field is bound as SQL NULL when absent, so the column is
        // stored as NULL rather than as an empty value.
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMimeType());
        }
        if (entity.getEncryptedContentFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEncryptedContentFileName());
        }
        if (entity.getIv() == null) {
          statement.bindNull(6);
        } else {
          // The iv bytes are stored unchanged as a blob.
          statement.bindBlob(6, entity.getIv());
        }
        statement.bindLong(7, entity.getCreatedAt());
      }
    };
    this.__updateAdapterOfMassiveVaultItem = new EntityDeletionOrUpdateAdapter<MassiveVaultItem>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once as the new value and once as the WHERE key, so a row is
        // always rewritten under its own id. If no row has that id, nothing changes and no error
        // is raised. OR ABORT makes a constraint violation fail this statement and undo its
        // changes.
        return "UPDATE OR ABORT `massive_vault_items` SET `id` = ?,`itemType` = ?,`displayName` = ?,`mimeType` = ?,`encryptedContentFileName` = ?,`iv` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MassiveVaultItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, __MassiveVaultItemType_enumToString(entity.getItemType()));
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMimeType());
        }
        if (entity.getEncryptedContentFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEncryptedContentFileName());
        }
        if (entity.getIv() == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, entity.getIv());
        }
        statement.bindLong(7, entity.getCreatedAt());
        // Position 8 is the WHERE key. It takes the same id as position 1, so an update can only
        // touch the row that already carries this item's id.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        final String _query = "DELETE FROM massive_vault_items WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this deletes every row in the table.
        final String _query = "DELETE FROM massive_vault_items";
        return _query;
      }
    };
  }

  /**
   * The Object return follows the Kotlin suspend convention: the caller either gets a suspension
   * marker or the finished result through $completion. Passing true runs the callable in Room's
   * transaction context, off the caller's thread.
   */
  @Override
  public Object insert(final MassiveVaultItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the insert throws, the transaction rolls back and the exception reaches the
        // caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMassiveVaultItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs like insert. handle returns the count of changed rows, but that count is dropped here, so
   * the caller cannot tell whether a row with this id existed.
   */
  @Override
  public Object update(final MassiveVaultItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rewrites every column of the matching row, including setting fields to NULL where the
          // item's field is null.
          __updateAdapterOfMassiveVaultItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes at most the rows whose id equals the argument, inside one transaction.
   */
  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // releases it even if beginTransaction or the delete throws, so the shared statement is
        // returned in every case.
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

  /**
   * Empties the whole table in one transaction.
   */
  @Override
  public Object nuke(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments need binding, since the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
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
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<MassiveVaultItem>> getAll() {
    // Larger createdAt values come first. For example, rows created at 100, 300 and 200 are
    // emitted in the order 300, 200, 100.
    final String _sql = "SELECT * FROM massive_vault_items ORDER BY createdAt DESC";
    // The query is built and acquired once, when getAll is called, rather than once per emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array registers this query with Room's invalidation tracking. Each change to
    // massive_vault_items reruns call and emits a fresh list. The false flag means the read runs
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"massive_vault_items"}, new Callable<List<MassiveVaultItem>>() {
      @Override
      public List<MassiveVaultItem> call() throws Exception {
        // _statement is shared by every rerun, so the finally closes only the cursor and
        // _statement.release() is left to finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. The lookup throws if a column is
          // absent from the result, so a schema mismatch fails instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is presized to the row count, so an empty table yields an empty list, not
          // null.
          final List<MassiveVaultItem> _result = new ArrayList<MassiveVaultItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MassiveVaultItem _item;
            final int _tmpId;
            // The id is read as an int, the same type the item's constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final MassiveVaultItemType _tmpItemType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemType);
            // A stored type that matches no constant throws here, and the whole emission fails
            // instead of skipping that row.
            _tmpItemType = __MassiveVaultItemType_stringToEnum(_tmp);
            final String _tmpDisplayName;
            // Each nullable column is checked with isNull first, so SQL NULL becomes a Java null
            // rather than an empty string or zero.
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor arguments follow the entity's field order, not the cursor column
            // order.
            _item = new MassiveVaultItem(_tmpId,_tmpItemType,_tmpDisplayName,_tmpMimeType,_tmpEncryptedContentFileName,_tmpIv,_tmpCreatedAt);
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
   * The id is bound on the caller's thread before the query runs. The query itself runs through
   * CoroutinesRoom.execute outside a transaction.
   */
  @Override
  public Object getById(final int id, final Continuation<? super MassiveVaultItem> $completion) {
    final String _sql = "SELECT * FROM massive_vault_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MassiveVaultItem>() {
      @Override
      public MassiveVaultItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final MassiveVaultItem _result;
          // Only the first row is read. If no row matches, moveToFirst returns false and the
          // result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final MassiveVaultItemType _tmpItemType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemType);
            _tmpItemType = __MassiveVaultItemType_stringToEnum(_tmp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new MassiveVaultItem(_tmpId,_tmpItemType,_tmpDisplayName,_tmpMimeType,_tmpEncryptedContentFileName,_tmpIv,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement runs only once, so _statement.release() follows the cursor close here,
          // unlike in getAll.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByName(final String name, final Continuation<? super MassiveVaultItem> $completion) {
    // LIMIT 1 returns one row even when several items share a display name. The query has no ORDER
    // BY, so it does not fix which of those rows is returned.
    final String _sql = "SELECT * FROM massive_vault_items WHERE displayName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and displayName = NULL is never true in SQL. So a lookup by null
    // always resolves to null, even when some rows have no display name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MassiveVaultItem>() {
      @Override
      public MassiveVaultItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfEncryptedContentFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedContentFileName");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final MassiveVaultItem _result;
          // This is the same mapping as in getById. No match resolves to null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final MassiveVaultItemType _tmpItemType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemType);
            _tmpItemType = __MassiveVaultItemType_stringToEnum(_tmp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new MassiveVaultItem(_tmpId,_tmpItemType,_tmpDisplayName,_tmpMimeType,_tmpEncryptedContentFileName,_tmpIv,_tmpCreatedAt);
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
   * Returns an empty list because this class needs no TypeConverter classes. The item type is
   * converted by the private mappers below instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its exact name. Adding a new constant to MassiveVaultItemType without a
   * case here makes any write of that constant throw IllegalArgumentException.
   */
  private String __MassiveVaultItemType_enumToString(
      final MassiveVaultItemType _value) {
    switch (_value) {
      case TEXT: return "TEXT";
      case FILE: return "FILE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, so a stored "file" throws IllegalArgumentException. A
   * NULL column value throws NullPointerException from the String switch.
   */
  private MassiveVaultItemType __MassiveVaultItemType_stringToEnum(final String _value) {
    switch (_value) {
      case "TEXT": return MassiveVaultItemType.TEXT;
      case "FILE": return MassiveVaultItemType.FILE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
