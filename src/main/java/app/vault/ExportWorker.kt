/*
 * Exports the vault as a background job. It reads the lockbox, saved-password and (premium only)
 * massive vault records, then checks their total content size against an optional limit and
 * against free storage. It builds a zip in the cache directory holding metadata.json plus each
 * existing content file under data/, then passes that zip through CryptoUtils.encryptStream into
 * the destination URI. Copy progress is published with setProgress, and the temporary zip is
 * deleted whatever the outcome.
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
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.BackupData
import peldevo.vault.data.LockboxRepository
import peldevo.vault.security.CryptoUtils

class ExportWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * All database reads and file copies block, so they run on Dispatchers.IO, and every result is
     * returned through this withContext lambda.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing URI fails with no output data; every later failure carries an error_message
        // entry.
        val destinationUriString = inputData.getString("key_uri") ?: return@withContext Result.failure()
        val password = inputData.getString("key_password")
        val isPremium = inputData.getBoolean("key_is_premium", false)
        // -1 means no size limit; any other value is compared against the summed content size.
        val backupLimit = inputData.getLong("key_backup_limit", -1L)
        val destinationUri = Uri.parse(destinationUriString)

        val database = AppDatabase.getDatabase(applicationContext)
        val repository = LockboxRepository(database.lockboxDao(), database.massiveVaultDao(), database.accessLogDao(), database.savedPasswordDao())
        // Created before the try so the finally block can always delete it.
        val tempZipFile = File.createTempFile("Peldevo_backup_", ".zip", applicationContext.cacheDir)

        try {
            // first() takes the current snapshot of each Flow instead of collecting later updates.
            val lockboxes = repository.getAllLockboxes().first()
            val massiveItems = if (isPremium) repository.getAllMassiveVaultItems().first() else emptyList()
            val savedPasswords = repository.getAllSavedPasswords()

            var totalSize = 0L
            // length() gives 0 for a missing file, so absent content adds nothing, matching the
            // skip below. Example: lockboxes of 3 MB and 1 MB plus a 6 MB premium item give 10 MB,
            // which fails against an 8 MB limit before anything is written.
            lockboxes.forEach { totalSize += File(applicationContext.filesDir, it.encryptedContentFileName).length() }
            massiveItems.forEach { totalSize += File(applicationContext.filesDir, it.encryptedContentFileName).length() }
            
            if (backupLimit != -1L && totalSize > backupLimit) {
                return@withContext Result.failure(workDataOf("error_message" to "Total vault size is too large to export."))
            }
            if (!StorageUtils.isEnoughSpaceAvailable(applicationContext, totalSize)) {
                return@withContext Result.failure(workDataOf("error_message" to "Not enough storage space to create backup."))
            }

            ZipOutputStream(FileOutputStream(tempZipFile)).use { zos ->
                val backupData = BackupData(lockboxes, emptyMap(), massiveItems, emptyMap(), savedPasswords)
                val metadataJson = Gson().toJson(backupData)
                zos.putNextEntry(ZipEntry("metadata.json"))
                zos.write(metadataJson.toByteArray(Charsets.UTF_8))
                zos.closeEntry()

                // Shared by both loops so percentages measure the whole export, not each file.
                var processedBytes = 0L
                lockboxes.forEach { lockbox ->
                    val contentFile = File(applicationContext.filesDir, lockbox.encryptedContentFileName)
                    // return@forEach skips only this record; its metadata entry is still in
                    // metadata.json.
                    if (!contentFile.exists()) return@forEach
                    zos.putNextEntry(ZipEntry("data/${lockbox.encryptedContentFileName}"))
                    // The helper returns just this file's byte count, which is added to the
                    // running total.
                    contentFile.inputStream().use { inputStream -> processedBytes += inputStream.copyToWithProgress(zos, totalSize, processedBytes) }
                    zos.closeEntry()
                }
                massiveItems.forEach { item ->
                    val contentFile = File(applicationContext.filesDir, item.encryptedContentFileName)
                    if (!contentFile.exists()) return@forEach
                    zos.putNextEntry(ZipEntry("data/${item.encryptedContentFileName}"))
                    contentFile.inputStream().use { inputStream -> processedBytes += inputStream.copyToWithProgress(zos, totalSize, processedBytes) }
                    zos.closeEntry()
                }
            }

            // A missing destination stream or a failed encryption both end the export
            applicationContext.contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                val finalKey = if (password.isNullOrBlank()) "YOUR_DEFAULT_BACKUP_KEY" else password
                // The zip is complete before any encrypted byte reaches the destination.
                tempZipFile.inputStream().use { inputStream -> CryptoUtils.encryptStream(inputStream, outputStream, finalKey) }
            } ?: throw IOException("Failed to open destination file.")
            Result.success()
        } catch (e: Exception) {
            Log.e("ExportWorker", "Export failed", e)
            Result.failure(workDataOf("error_message" to "Export failed: ${e.message}"))
        } finally {
            // Runs after success, failure and the early size returns alike.
            tempZipFile.delete()
        }
    }

    /**
     * Example: totalSize 10,000, processedBytes 4,000 and a 1,000-byte read give 50 percent.
     * lastReportedProgress restarts at -1 for each file, so each file's first chunk reports and
     * later chunks report only when the whole percentage rises.
     */
    private suspend fun InputStream.copyToWithProgress(out: OutputStream, totalSize: Long, processedBytes: Long): Long {
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        var copiedBytes = 0L
        var lastReportedProgress = -1

        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            copiedBytes += bytes
            // Skips the division when every content file is empty or missing.
            if (totalSize > 0) {
                val currentTotal = processedBytes + copiedBytes
                val progress = ((currentTotal.toFloat() / totalSize) * 100).toInt()
                if (progress > lastReportedProgress) {
                    setProgress(workDataOf("key_progress" to progress))
                    lastReportedProgress = progress
                }
            }
            bytes = read(buffer)
        }
        return copiedBytes
    }
}
