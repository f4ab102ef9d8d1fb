/*
 * Turns the app lock on or off by writing the flag and a password hash to preferences, then
 * mirrors the flag into observable state.
 */
package peldevo.vault.ui.viewmodel

import peldevo.vault.security.CryptoUtils

suspend fun MainViewModel.applyAppLock(enabled: Boolean, password: String?) {
    if (enabled && (password == null || password.isBlank())) {
        _event.emit(UiEvent.ShowToast("Password cannot be empty."))
        return
    }
    val editor = prefs.edit()
    editor.putBoolean("app_lock_enabled", enabled)
    if (enabled && password != null) {
        editor.putString("app_lock_hash", CryptoUtils.hashPasswordToHex(password))
    } else {
        editor.remove("app_lock_hash"); editor.remove("decoy_vault_hash")
        editor.putBoolean("decoy_vault_enabled", false)
        _isDecoyVaultEnabled.value = false
    }
    editor.apply(); _isAppLockEnabled.value = enabled
}
