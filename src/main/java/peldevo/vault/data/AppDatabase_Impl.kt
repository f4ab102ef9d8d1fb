/*
 * Concrete AppDatabase that Room.databaseBuilder loads by its _Impl name; it opens the SQLite
 * file, creates or checks the four tables, and supplies the DAO implementations. createOpenHelper
 * wraps a RoomOpenHelper delegate: a new file gets createAllTables and then onCreate, while an
 * older file gets the registered migrations between onPreMigrate and onPostMigrate and is then
 * checked by onValidateSchema. onOpen stores the open database and starts the invalidation
 * tracker, which watches the same four tables that clearAllTables empties. The CREATE statements,
 * the expected TableInfo in onValidateSchema and the hash strings have to change together whenever
 * an entity changes.
 */
package peldevo.vault.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Each abstract DAO accessor of AppDatabase is answered here from a lazily built implementation
 * that is handed this database.
 */
@Suppress("unchecked_cast", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so the DAO is built once, on first request, and
   * concurrent first calls share the same instance.
   */
  private val _lockboxDao: Lazy<LockboxDao> = lazy {
    LockboxDao_Impl(this)
  }

  private val _massiveVaultDao: Lazy<MassiveVaultDao> = lazy {
    MassiveVaultDao_Impl(this)
  }

  private val _accessLogDao: Lazy<AccessLogDao> = lazy {
    AccessLogDao_Impl(this)
  }

  private val _savedPasswordDao: Lazy<SavedPasswordDao> = lazy {
    SavedPasswordDao_Impl(this)
  }

  /**
   * Builds the open helper that Room uses for every connection, with RoomOpenHelper as its
   * callback so that creation, migration and validation all run through the delegate below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      // Runs only for a brand-new file. The lockboxes definition already ends in isPinned, so a
      // fresh install has the same columns that MIGRATION_1_2 gives an upgraded file.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `lockboxes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `protectionType` TEXT NOT NULL, `lockValue` TEXT NOT NULL, `encryptedContentFileName` TEXT NOT NULL, `iv` BLOB NOT NULL, `isPasswordRequiredForDelay` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `unlockingStartTime` INTEGER, `isPinned` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `massive_vault_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemType` TEXT NOT NULL, `displayName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `encryptedContentFileName` TEXT NOT NULL, `iv` BLOB NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `access_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `attemptType` TEXT NOT NULL, `wasSuccess` INTEGER NOT NULL, `enteredPassword` TEXT, `targetName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_passwords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `iv` BLOB NOT NULL)")
        // room_master_table holds the identity hash that RoomOpenHelper reads back on later opens
        // and compares with the first hash string passed to it below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in this table, however often
        // it is written.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '510b0c473b59e37bec0767684dfaa18a')")
      }

      // Drops the four entity tables and then tells the registered callbacks, so that they act
      // only after the data is gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `lockboxes`")
        db.execSQL("DROP TABLE IF EXISTS `massive_vault_items`")
        db.execSQL("DROP TABLE IF EXISTS `access_logs`")
        db.execSQL("DROP TABLE IF EXISTS `saved_passwords`")
        // mCallbacks is nullable, and it is null when the builder registered no callbacks, so each
        // forwarding loop checks it first.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new file, so callbacks see the tables already in place.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is assigned before the tracker starts and before callbacks run, so both see a
      // database that is already in use.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations alter tables; no table in this
      // schema is an FTS table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty because there are no FTS tables or views to rebuild after migrating.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table in turn, it builds the expected shape from the entity definitions and reads
      // the live shape from the file. The first mismatch returns false with both shapes in the
      // message, and RoomOpenHelper then refuses to open the file. Tables after a failing one are
      // not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The capacity of 12 matches the twelve lockboxes columns in the CREATE statement above.
        val _columnsLockboxes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        // The arguments are the name, the type affinity, the not-null flag, the position in the
        // primary key (1 for id, 0 for every other column) and the default value.
        _columnsLockboxes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("originalFileName", TableInfo.Column("originalFileName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("protectionType", TableInfo.Column("protectionType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("lockValue", TableInfo.Column("lockValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("encryptedContentFileName",
            TableInfo.Column("encryptedContentFileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("iv", TableInfo.Column("iv", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("isPasswordRequiredForDelay",
            TableInfo.Column("isPasswordRequiredForDelay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLockboxes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This is the only lockboxes column whose not-null flag is false, matching its lack of NOT
        // NULL in the CREATE statement.
        _columnsLockboxes.put("unlockingStartTime",
            TableInfo.Column("unlockingStartTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // An upgraded file passes this check only if MIGRATION_1_2 added isPinned as INTEGER NOT
        // NULL.
        _columnsLockboxes.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because lockboxes declares no foreign keys or indices. Adding either
        // to the entity means adding it here and in the CREATE statement.
        val _foreignKeysLockboxes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLockboxes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLockboxes: TableInfo = TableInfo("lockboxes", _columnsLockboxes,
            _foreignKeysLockboxes, _indicesLockboxes)
        // Reads the columns, foreign keys and indices that the file actually has for this table.
        val _existingLockboxes: TableInfo = TableInfo.read(db, "lockboxes")
        // Any difference in name, column set, column type, nullability or key position fails the
        // check. For example, a version 1 file still lacking isPinned would be reported here as a
        // lockboxes mismatch.
        if (!_infoLockboxes.equals(_existingLockboxes)) {
          // The message names the table and the entity class, then prints the Expected and Found
          // descriptions on separate lines.
          return RoomOpenHelper.ValidationResult(false, """
              |lockboxes(peldevo.vault.data.Lockbox).
              | Expected:
              |""".trimMargin() + _infoLockboxes + """
              |
              | Found:
              |""".trimMargin() + _existingLockboxes)
        }
        // Seven columns, all of them NOT NULL, with no foreign keys or indices.
        val _columnsMassiveVaultItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsMassiveVaultItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("itemType", TableInfo.Column("itemType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("encryptedContentFileName",
            TableInfo.Column("encryptedContentFileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("iv", TableInfo.Column("iv", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMassiveVaultItems.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMassiveVaultItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMassiveVaultItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMassiveVaultItems: TableInfo = TableInfo("massive_vault_items",
            _columnsMassiveVaultItems, _foreignKeysMassiveVaultItems, _indicesMassiveVaultItems)
        val _existingMassiveVaultItems: TableInfo = TableInfo.read(db, "massive_vault_items")
        if (!_infoMassiveVaultItems.equals(_existingMassiveVaultItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |massive_vault_items(peldevo.vault.data.MassiveVaultItem).
              | Expected:
              |""".trimMargin() + _infoMassiveVaultItems + """
              |
              | Found:
              |""".trimMargin() + _existingMassiveVaultItems)
        }
        // These six columns mirror AccessLog: timestamp is a Long stored as INTEGER, attemptType
        // is stored as TEXT, and wasSuccess is a Boolean stored as INTEGER.
        val _columnsAccessLogs: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsAccessLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccessLogs.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccessLogs.put("attemptType", TableInfo.Column("attemptType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccessLogs.put("wasSuccess", TableInfo.Column("wasSuccess", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // enteredPassword and targetName are the only nullable columns here, matching the two
        // String? fields of AccessLog.
        _columnsAccessLogs.put("enteredPassword", TableInfo.Column("enteredPassword", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccessLogs.put("targetName", TableInfo.Column("targetName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccessLogs: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAccessLogs: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAccessLogs: TableInfo = TableInfo("access_logs", _columnsAccessLogs,
            _foreignKeysAccessLogs, _indicesAccessLogs)
        val _existingAccessLogs: TableInfo = TableInfo.read(db, "access_logs")
        if (!_infoAccessLogs.equals(_existingAccessLogs)) {
          return RoomOpenHelper.ValidationResult(false, """
              |access_logs(peldevo.vault.data.AccessLog).
              | Expected:
              |""".trimMargin() + _infoAccessLogs + """
              |
              | Found:
              |""".trimMargin() + _existingAccessLogs)
        }
        // Four columns: id, title, value and iv, all NOT NULL.
        val _columnsSavedPasswords: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsSavedPasswords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedPasswords.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedPasswords.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedPasswords.put("iv", TableInfo.Column("iv", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedPasswords: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSavedPasswords: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSavedPasswords: TableInfo = TableInfo("saved_passwords", _columnsSavedPasswords,
            _foreignKeysSavedPasswords, _indicesSavedPasswords)
        val _existingSavedPasswords: TableInfo = TableInfo.read(db, "saved_passwords")
        if (!_infoSavedPasswords.equals(_existingSavedPasswords)) {
          return RoomOpenHelper.ValidationResult(false, """
              |saved_passwords(peldevo.vault.data.SavedPassword).
              | Expected:
              |""".trimMargin() + _infoSavedPasswords + """
              |
              | Found:
              |""".trimMargin() + _existingSavedPasswords)
        }
        // Reached only when all four tables match what is expected.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "510b0c473b59e37bec0767684dfaa18a", "3957ebb260e658172c07a02e7e57f9d3")
    // The file name comes from config.name, which is the name given to the builder in AppDatabase.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the builder configuration, which sets none, so Room's default factory
    // creates the helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow or view tables, so the tracker watches only the four named tables, and
   * observers of them are told when writes touch them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "lockboxes",
        "massive_vault_items", "access_logs", "saved_passwords")
  }

  /**
   * Empties all four tables, keeping their schema.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The four DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `lockboxes`")
      _db.execSQL("DELETE FROM `massive_vault_items`")
      _db.execSQL("DELETE FROM `access_logs`")
      _db.execSQL("DELETE FROM `saved_passwords`")
      // Because AUTOINCREMENT counters live in sqlite_sequence, which a DELETE does not reset, ids
      // keep counting up after a clear; a table whose last id was 7 gets 8 next.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful was reached. The clean-up below
      // runs in either case.
      super.endTransaction()
      // The query is closed at once because it is run only to force a full write-ahead log
      // checkpoint into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it comes only after endTransaction, and it runs
      // only when write-ahead logging is off.
      if (!_db.isWriteAheadLoggingEnabled) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lists, for each DAO, the type converter classes its implementation needs, so that Room can
   * check them against the converters given to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(LockboxDao::class.java, LockboxDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MassiveVaultDao::class.java, MassiveVaultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccessLogDao::class.java, AccessLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SavedPasswordDao::class.java, SavedPasswordDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both sets are empty: there are no automatic migrations, and the only upgrade is the
   * hand-written MIGRATION_1_2 that the builder registers.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO, creating it on the first call.
   */
  public override fun lockboxDao(): LockboxDao = _lockboxDao.value

  public override fun massiveVaultDao(): MassiveVaultDao = _massiveVaultDao.value

  public override fun accessLogDao(): AccessLogDao = _accessLogDao.value

  public override fun savedPasswordDao(): SavedPasswordDao = _savedPasswordDao.value
}
