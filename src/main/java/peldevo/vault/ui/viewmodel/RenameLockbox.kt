/*
 * Validates a new lockbox name, then saves a renamed copy through the repository and reports each
 * outcome as a toast event.
 */
package peldevo.vault.ui.viewmodel

import peldevo.vault.data.Lockbox

suspend fun MainViewModel.renameLockbox(newName: String, lockbox: Lockbox) {
    if (newName.isBlank()) {
        _event.emit(UiEvent.ShowToast("Name cannot be empty."))
        return
    }
    // Keeping the current name skips the lookup, so renaming a lockbox to its own name succeeds.
    if (newName != lockbox.name &&
        repository.getByName(newName) != null) {
        _event.emit(UiEvent.ShowToast("A lockbox with this name already exists."))
        return
    }
    repository.updateLockbox(lockbox.copy(name = newName))
    _event.emit(UiEvent.ShowToast("Renamed to '$newName'"))
}
