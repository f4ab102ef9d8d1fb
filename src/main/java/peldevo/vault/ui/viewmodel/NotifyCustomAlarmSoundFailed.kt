/*
 * Emits a toast event that appends the exception's message to a failure notice.
 */
package peldevo.vault.ui.viewmodel

suspend fun MainViewModel.notifyCustomAlarmSoundFailed(e: Exception) {
    _event.emit(UiEvent.ShowToast("Failed to set custom sound: ${e.message}"))
}
