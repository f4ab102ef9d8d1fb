/*
 * Defines the closed set of events the view model emits to the UI. Data classes carry a payload
 * such as a lockbox, decrypted bytes or a file URI, while singleton objects signal an action that
 * needs no data.
 */
package peldevo.vault.ui.viewmodel

import android.net.Uri

import peldevo.vault.data.Lockbox

sealed class UiEvent {
    data class ShowToast(val message: String) : UiEvent()
    data class OpenUrl(val url: String) : UiEvent()
    data class UnlockSuccess(val lockbox: Lockbox, val decryptedContent: ByteArray?) : UiEvent()
    data class ViewLargeFile(val uri: Uri, val mimeType: String) : UiEvent()
    data class FileDownloaded(val uri: Uri) : UiEvent()
    data class TriggerIntruderSelfie(val logTimestamp: Long) : UiEvent()
    object TriggerSelfDestruct : UiEvent()

    data class ShowDelayPasswordDialog(val lockbox: Lockbox) : UiEvent()
    object TriggerDeviceLock : UiEvent()

    object GoToAddLockboxScreen : UiEvent()
    object GoToDecoyVault : UiEvent()
    object PlayAlarm : UiEvent()
    object StopAlarm : UiEvent()

    /**
     * The screen is typed Any, so any value can be passed as the destination.
     */
    data class GoToScreen(val screen: Any) : UiEvent()
}
