package peldevo.vault.ui.viewmodel

import java.io.File

/**
 * The outcome of unlocking a lockbox into a temporary file: the file and its MIME type, or a
 * failure.
 */
sealed class UnlockResult {
    data class Success(val file: File, val mimeType: String) : UnlockResult()
    object Failure : UnlockResult()
}
