package peldevo.vault.ui.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: LockboxRepository
    private val prefs: SharedPreferences
    private val _event: MutableSharedFlow<UiEvent>
    private val _isPremiumUser: MutableStateFlow<Boolean>
    private val _decryptedContentCache: MutableMap<Int, ByteArray?>
    private val keyCachePrefs: SharedPreferences

    private fun grantPremium(showToast: Boolean) {
        _isPremiumUser.value = true
        prefs.edit { putBoolean("key_is_premium", true) }
        if (showToast) viewModelScope.launch { _event.emit(UiEvent.ShowToast("Congratulations! You are now a Premium user.")) }
    }

    private fun revokePremium() {
        if (!_isPremiumUser.value) return

        // 1. Update the state so the UI disables the toggles
        _isPremiumUser.value = false
        prefs.edit { putBoolean("key_is_premium", false) }

        // 2. Disable all premium features
        setEmergencyAlarmEnabled(false, true)
        setMassiveVaultEnabled(false, true)
        enableSelfDestruct(false)
        setStealthModeEnabled(false, getApplication())
        setDecoyVaultPassword(false, null, true)
        setIntrusionDetectionEnabled(false, true)
        setIntruderSelfieEnabled(false)
        setDeviceLockOnFailEnabled(false)

        // 3. Notify the user
        viewModelScope.launch {
            _event.emit(UiEvent.ShowToast("Premium access revoked or expired."))
        }
    }

    fun handleDecryption(lockbox: Lockbox, passwordKey: String): Job = viewModelScope.launch {
        val encryptedFile = File(getApplication<Application>().filesDir, lockbox.encryptedContentFileName)

        if (!lockbox.isPasswordRequiredForDelay && lockbox.protectionType != ProtectionType.PASSWORD) {
            // If the lockbox does NOT require a password, we store a special marker.
            keyCachePrefs.edit { putString(lockbox.id.toString(), "IS_UNLOCKED_NO_PASSWORD") }
        } else {
            // If the lockbox DOES use a password, we cache the given password.
            keyCachePrefs.edit { putString(lockbox.id.toString(), passwordKey) }
        }

        if (encryptedFile.length() >= LARGE_FILE_THRESHOLD) {
            _decryptedContentCache[lockbox.id] = null
            _event.emit(UiEvent.UnlockSuccess(lockbox, null))
        } else {
            val decryptedData = decryptContentToMemory(lockbox, passwordKey, encryptedFile)
            if (decryptedData != null) {
                _decryptedContentCache[lockbox.id] = decryptedData
                _event.emit(UiEvent.UnlockSuccess(lockbox, decryptedData))
            }
        }
    }

    private fun repopulateDecryptedCacheOnStart() {
        viewModelScope.launch(Dispatchers.IO) {
            val allLockboxes = repository.getAllLockboxes().first()
            val context = getApplication<Application>()

            for (lockbox in allLockboxes) {
                val cachedValue = keyCachePrefs.getString(lockbox.id.toString(), null)
                if (cachedValue != null) {
                    val encryptedFile = File(context.filesDir, lockbox.encryptedContentFileName)
                    if (!encryptedFile.exists() || encryptedFile.length() >= LARGE_FILE_THRESHOLD) continue

                    val isUnlockedWithoutPassword = (cachedValue == "IS_UNLOCKED_NO_PASSWORD")
                    val decryptionKey = if (isUnlockedWithoutPassword) {
                        // This is the fallback key for lockboxes without a user password.
                        "FALLBACK_SECRET_KEY_PLACEHOLDER"
                    } else {
                        // For all other lockboxes, use the password we stored.
                        cachedValue
                    }

                    val decryptedData = decryptContentToMemory(lockbox, decryptionKey, encryptedFile)
                    if (decryptedData != null) {
                        _decryptedContentCache[lockbox.id] = decryptedData
                    }
                }
            }
        }
    }

    private fun saveSession(email: String, isPremium: Boolean) {
        prefs.edit {
            putString("durvex_email", email)
            putBoolean("key_is_premium", isPremium)
            if (isPremium) {
                putLong("last_check_timestamp", System.currentTimeMillis())
            } else {
                remove("last_check_timestamp")
            }
        }
    }

}
