package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import peldevo.vault.security.DurvexApi

@SuppressLint("SuspiciousIndentation")
class MainViewModel : ViewModel() {

    private val _event = MutableSharedFlow<UiEvent>()

    fun lockApp() {
        _isAppUnlocked.value = false
    }

    internal fun logAccessAttempt(attemptType: AccessAttemptType, wasSuccess: Boolean, targetName: String, enteredPassword: String) {
        if (!_isIntrusionDetectionEnabled.value) return

        val timestamp = System.currentTimeMillis()
        viewModelScope.launch {
            val log = AccessLog(
                timestamp = timestamp,
                attemptType = attemptType,
                wasSuccess = wasSuccess,
                enteredPassword = enteredPassword,
                lockboxName = targetName
            )
            repository.insertAccessLog(log)
        }

        if (!wasSuccess && attemptType == AccessAttemptType.PASSWORD && _isIntruderSelfieEnabled.value) {
            viewModelScope.launch {
                _event.emit(UiEvent.TriggerIntruderSelfie(timestamp))
            }
        }
    }

    fun login(email: String, password: String) = viewModelScope.launch {
        _isLoading.value = true
        val response = DurvexApi.loginAndCheckStatus(email, password)
        if (response.success) {
            saveSession(email, true)
            grantPremium(true)
            _isLoggedIn.value = true
        } else {
            _event.emit(UiEvent.ShowToast(response.message ?: "Login failed"))
        }
        _isLoading.value = false
    }

    fun logout() {
        prefs.edit().remove("durvex_email").remove("key_is_premium").remove("last_check_timestamp").apply()
        _isLoggedIn.value = false
        revokePremium()
        viewModelScope.launch{
            _event.emit(UiEvent.ShowToast("Logged out"))
        }
    }

    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
    }

    @Suppress("SpellCheckingInspection")
    fun openWebsiteForSubscription() = viewModelScope.launch {
        _event.emit(UiEvent.OpenUrl("https://vault-service.example/"))
    }

    fun prepareToActivateDeviceAdmin() {
        updateDeviceAdminReceiverState(true)
    }

    fun recordFailedPasswordAttempt() = viewModelScope.launch {
        Log.d("ContentValues", "recordFailedPasswordAttempt: FAILED ATTEMPT RECORDED.")
        val currentFailedAttempts = prefs.getInt("failed_attempts_count", 0) + 1
        prefs.edit().putInt("failed_attempts_count", currentFailedAttempts).apply()

        val devLockLimit = _deviceLockOnFailAttempts.value
        if (_isDeviceLockOnFailEnabled.value && currentFailedAttempts >= devLockLimit) {
            Log.d("ContentValues", "Device Lock triggered after $currentFailedAttempts attempts (limit: $devLockLimit)")
            _event.emit(UiEvent.TriggerDeviceLock)
        }

        // Once the alarm has fired, every further failed attempt triggers it again.
        val alarmHasBeenTriggered = prefs.getBoolean("alarm_has_been_triggered", false)
        val alarmLimit = if (alarmHasBeenTriggered) {
            1
        } else {
            _emergencyAlarmAttempts.value
        }

        if (_isEmergencyAlarmEnabled.value && currentFailedAttempts >= alarmLimit) {
            Log.d("ContentValues", "Emergency Alarm triggered after $currentFailedAttempts attempts (limit: $alarmLimit)")
            _event.emit(UiEvent.PlayAlarm)
            prefs.edit().putBoolean("alarm_has_been_triggered", true).apply()
        }

        val maxFailedAttemptsForWipe = _selfDestructAttempts.value
        if (_isSelfDestructEnabled.value && currentFailedAttempts >= maxFailedAttemptsForWipe) {
            Log.d("ContentValues", "Self-Destruct triggered after $currentFailedAttempts attempts (limit: $maxFailedAttemptsForWipe)")
            _event.emit(UiEvent.TriggerSelfDestruct)
        }
    }

    fun relock(lockbox: Lockbox) = viewModelScope.launch {
        _decryptedContentCache.remove(lockbox.id)
        keyCachePrefs.edit().remove(lockbox.id.toString()).apply()
        if (lockbox.protectionType == ProtectionType.DELAY && lockbox.unlockingStartTime != null) {
            repository.updateLockbox(lockbox.copy(unlockingStartTime = null))
        }
        _event.emit(UiEvent.ShowToast("'${lockbox.name}' has been relocked."))
    }

    fun renameLockbox(lockbox: Lockbox, newName: String) = viewModelScope.launch {
            val updatedLockbox = lockbox.copy(name = newName)
            repository.updateLockbox(updatedLockbox)
    }

    fun resetFailedAttempts() {
        prefs.edit()
            .putInt("failed_attempts_count", 0)
            .putBoolean("alarm_has_been_triggered", false)
            .apply()
    }

    fun selectForPasswordUnlock(lockbox: Lockbox) {
        _selectedForPasswordUnlock.value = lockbox
    }

}
