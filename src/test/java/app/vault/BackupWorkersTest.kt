/*
 * Runs ExportWorker and ImportWorker directly with TestListenableWorkerBuilder against the app's
 * Room database and files directory, without any UI or WorkManager scheduling. Rows go in through
 * LockboxRepository, with their content files written into filesDir beside them. An export then
 * produces an encrypted archive in the cache directory. Rows and files are removed, and imports
 * with different passwords and premium flags show what comes back and what is skipped. Results are
 * compared as whole Result values, output data included, and the database is closed after each
 * test so the next one gets a new instance.
 */
package app.vault

import android.app.Application
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.data.BackupData
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.MassiveVaultItem
import peldevo.vault.data.MassiveVaultItemType
import peldevo.vault.data.ProtectionType
import peldevo.vault.data.SavedPassword
import peldevo.vault.security.CryptoUtils

/** Runs the real ExportWorker and ImportWorker on the app's Room database and files. */
@RunWith(RobolectricTestRunner::class)
class BackupWorkersTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it fetches getDatabase again on every use, including
     * after closeAppDatabase.
     */
    private val db get() = AppDatabase.getDatabase(app)
    /**
     * A new repository over the current database's four DAOs on every access.
     */
    private val repository get() = LockboxRepository(db.lockboxDao(), db.massiveVaultDao(), db.accessLogDao(), db.savedPasswordDao())
    private val backup get() = File(app.cacheDir, "vault.backup")

    @Before
    fun enoughSpace() {
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
    }

    @After
    fun closeDatabase() {
        closeAppDatabase()
    }

    /**
     * Builds a worker of type W with the given key/value pairs as its input data and runs doWork
     * inside runBlocking. reified lets W::class.java name the worker class.
     */
    private inline fun <reified W : CoroutineWorker> work(vararg input: Pair<String, Any?>): ListenableWorker.Result =
        runBlocking { TestListenableWorkerBuilder.from(app, W::class.java).setInputData(workDataOf(*input)).build().doWork() }

    /**
     * The rows differ only in name and content file name; everything else is fixed.
     */
    private fun lockbox(name: String, file: String) = Lockbox(
        name = name, originalFileName = "note.txt", mimeType = "text/plain", protectionType = ProtectionType.PASSWORD,
        lockValue = "ab12", encryptedContentFileName = file, iv = byteArrayOf(1, 2, 3)
    )

    /**
     * A content file sits in filesDir under the name stored in its row.
     */
    private fun content(file: String) = File(app.filesDir, file)

    @Test
    fun exportThenImportRestoresWhatIsMissingAndRefusesAWrongPassword() {
        runBlocking {
            repository.insertLockbox(lockbox("Passport", "p.bin"))
            repository.insertLockbox(lockbox("Will", "w.bin"))
            repository.insertMassiveVaultItem(MassiveVaultItem(itemType = MassiveVaultItemType.TEXT, displayName = "Wi-Fi", mimeType = "text/plain", encryptedContentFileName = "m.bin", iv = byteArrayOf(4)))
            repository.insertSavedPassword(SavedPassword(title = "Mail", value = "enc", iv = byteArrayOf(5)))
        }
        content("p.bin").writeBytes(byteArrayOf(10, 11, 12))
        content("w.bin").writeBytes(byteArrayOf(20, 21))
        content("m.bin").writeBytes(byteArrayOf(30))

        // The backup limit 5368709120 is 5 × 1024³ bytes, far above the few content bytes written
        // here.
        val exported = work<ExportWorker>("key_uri" to Uri.fromFile(backup).toString(), "key_password" to "pw", "key_is_premium" to true, "key_backup_limit" to 5368709120L)
        assertEquals(ListenableWorker.Result.success(), exported)
        assertTrue(backup.length() > 0)

        runBlocking {
            // The lockboxes and the massive-vault item are removed but the saved password is kept,
            // so a later import can show that it is not duplicated.
            repository.getAllLockboxes().first().forEach { repository.deleteLockbox(it) }
            repository.deleteMassiveVaultItemById(repository.getAllMassiveVaultItems().first().single().id)
        }
        // The content files go too, so every restored byte must come from the archive.
        listOf("p.bin", "w.bin", "m.bin").forEach { content(it).delete() }

        val refused = work<ImportWorker>("key_uri" to Uri.fromFile(backup).toString(), "key_password" to "wrong")
        // A wrong password makes the worker fail with its message in the output data and restore
        // no row.
        assertEquals(ListenableWorker.Result.failure(workDataOf("error_message" to "Import failed: Wrong password or corrupt file.")), refused)
        assertTrue(runBlocking { repository.getAllLockboxes().first() }.isEmpty())
        // The wrong password lets no decrypted byte out before the check fails.
        val leaked = ByteArrayOutputStream()
        assertThrows(SecurityException::class.java) { CryptoUtils.decryptStream(backup.inputStream(), leaked, "wrong") }
        assertEquals(0, leaked.size())

        // Without premium the massive-vault item stays out; the saved password is still there, so it is not added again.
        val imported = work<ImportWorker>("key_uri" to Uri.fromFile(backup).toString(), "key_password" to "pw", "key_is_premium" to false)
        // The count 2 is just the two lockboxes: the massive-vault item is skipped without
        // premium, and the saved password already exists.
        assertEquals(ListenableWorker.Result.success(workDataOf("imported_count" to 2)), imported)
        assertEquals(setOf("Passport", "Will"), runBlocking { repository.getAllLockboxes().first() }.map { it.name }.toSet())
        assertArrayEquals(byteArrayOf(10, 11, 12), content("p.bin").readBytes())
        assertArrayEquals(byteArrayOf(20, 21), content("w.bin").readBytes())
        assertEquals(1, runBlocking { repository.getAllSavedPasswords() }.size)

        val premium = work<ImportWorker>("key_uri" to Uri.fromFile(backup).toString(), "key_password" to "pw", "key_is_premium" to true)
        // With premium, only the massive-vault item is new, since the lockboxes are back in the
        // table, so the count is 1.
        assertEquals(ListenableWorker.Result.success(workDataOf("imported_count" to 1)), premium)
        assertEquals("Wi-Fi", runBlocking { repository.getAllMassiveVaultItems().first() }.single().displayName)
        assertArrayEquals(byteArrayOf(30), content("m.bin").readBytes())
    }

    @Test
    fun failuresCarryTheirMessageAndOldBackupsBringTheirContentInTheMetadata() {
        runBlocking { repository.insertLockbox(lockbox("Big", "big.bin")) }
        content("big.bin").writeBytes(ByteArray(64))
        // A 10-byte limit is below the 64-byte content file, so the export is refused with the
        // size message.
        val tooBig = work<ExportWorker>("key_uri" to Uri.fromFile(backup).toString(), "key_backup_limit" to 10L)
        assertEquals(ListenableWorker.Result.failure(workDataOf("error_message" to "Total vault size is too large to export.")), tooBig)
        // The destination is in a directory that does not exist, so the export fails. Only the
        // "Export failed" prefix is fixed, so only the prefix is checked.
        val noDestination = work<ExportWorker>("key_uri" to Uri.fromFile(File(app.cacheDir, "missing/dir/x.backup")).toString())
        val message = (noDestination as ListenableWorker.Result.Failure).outputData.getString("error_message")
        assertTrue(message, message!!.startsWith("Export failed"))

        // An older backup: no data/ entries, the content rides in contentMap; no password means the default key.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zos ->
                zos.putNextEntry(ZipEntry("metadata.json"))
                // Metadata holds one lockbox and a map from its content file name to its bytes.
                zos.write(Gson().toJson(BackupData(listOf(lockbox("Old", "old.bin")), mapOf("old.bin" to byteArrayOf(7, 7)))).toByteArray())
                zos.closeEntry()
            }
        }.toByteArray()
        // The zip bytes are encrypted with encryptStream, the same call the export uses, so the
        // worker can decrypt them as a real backup.
        backup.outputStream().use { CryptoUtils.encryptStream(zip.inputStream(), it, "YOUR_DEFAULT_BACKUP_KEY") }
        // The input has no password and no premium flag.
        val imported = work<ImportWorker>("key_uri" to Uri.fromFile(backup).toString())
        assertEquals(ListenableWorker.Result.success(workDataOf("imported_count" to 1)), imported)
        // The bytes taken from the metadata's map are written to filesDir under the row's content
        // file name.
        assertArrayEquals(byteArrayOf(7, 7), content("old.bin").readBytes())
    }
}
