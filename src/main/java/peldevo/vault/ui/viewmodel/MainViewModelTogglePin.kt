/*
 * Flips a lockbox's pinned flag on a copy, saves that copy through the repository, then emits a
 * confirming toast.
 */
package peldevo.vault.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import peldevo.vault.data.Lockbox

fun MainViewModel.togglePinAction(lockbox: Lockbox) {
    viewModelScope.launch {
        val updatedLockbox = lockbox.copy(isPinned = !lockbox.isPinned)
        repository.updateLockbox(updatedLockbox)
        // The message reads the updated copy's flag, so an unpinned lockbox produces "pinned."
        _event.emit(UiEvent.ShowToast("'${lockbox.name}' ${if (updatedLockbox.isPinned) "pinned." else "unpinned."}"))
    }
}
