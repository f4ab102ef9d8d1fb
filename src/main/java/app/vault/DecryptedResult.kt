/*
 * A decryption outcome: bytes in memory, a temp file with its Uri, or a placeholder.
 */
package app.vault

import android.net.Uri
import java.io.File

sealed class DecryptedResult {
    data class InMemory(val data: ByteArray) : DecryptedResult()

    data class OnDisk(val uri: Uri, val tempFile: File) : DecryptedResult()

    object Placeholder : DecryptedResult()
}
