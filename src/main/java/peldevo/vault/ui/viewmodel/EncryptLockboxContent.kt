package peldevo.vault.ui.viewmodel

import android.content.Context
import android.net.Uri

import java.io.File

import peldevo.vault.security.CryptoUtils

/**
 * Reads the file at [fileUri] from the content resolver, stream-encrypts it
 * with [passwordForEncryption] into [encryptedContentFileName] in the app's
 * files directory, and returns the bytes produced by
 * [CryptoUtils.encryptStream].
 */
internal fun MainViewModel.encryptLockboxContent(
    context: Context,
    fileUri: Uri,
    encryptedContentFileName: String,
    passwordForEncryption: String
): ByteArray {
    // openInputStream can return null; the !! throws before the target file is opened.
    context.contentResolver.openInputStream(fileUri)!!.use { inputStream ->
        val targetFile = File(context.filesDir, encryptedContentFileName)
        // Opening the output truncates an existing file; both streams are closed even if
        // encryption throws.
        return targetFile.outputStream().use { outputStream ->
            CryptoUtils.encryptStream(inputStream, outputStream, passwordForEncryption)
        }
    }
}
