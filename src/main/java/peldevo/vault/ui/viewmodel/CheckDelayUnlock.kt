package peldevo.vault.ui.viewmodel

import peldevo.vault.data.Lockbox

/**
 * Verifies whether a delay-locked lockbox has been waiting long enough to open.
 * If the required duration has passed, it proceeds to the automatic decryption
 * path (if no extra password was set) or shows the delay password dialog.
 * If not yet reached, emits a toast with a generic "not yet" message.
 */
internal suspend fun MainViewModel.checkDelayUnlock(lockbox: Lockbox) {
    // With no start time, return without any toast.
    val unlockingStartTime = lockbox.unlockingStartTime ?: return
    val currentTime = System.currentTimeMillis()
    // lockValue is read as milliseconds; an unparsable value becomes 0, so the lockbox opens at
    // once.
    val requiredTime = lockbox.lockValue.toLongOrNull() ?: 0L

    if (currentTime - unlockingStartTime >= requiredTime) {
        if (!lockbox.isPasswordRequiredForDelay) {
            attemptDelayUnlock(lockbox, FALLBACK_SECRET_KEY)
        } else {
            _event.emit(UiEvent.ShowDelayPasswordDialog(lockbox))
        }
    } else {
        _event.emit(UiEvent.ShowToast("Not yet, time still remaining."))
    }
}
