/*
 * Decrypts an encrypted file fully into memory. Stream decryption through CryptoUtils is tried
 * first; if it throws SecurityException, a single-block decrypt with the lockbox's IV is tried
 * next. Any failure returns null and, when asked, emits a toast on the main dispatcher.
 */
package peldevo.vault.ui.viewmodel

import peldevo.vault.data.Lockbox
import peldevo.vault.security.CryptoUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.decryptContentToMemoryBody(
    file: File,
    passwordKey: String,
    lockbox: Lockbox,
    showToastOnError: Boolean
): ByteArray? {
    // The read sits outside the try, so an I/O error here reaches the caller instead of becoming
    // null.
    val encryptedBytes = file.readBytes()
    return try {
        val outputStream = ByteArrayOutputStream()
        ByteArrayInputStream(encryptedBytes).use { inputStream ->
            outputStream.use { output ->
                CryptoUtils.decryptStream(inputStream, output, passwordKey)
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after use
        // has closed it.
        outputStream.toByteArray()
    } catch (streamException: SecurityException) {
        // Stream decryption rejected the data; retry as a single block with the lockbox's IV.
        try {
            CryptoUtils.decrypt(encryptedBytes, passwordKey, lockbox.iv)
        } catch (e: Exception) {
            if (showToastOnError) {
                // The two security exception types from the block fallback show the wrong-password
                // text; any other exception shows the generic one.
                val errorMsg = when (e) {
                    is SecurityException,
                    is AEADBadTagException -> "Decryption failed. Wrong password."
                    else -> "Decryption error."
                }
                withContext(Dispatchers.Main) { _event.emit(UiEvent.ShowToast(errorMsg)) }
            }
            null
        }
    } catch (e: Exception) {
        // Stream failures other than SecurityException skip the block fallback and report a
        // generic error.
        if (showToastOnError) {
            withContext(Dispatchers.Main) { _event.emit(UiEvent.ShowToast("Decryption error.")) }
        }
        null
    }
}
