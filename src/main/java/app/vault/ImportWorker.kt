/*
 * Restores a vault backup in the background. The backup is decrypted into a temporary zip in the
 * cache, checked for size and free space, and unpacked into a cache directory that holds
 * metadata.json and the content files. Lockboxes, then massive vault items, then saved passwords
 * are each inserted only when nothing of the same name or title exists, with progress reported
 * after every item. The result carries the number imported or an error message, and both cache
 * copies are removed when the work ends.
 */
package app.vault

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.BackupData
import peldevo.vault.data.LockboxRepository
import peldevo.vault.security.CryptoUtils

/**
 * The reverse of ExportWorker: decrypts the backup file, unzips it into the cache, copies each
 * content file back into filesDir and inserts the rows it carries. Items whose name is already in
 * the vault are skipped; massive vault items are imported for premium users only.
 */
class ImportWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Only the source URI is required; without it the work fails at once with no error
        // message. A backup limit of -1 means no size limit.
        val sourceUriString = inputData.getString("key_uri") ?: return@withContext Result.failure()
        val password = inputData.getString("key_password")
        val isPremium = inputData.getBoolean("key_is_premium", false)
        val backupLimit = inputData.getLong("key_backup_limit", -1L)
        val sourceUri = Uri.parse(sourceUriString)

        val database = AppDatabase.getDatabase(applicationContext)
        val repository = LockboxRepository(database.lockboxDao(), database.massiveVaultDao(), database.accessLogDao(), database.savedPasswordDao())
        val tempZipFile = File.createTempFile("import_", ".zip", applicationContext.cacheDir)
        val unzipDir = File(applicationContext.cacheDir, "unzip_${System.currentTimeMillis()}")

        try {
            applicationContext.contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                val finalKey = if (password.isNullOrBlank()) "YOUR_DEFAULT_BACKUP_KEY" else password
                FileOutputStream(tempZipFile).use { outputStream -> CryptoUtils.decryptStream(inputStream, outputStream, finalKey) }
            } ?: throw IOException("Failed to open backup file.")

            // Both checks measure the decrypted zip, so they run only after the whole backup has
            // been written to the cache.
            if (backupLimit != -1L && tempZipFile.length() > backupLimit) {
                return@withContext Result.failure(workDataOf("error_message" to "Backup is too large to import."))
            }
            if (!StorageUtils.isEnoughSpaceAvailable(applicationContext, tempZipFile.length())) {
                return@withContext Result.failure(workDataOf("error_message" to "Not enough storage space to import backup."))
            }

            unzip(tempZipFile, unzipDir)
            val metadataJson = File(unzipDir, "metadata.json").readText(Charsets.UTF_8)
            val backupData = Gson().fromJson(metadataJson, BackupData::class.java)

            val lockboxes = backupData.lockboxes
            // For non-premium users massive items are dropped before counting, so they add nothing
            // to totalCount or to the progress.
            val massiveItems = if (isPremium) backupData.massiveVaultItems.orEmpty() else emptyList()
            val savedPasswords = backupData.savedPasswords.orEmpty()
            val totalCount = lockboxes.size + massiveItems.size + savedPasswords.size
            var processedCount = 0
            var importedCount = 0

            // The name is checked first, so a duplicate's content file is never copied. A new
            // item's row is inserted only after its content file was restored, and items whose
            // content cannot be found are skipped but still counted as processed.
            lockboxes.forEach { lockbox ->
                processedCount++
                if (repository.getByName(lockbox.name) == null && restoreContentFile(unzipDir, lockbox.encryptedContentFileName, backupData.contentMap)) {
                    // The backup's id is replaced with 0 before insertion.
                    repository.insertLockbox(lockbox.copy(id = 0))
                    importedCount++
                }
                // Percent of all items handled so far. With 3 lockboxes and 1 saved password,
                // totalCount is 4 and the first lockbox reports 1 * 100 / 4 = 25; when every list
                // is empty no loop body runs, so totalCount 0 is never divided by.
                setProgress(workDataOf("key_progress" to processedCount * 100 / totalCount))
            }
            massiveItems.forEach { item ->
                processedCount++
                if (repository.getMassiveVaultItemByName(item.displayName) == null && restoreContentFile(unzipDir, item.encryptedContentFileName, backupData.massiveVaultContentMap)) {
                    repository.insertMassiveVaultItem(item.copy(id = 0))
                    importedCount++
                }
                setProgress(workDataOf("key_progress" to processedCount * 100 / totalCount))
            }
            // Saved passwords carry no content file and are matched by title alone.
            savedPasswords.forEach { savedPassword ->
                processedCount++
                if (repository.getSavedPasswordByTitle(savedPassword.title) == null) {
                    repository.insertSavedPassword(savedPassword.copy(id = 0))
                    importedCount++
                }
                setProgress(workDataOf("key_progress" to processedCount * 100 / totalCount))
            }
            Result.success(workDataOf("imported_count" to importedCount))
        } catch (e: SecurityException) {
            Log.e("ImportWorker", "Import failed", e)
            Result.failure(workDataOf("error_message" to "Import failed: Wrong password or corrupt file."))
        } catch (e: Exception) {
            Log.e("ImportWorker", "Import failed", e)
            Result.failure(workDataOf("error_message" to "Import failed: ${e.message}"))
        } finally {
            // Also runs after the early failure returns and after caught exceptions, so the
            // temporary zip and the unpack directory are removed in each of those cases.
            tempZipFile.delete()
            unzipDir.deleteRecursively()
        }
    }

    /**
     * Entries whose path would leave the target directory are rejected.
     */
    private fun unzip(zipFile: File, targetDir: File) {
        val base = targetDir.canonicalFile
        ZipInputStream(zipFile.inputStream()).use { zis ->
            var entry = zis.nextEntry
            while (entry != null) {
                // Canonicalising resolves any ".." in the entry name, so an entry such as ../x
                // lands outside base and is rejected before anything is written.
                val outFile = File(base, entry.name).canonicalFile
                if (!outFile.toPath().startsWith(base.toPath())) throw IOException("Invalid entry: ${entry.name}")
                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    // The target directory is not created beforehand; the parents are made for
                    // each entry.
                    outFile.parentFile?.mkdirs()
                    outFile.outputStream().use { zis.copyTo(it) }
                }
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }
    }

    /**
     * Copies data/<name> from the unzipped backup into filesDir. Older backups carry the content
     * in the metadata's content map instead; false when the backup has it in neither.
     */
    private fun restoreContentFile(unzipDir: File, encryptedContentFileName: String, legacyContent: Map<String, ByteArray>?): Boolean {
        val target = File(applicationContext.filesDir, encryptedContentFileName)
        val source = File(unzipDir, "data/$encryptedContentFileName")
        if (source.exists()) {
            // An existing file of the same name in filesDir is replaced.
            source.copyTo(target, overwrite = true)
            return true
        }
        // With no legacy map, or no entry for this name, the item is not restored and false is
        // returned.
        val bytes = legacyContent?.get(encryptedContentFileName) ?: return false
        target.writeBytes(bytes)
        return true
    }
}
