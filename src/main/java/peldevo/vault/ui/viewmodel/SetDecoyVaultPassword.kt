/*
 * Turns the decoy vault on or off after checking premium access, a non-blank password and, by
 * hash, that it differs from the app-lock password. On success it writes the flag and hash to
 * preferences, updates observable state and emits a confirmation toast.
 */
package peldevo.vault.ui.viewmodel

import peldevo.vault.security.CryptoUtils

suspend fun MainViewModel.applyDecoyVaultPassword(
    force: Boolean,
    enabled: Boolean,
    password: String?,
) {
    // Passing force skips the premium check.
    if (!force && !_isPremiumUser.value) {
        _event.emit(UiEvent.ShowToast("This is a premium feature."))
        return
    }
    if (enabled && (password == null || password.isBlank())) {
        _event.emit(UiEvent.ShowToast("Decoy password cannot be empty."))
        return
    }

    // A decoy password must never be the app-lock password.
    val appLockHash = prefs.getString("app_lock_hash", null)
    // The blank check above returns when enabled is true and the password is null, so the non-null
    // assertion holds here. When no app-lock hash is stored, no comparison is made.
    if (enabled && !appLockHash.isNullOrBlank() &&
        CryptoUtils.hashPasswordToHex(password!!) == appLockHash
    ) {
        _event.emit(UiEvent.ShowToast("Decoy password cannot be the same as your app lock password."))
        return
    }

    val editor = prefs.edit()
    editor.putBoolean("decoy_vault_enabled", enabled)
    if (enabled && password != null) {
        editor.putString("decoy_vault_hash", CryptoUtils.hashPasswordToHex(password))
    } else {
        editor.remove("decoy_vault_hash")
    }
    editor.apply()
    _isDecoyVaultEnabled.value = enabled
    _event.emit(UiEvent.ShowToast(if (enabled) "Decoy vault password set." else "Decoy vault disabled."))
}
