package app.vault

import androidx.compose.runtime.DisposableEffectResult

// Deletes the temporary decrypted file once the effect is disposed.
private class DecryptedResultDisposable(
    private val decryptedResult: DecryptedResult
) : DisposableEffectResult {
    override fun dispose() {
        // Only the on-disk variant owns a file; other results need no cleanup.
        if (decryptedResult is DecryptedResult.OnDisk) {
            decryptedResult.tempFile.delete()
        }
    }
}

/** The disposable the view dialog's DisposableEffect returns for its decrypted result. */
internal fun decryptedResultDisposable(decryptedResult: DecryptedResult): DisposableEffectResult =
    DecryptedResultDisposable(decryptedResult)
