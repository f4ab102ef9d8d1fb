/*
 * Copies a lockbox's content into the public Downloads folder and reports the outcome through the
 * view model's download callbacks. Content already held decrypted is handed straight to the view
 * model. Otherwise the key is taken from the key cache, and the encrypted file in app storage is
 * decrypted into Downloads on the IO dispatcher. Both file paths are checked by resolveInside so
 * they stay inside their base directory.
 */
package peldevo.vault.ui.viewmodel

import android.app.Application
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vault.Screen
import peldevo.vault.security.CryptoUtils

class DownloadFileTask(
    private val content: Screen.Content,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // Content that is already decrypted needs no key lookup and no file decryption.
        if (content.decryptedContent != null) {
            withContext(Dispatchers.IO) { viewModel.downloadFileBody(content) }
            return
        }

        viewModel._event.emit(UiEvent.ShowToast("Starting large file download..."))

        // The key cache is keyed by the lockbox id as a string, and gives null when there is no
        // entry.
        var keyString = viewModel.keyCachePrefs.getString(content.lockbox.id.toString(), null)
        // Items unlocked without a password are decrypted with a fixed fallback key
        if (keyString == "IS_UNLOCKED_NO_PASSWORD") keyString = FALLBACK_SECRET_KEY

        // With no key, the task stops before opening any file.
        if (keyString == null) {
            viewModel._event.emit(UiEvent.ShowToast("Error: Key not found. Please relock and unlock the item."))
            return
        }

        withContext(Dispatchers.IO) {
            try {
                // A rejected name makes resolveInside throw IllegalArgumentException, which the
                // outer catch reports as a failed download.
                val encryptedFile = resolveInside(viewModel.getApplication<Application>().filesDir, content.lockbox.encryptedContentFileName)
                val downloadsDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
                val decryptedFile = resolveInside(downloadsDir, content.lockbox.originalFileName)

                try {
                    encryptedFile.inputStream().use { input ->
                        decryptedFile.outputStream().use { output ->
                            CryptoUtils.decryptStream(input, output, keyString)
                        }
                    }
                } catch (e: SecurityException) {
                    // Streaming failed; decrypt the whole file in memory instead
                    val encryptedBytes = encryptedFile.readBytes()
                    // Only this in-memory path passes the lockbox IV. writeBytes then replaces
                    // anything the failed stream had already written.
                    val decryptedBytes = CryptoUtils.decrypt(encryptedBytes, keyString, content.lockbox.iv)
                    decryptedFile.writeBytes(decryptedBytes)
                }

                // Success and failure are both reported on the main dispatcher.
                withContext(Dispatchers.Main) { viewModel.emitFileDownloaded(decryptedFile) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { viewModel.emitDownloadFailed(e) }
            }
        }
    }

    private fun resolveInside(baseDir: File, name: String): File {
        val base = baseDir.canonicalFile
        val target = File(base, name).canonicalFile
        // Example: with base /files, the name "../x" resolves to /x, which is outside the base and
        // is rejected. An empty name or "." resolves to the base itself and is also rejected.
        require(target.toPath().startsWith(base.toPath()) && target != base) { "Invalid file name: $name" }
        return target
    }
}
