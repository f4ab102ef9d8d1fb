package peldevo.vault.ui.viewmodel

import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.Lockbox
import peldevo.vault.security.CryptoUtils

/**
 * Validates [passwordInput] against the lockbox's stored hash.
 * On success: resets failed-attempt counters, records a PASSWORD success log
 * entry, decrypts via handleDecryption() and clears the password-unlock
 * selection.
 * On failure: records a PASSWORD failure log entry (without the entered
 * input) and emits a toast.
 */
internal suspend fun MainViewModel.attemptPasswordUnlock(lockbox: Lockbox, passwordInput: String) {
    val hashedInputForValidation = CryptoUtils.hashPasswordToHex(passwordInput)
    // Only hex hashes are compared, so lockValue must hold hashPasswordToHex output.
    if (hashedInputForValidation == lockbox.lockValue) {
        // Counters reset before decryption runs, so they stay cleared even if decryption fails.
        resetFailedAttempts()

        logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)

        // Decryption takes the raw input, not its hash.
        handleDecryption(lockbox, passwordInput)

        clearSelectedForPasswordUnlock()
    } else {
        logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, null)

        _event.emit(UiEvent.ShowToast("Incorrect password for lockbox."))
    }
}
