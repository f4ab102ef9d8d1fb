/*
 * Event helpers for download results; both emit on the caller's dispatcher without switching to
 * Main.
 */
package peldevo.vault.ui.viewmodel

import android.net.Uri
import java.io.File

suspend fun MainViewModel.emitFileDownloaded(destinationFile: File) {
    _event.emit(UiEvent.FileDownloaded(Uri.fromFile(destinationFile)))
}

suspend fun MainViewModel.emitDownloadFailed(e: Exception) {
    _event.emit(UiEvent.ShowToast("Download failed: ${e.message}"))
}
