package peldevo.vault.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType

fun MainViewModel.unlockNoneType(lockbox: Lockbox) {
    viewModelScope.launch {
        if (lockbox.protectionType != ProtectionType.NONE) return@launch
        // Unprotected lockboxes are decrypted with a fixed fallback key.
        handleDecryption(lockbox, FALLBACK_SECRET_KEY)
    }
}
