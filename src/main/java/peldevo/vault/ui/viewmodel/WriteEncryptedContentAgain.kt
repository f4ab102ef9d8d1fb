package peldevo.vault.ui.viewmodel

import android.content.Context

import java.io.File

/**
 * Writes [encryptedData] to [encryptedContentFileName] in the app's files
 * directory.
 */
internal fun MainViewModel.writeEncryptedContentAgain(
    context: Context,
    encryptedContentFileName: String,
    encryptedData: ByteArray
) {
    val encryptedFile = File(context.filesDir, encryptedContentFileName)
    // Any existing content file with this name is overwritten, not appended.
    encryptedFile.writeBytes(encryptedData)
}
