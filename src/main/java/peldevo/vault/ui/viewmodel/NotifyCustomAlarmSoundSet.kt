/*
 * Emits a toast event confirming that the custom alarm sound was set.
 */
package peldevo.vault.ui.viewmodel

suspend fun MainViewModel.notifyCustomAlarmSoundSet() {
    _event.emit(UiEvent.ShowToast("Custom alarm sound set."))
}
