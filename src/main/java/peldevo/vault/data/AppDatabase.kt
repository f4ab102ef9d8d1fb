/*
 * Declares the Room database that holds the four entity tables and hands out one shared instance
 * of it. Callers get it through getDatabase, which builds it on first use with the version 1 to 2
 * migration registered. Data is then reached only through the four DAO accessors.
 */
package peldevo.vault.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [Lockbox::class, MassiveVaultItem::class, AccessLog::class, SavedPassword::class],
    version = 2,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun lockboxDao(): LockboxDao
    abstract fun massiveVaultDao(): MassiveVaultDao
    abstract fun accessLogDao(): AccessLogDao
    abstract fun savedPasswordDao(): SavedPasswordDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Brings a version 1 file up to version 2 by adding isPinned. The DEFAULT 0 is needed
         * because SQLite rejects adding a NOT NULL column without a default, and it leaves every
         * existing lockbox unpinned.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE lockboxes ADD COLUMN isPinned INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            // The first read of the volatile field skips the lock once the instance exists. The
            // second read inside synchronized stops two callers that race on first use from each
            // building a database. applicationContext keeps the shared instance from holding a
            // shorter-lived context.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "Peldevo_vault_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
