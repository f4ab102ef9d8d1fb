package peldevo.vault.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import peldevo.vault.security.CryptoUtils

/**
 * Checks a premium access code offline. A valid code grants premium; any other code is refused
 * with a toast. Returns whether the code was accepted.
 */
fun MainViewModel.redeemCode(code: String): Boolean {
    val isValid = CryptoUtils.verifyAccessCode(code)
    if (isValid) {
        grantPremium(true)
    } else {
        viewModelScope.launch { _event.emit(UiEvent.ShowToast("Invalid code.")) }
    }
    return isValid
}

/**
 * "I've subscribed, refresh my status": re-checks the signed-in account at once instead of
 * waiting for the daily check. Without a signed-in account there is nothing to check.
 */
fun MainViewModel.refreshPremiumStatus() = viewModelScope.launch {
    if (prefs.getString("durvex_email", null) == null) {
        _event.emit(UiEvent.ShowToast("Log in first to refresh your status."))
        return@launch
    }
    prefs.edit().remove("last_check_timestamp").apply()
    validateSession()
}
