package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import peldevo.vault.security.CryptoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SuspiciousIndentation")
class MainViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var _decryptedContentCache: MutableMap<Int, ByteArray>
    lateinit var prefs: SharedPreferences

    private lateinit var repository: LockboxRepository

    private lateinit var keyCachePrefs: SharedPreferences
    private lateinit var _event: MutableSharedFlow<UiEvent>

    private lateinit var _isDecoyVaultEnabled: MutableStateFlow<Boolean>
    private lateinit var _isDeviceAdminActive: MutableStateFlow<Boolean?>

    private lateinit var _appLockDelayStartTime: MutableStateFlow<Long?>
    fun attemptDelayUnlock(lockbox: Lockbox, passwordInput: String) = viewModelScope.launch {
        val unlockedLockbox = lockbox.copy(delayUnlockTime = null)
        repository.updateLockbox(unlockedLockbox)

        val encryptedFile = File(getApplication<Application>().filesDir, lockbox.encryptedContentFileName)
        val decryptedContent = decryptContentToMemory(lockbox, passwordInput, encryptedFile, false)

        if (decryptedContent != null) {
            logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
            keyCachePrefs.edit().putString(lockbox.id.toString(), passwordInput).apply()
            // Large files are not kept in memory
            val contentForUi = if (encryptedFile.length() < LARGE_FILE_THRESHOLD) decryptedContent else null
            if (contentForUi != null) {
                _decryptedContentCache[lockbox.id] = contentForUi
            }
            _event.emit(UiEvent.UnlockSuccess(lockbox, contentForUi))
        } else {
            logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, passwordInput)
            _event.emit(UiEvent.ShowToast("Incorrect password for lockbox."))
        }
    }

    fun attemptPasswordUnlock(lockbox: Lockbox, passwordInput: String) = viewModelScope.launch {
        val encryptedFile = File(getApplication<Application>().filesDir, lockbox.encryptedContentFileName)
        val decryptedContent = decryptContentToMemory(lockbox, passwordInput, encryptedFile, true)

        if (decryptedContent != null) {
            logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
            val contentForUi = if (encryptedFile.length() < LARGE_FILE_THRESHOLD) decryptedContent else null
            if (contentForUi != null) {
                _decryptedContentCache[lockbox.id] = contentForUi
            }
            _event.emit(UiEvent.UnlockSuccess(lockbox, contentForUi))
        } else {
            logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, passwordInput)
            _event.emit(UiEvent.ShowToast("Incorrect password for lockbox."))
        }
    }

    fun cancelAppLockDelay() {
        prefs.edit().remove("app_lock_delay_start_time").apply()
        _appLockDelayStartTime.value = null
    }

    fun cancelUnlockDelay(lockbox: Lockbox) = viewModelScope.launch {
        val lockedLockbox = lockbox.copy(delayUnlockTime = null)
        repository.updateLockbox(lockedLockbox)
    }

    fun changeLock(originalLockbox: Lockbox, newProtectionType: ProtectionType, newDelayValue: String, newPassword: String) = viewModelScope.launch {
        _event.emit(UiEvent.ShowToast("Updating lock..."))
        if (newProtectionType == ProtectionType.PASSWORD && newPassword.isBlank()) {
            _event.emit(UiEvent.ShowToast("New password cannot be empty.")); return@launch
        }
        if (newProtectionType == ProtectionType.DELAY && TimeUtils.parseDelayToMillis(newDelayValue) == null) {
            _event.emit(UiEvent.ShowToast("Invalid new delay format.")); return@launch
        }

        val originalKey = keyCachePrefs.getString(originalLockbox.id.toString(), null)
            ?: run {
                _event.emit(UiEvent.ShowToast("Error: Cannot find original key.")); return@launch
            }
        val oldKey = if (originalKey == "IS_UNLOCKED_NO_PASSWORD") "YOUR_FALLBACK_DELAY_KEY" else originalKey
        val newKey = when (newProtectionType) {
            ProtectionType.PASSWORD -> newPassword
            ProtectionType.DELAY -> if (newPassword.isNotBlank()) newPassword else "YOUR_FALLBACK_DELAY_KEY"
            ProtectionType.NONE -> "YOUR_FALLBACK_DELAY_KEY"
        }
        val newIv = withContext(Dispatchers.IO) { createNewIv(originalLockbox, oldKey, newKey) }
        val newProtectionValue = when (newProtectionType) {
            ProtectionType.PASSWORD -> CryptoUtils.hashPasswordToHex(newKey)
            ProtectionType.DELAY -> TimeUtils.parseDelayToMillis(newDelayValue)!!.toString()
            ProtectionType.NONE -> ""
        }

        val updatedLockbox = originalLockbox.copy(
            protectionType = newProtectionType,
            protectionValue = newProtectionValue,
            keyBytes = newIv,
            isDelayPasswordless = (newProtectionType == ProtectionType.DELAY && newPassword.isNotBlank()),
            delayUnlockTime = null
        )

        repository.updateLockbox(updatedLockbox)
        _decryptedContentCache.remove(originalLockbox.id)
        keyCachePrefs.edit().remove(originalLockbox.id.toString()).apply()

        _event.emit(UiEvent.ShowToast("Lock updated successfully!")); _event.emit(UiEvent.GoToScreen("Main"))
    }

    fun checkAppLockPassword(password: String) = viewModelScope.launch {
        val correctHash = prefs.getString("app_lock_hash", null)
        val decoyHash = prefs.getString("decoy_vault_hash", null)
        val enteredHash = CryptoUtils.hashPasswordToHex(password)

        val isDecoy = _isDecoyVaultEnabled.value && decoyHash != null && enteredHash == decoyHash
        val isNormal = correctHash != null && enteredHash == correctHash

        if (isDecoy) {
            logAccessAttempt(AccessAttemptType.PASSWORD, true, "Decoy Vault", null)
            resetFailedAttempts()
            _event.emit(UiEvent.GoToDecoyVault)
        } else if (isNormal) {
            logAccessAttempt(AccessAttemptType.PASSWORD, true, "App Lock", null)
            resetFailedAttempts()
            unlockApp()
        } else {
            logAccessAttempt(AccessAttemptType.PASSWORD, false, "App Lock", password)
            recordFailedPasswordAttempt()
            _event.emit(UiEvent.ShowToast("Incorrect Password"))
        }
    }
    fun checkDelayUnlock(lockbox: Lockbox) = viewModelScope.launch {
        val unlockTime = lockbox.delayUnlockTime ?: return@launch
        when (TimeUtils.getDelayStatus(unlockTime)) {
            TimeUtils.DelayStatus.UNLOCKED -> {
                val keyToCache =
                    if (lockbox.protectionType == ProtectionType.DELAY && lockbox.isDelayPasswordless)
                        "IS_UNLOCKED_NO_PASSWORD"
                    else
                        "YOUR_FALLBACK_DELAY_KEY"
                keyCachePrefs.edit().putString(lockbox.id.toString(), keyToCache).apply()
                val encryptedFile = File(getApplication<Application>().filesDir, lockbox.encryptedContentFileName)
                val decryptedContent = decryptContentToMemory(lockbox, null, encryptedFile, false)
                val contentForUi = if (encryptedFile.length() < LARGE_FILE_THRESHOLD) decryptedContent else null
                if (contentForUi != null) {
                    _decryptedContentCache[lockbox.id] = contentForUi
                }
                _event.emit(UiEvent.UnlockSuccess(lockbox, contentForUi))
            }
            TimeUtils.DelayStatus.PROCEED_TO_DECOY -> _event.emit(UiEvent.GoToDecoyVault)
            TimeUtils.DelayStatus.LOCKED -> _event.emit(UiEvent.ShowToast("Not yet \uD83D\uDE12"))
        }
    }

    fun checkDeviceAdminStatus() {
        val context = getApplication<Application>().applicationContext
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val adminComponent = ComponentName(context, "app.Ulkrovvault.DAR")
        _isDeviceAdminActive.value = dpm.isAdminActive(adminComponent)
    }

    fun clearAccessLogs() = viewModelScope.launch {
        repository.clearAccessLogs()
        _event.emit(UiEvent.ShowToast("Access logs have been cleared."))
    }

}
