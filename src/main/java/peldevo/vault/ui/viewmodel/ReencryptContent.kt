package peldevo.vault.ui.viewmodel

import android.app.Application

import peldevo.vault.data.Lockbox
import peldevo.vault.security.CryptoUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Decrypts the content file of [originalLockbox] with [oldPasswordKey], then
 * re-encrypts it in place with [newPasswordForKey] and returns the new IV
 * produced by [CryptoUtils.encryptStream].
 *
 * The plaintext is staged in a temp file in the cache directory, which is
 * always deleted afterwards.
 */
internal fun MainViewModel.reencryptContent(
    originalLockbox: Lockbox,
    oldPasswordKey: String,
    newPasswordForKey: String
): ByteArray {
    val encryptedFile = File(getApplication<Application>().filesDir, originalLockbox.encryptedContentFileName)
    // The temp file is created before the try, so if creation fails the finally is skipped.
    val tempPlaintext = File.createTempFile("plaintext_", ".tmp", getApplication<Application>().cacheDir)
    try {
        // Try decrypting with the stored IV first, fall back to stream decryption
        val encryptedBytes = encryptedFile.readBytes()
        // Only a SecurityException from the stored-IV decrypt falls back to decryptStream on the
        // same bytes; other exceptions propagate.
        val decryptedBytes = try {
            CryptoUtils.decrypt(encryptedBytes, oldPasswordKey, originalLockbox.iv)
        } catch (e: SecurityException) {
            // Stream-decrypt into memory
            val decryptedOutput = ByteArrayOutputStream()
            ByteArrayInputStream(encryptedBytes).use { legacyInput ->
                CryptoUtils.decryptStream(legacyInput, decryptedOutput, oldPasswordKey)
            }
            decryptedOutput.toByteArray()
        }
        // The plaintext must be held outside the content file, because reopening that file for
        // writing below truncates it.
        tempPlaintext.writeBytes(decryptedBytes)

        // Stream-re-encrypt from the temp file directly to the content file
        return FileInputStream(tempPlaintext).use { plainStream ->
            encryptedFile.outputStream().use { cipherStream ->
                CryptoUtils.encryptStream(plainStream, cipherStream, newPasswordForKey)
            }
        }
    } finally {
        // Always clean up the temp plaintext file
        tempPlaintext.delete()
    }
}
