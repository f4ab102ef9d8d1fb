/*
 * Wraps a message in a toast event and sends it to the view model's event stream.
 */
package peldevo.vault.ui.viewmodel

/**
 * Declared suspend because emitting the event can suspend, so callers need a coroutine.
 */
internal suspend fun MainViewModel.emitDecryptToast(msg: String) {
    _event.emit(UiEvent.ShowToast(msg))
}
