/*
 * Writes already-decrypted content to the public Downloads folder under the lockbox's original
 * file name. On success it emits FileDownloaded with a file URI; on any exception it emits a toast
 * holding the exception message.
 */
package peldevo.vault.ui.viewmodel

import android.net.Uri
import android.os.Environment
import app.vault.Screen
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.downloadFileBody(content: Screen.Content) {
    try {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val outputFile = File(downloadsDir, content.lockbox.originalFileName)
        // A name such as "../x", or one that resolves to the Downloads folder itself, fails this
        // check before anything is written.
        if (!outputFile.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }

        // An existing file with the same name is truncated and overwritten.
        FileOutputStream(outputFile).use { output ->
            output.write(content.decryptedContent)
        }

        withContext(Dispatchers.Main) {
            _event.emit(UiEvent.FileDownloaded(Uri.fromFile(outputFile)))
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            _event.emit(UiEvent.ShowToast("Error saving file: ${e.message}"))
        }
    }
}
