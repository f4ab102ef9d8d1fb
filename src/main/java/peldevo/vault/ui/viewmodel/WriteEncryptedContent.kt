package peldevo.vault.ui.viewmodel

import android.content.Context

import java.io.File

/**
 * Writes [encryptedData] bytes to [encryptedContentFileName] in the app's
 * files directory.
 */
internal fun MainViewModel.writeEncryptedContent(
    context: Context,
    encryptedContentFileName: String,
    encryptedData: ByteArray
) {
    // writeBytes replaces any existing file of this name rather than appending.
    File(context.filesDir, encryptedContentFileName).writeBytes(encryptedData)
}
