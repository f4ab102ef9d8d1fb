package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.security.DurvexApi

/**
 * ViewModel holding the state of the vault and its security settings.
 *
 * One-time events (like showing a Toast) are sent to the UI via a SharedFlow.
 *
 * @param application The application, used for accessing the application context.
 */
@SuppressLint("SuspiciousIndentation")
class MainViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * The L suffix makes the product a Long (86,400,000), matching the Long timestamps it is
         * compared against.
         */
        private const val DAY_IN_MS = 24 * 60 * 60 * 1000L
    }

    enum class AccessLogFilter {
        ALL,
        SUCCESSFUL,
        FAILED
    }

    private val repository: LockboxRepository
    private val prefs: SharedPreferences
    /**
     * A flow of one-time UI events like showing a Toast.
     */
    private val _event: MutableSharedFlow<UiEvent>
    /**
     * Starts false, so every new ViewModel instance begins locked regardless of earlier sessions.
     */
    private val _isAppUnlocked = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false) // General loading state for the app UI
    private val _isPremiumUser = MutableStateFlow(false)
    private val _isMassiveVaultEnabled: MutableStateFlow<Boolean>
    private val _themePreference: MutableStateFlow<String>
    private val _selfDestructAttempts: MutableStateFlow<Int>
    private val _isIntrusionDetectionEnabled: MutableStateFlow<Boolean>
    private val _isRelockOnScreenOffEnabled: MutableStateFlow<Boolean>
    private val _isEmergencyAlarmEnabled: MutableStateFlow<Boolean>
    private val _emergencyAlarmAttempts: MutableStateFlow<Int>
    private val _isScreenshotPreventionEnabled = MutableStateFlow(false)
    /**
     * 0L means no lock delay has been started in this ViewModel instance.
     */
    private val _appLockDelayStartTime = MutableStateFlow(0L)
    private val _isIntruderSelfieEnabled: MutableStateFlow<Boolean>

    /**
     * Sets the number of failed attempts before the emergency alarm is triggered.
     *
     * @param attempts The number of attempts.
     */
    fun setEmergencyAlarmAttempts(attempts: Int) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The flow is updated after that, so readers of prefs and of the flow agree.
        prefs.edit().putInt("emergency_alarm_attempts", attempts).apply()
        _emergencyAlarmAttempts.value = attempts
    }

    /**
     * Enables or disables the emergency alarm. This is a premium feature
     * unless [isFromPlus] is true.
     */
    fun setEmergencyAlarmEnabled(enabled: Boolean, isFromPlus: Boolean) {
        // isFromPlus skips the premium check entirely. Non-premium callers get a toast, and the
        // preference and state stay unchanged.
        if (!isFromPlus && !_isPremiumUser.value) {
            // emit is a suspend call, so the toast is sent from a coroutine; the function returns
            // before it is delivered.
            viewModelScope.launch {
                _event.emit(UiEvent.ShowToast("This is a premium feature."))
            }
            return
        }
        Log.d("ContentValues", "setEmergencyAlarmEnabled: Setting to $enabled")
        prefs.edit().putBoolean("emergency_alarm_enabled", enabled).apply()
        _isEmergencyAlarmEnabled.value = enabled
    }

    /**
     * Enables or disables the intruder selfie. This is a premium feature.
     */
    fun setIntruderSelfieEnabled(enabled: Boolean) {
        if (!_isPremiumUser.value) {
            viewModelScope.launch {
                _event.emit(UiEvent.ShowToast("This is a premium feature."))
            }
            return
        }
        prefs.edit().putBoolean("intruder_selfie_enabled", enabled).apply()
        _isIntruderSelfieEnabled.value = enabled
    }

    /**
     * Enables or disables intrusion detection. This is a premium feature
     * unless [isFromPlus] is true.
     */
    fun setIntrusionDetectionEnabled(enabled: Boolean, isFromPlus: Boolean) {
        if (!isFromPlus && !_isPremiumUser.value) {
            viewModelScope.launch {
                _event.emit(UiEvent.ShowToast("This is a premium feature."))
            }
            return
        }
        prefs.edit().putBoolean("intrusion_detection_enabled", enabled).apply()
        _isIntrusionDetectionEnabled.value = enabled
        // Only the disable path cascades; enabling detection leaves the selfie setting as it was.
        if (!enabled) {
            // If the main feature is turned off, also turn off the selfie feature.
            setIntruderSelfieEnabled(false)
        }
    }

    /**
     * Enables or disables the massive vault. This is a premium feature
     * unless [isFromPlus] is true.
     */
    fun setMassiveVaultEnabled(enabled: Boolean, isFromPlus: Boolean) {
        if (!isFromPlus && !_isPremiumUser.value) {
            viewModelScope.launch {
                _event.emit(UiEvent.ShowToast("This is a premium feature."))
            }
            return
        }
        prefs.edit().putBoolean("massive_vault_enabled", enabled).apply()
        _isMassiveVaultEnabled.value = enabled
    }

    /**
     * Updates the state of the relock-on-screen-off setting.
     */
    fun setRelockOnScreenOffEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("relock_on_screen_off_key", enabled).apply()
        _isRelockOnScreenOffEnabled.value = enabled
    }

    /**
     * Updates the state of the screenshot prevention setting.
     */
    fun setScreenshotPreventionEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("screenshot_prevention_enabled", enabled).apply()
        _isScreenshotPreventionEnabled.value = enabled
    }

    /**
     * Sets the number of failed app unlock attempts before the self-destruct action is triggered.
     *
     * @param attempts The number of attempts.
     */
    fun setSelfDestructAttempts(attempts: Int) {
        prefs.edit().putInt("self_destruct_attempts", attempts).apply()
        _selfDestructAttempts.value = attempts
    }

    /**
     * Enables or disables stealth mode.
     */
    fun setStealthModeEnabled(enabled: Boolean, context: Context) =
        viewModelScope.launch {
            runStealthMode(context, this@MainViewModel, enabled)
        }

    /**
     * Updates the selected theme preference.
     *
     * @param theme The theme to apply.
     */
    fun setThemePreference(theme: String) {
        // Both the write and the state change happen inside the coroutine, so observers may still
        // see the old theme right after this call returns.
        viewModelScope.launch {
            prefs.edit().putString("theme_preference", theme).apply()
            _themePreference.value = theme
        }
    }

    /**
     * Starts the countdown for the app lock delay.
     * The timestamp is saved to SharedPreferences to persist across app restarts.
     */
    fun startAppLockDelay() {
        // This is wall-clock time, so changing the device clock shifts any elapsed-time check made
        // against this stored value.
        val startTime = System.currentTimeMillis()
        prefs.edit().putLong("app_lock_delay_start_time", startTime).apply()
        _appLockDelayStartTime.value = startTime
    }

    /**
     * Starts the unlock delay of a lockbox by storing the current time on it.
     */
    fun startUnlockDelay(lockbox: Lockbox) =
        viewModelScope.launch {
            val unlockDelayStartTime = System.currentTimeMillis()
            // copy keeps every other lockbox field and replaces only the delay start time.
            repository.updateLockbox(
                lockbox.copy(unlockDelayStartTime = unlockDelayStartTime)
            )
        }

    /**
     * Pins or unpins a lockbox.
     */
    fun togglePin(lockbox: Lockbox) =
        viewModelScope.launch {
            togglePinAction(lockbox, this@MainViewModel)
        }

    /**
     * Marks the app as unlocked.
     *
     * @param isDecoyTriggered If true, an event to stop the emergency alarm is sent as well.
     */
    fun unlockApp(isDecoyTriggered: Boolean) {
        if (isDecoyTriggered) {
            viewModelScope.launch {
                _event.emit(UiEvent.StopAlarm)
            }
        }
        // This is set synchronously, while StopAlarm is emitted from a launched coroutine.
        // Observers can see the app unlocked before the StopAlarm event arrives.
        _isAppUnlocked.value = true
    }

    /**
     * Instantly unlocks a lockbox of type NONE without navigating to a detail screen.
     */
    fun unlockNoneTypeLockbox(lockbox: Lockbox) =
        viewModelScope.launch {
            unlockNoneType(lockbox, this@MainViewModel)
        }

    /**
     * Enables or disables the Device Admin Receiver component.
     */
    internal fun updateDeviceAdminReceiverState(enable: Boolean) {
        val applicationContext = getApplication<Application>().applicationContext

        // Get the component name for the Device Admin Receiver
        val componentName = ComponentName(applicationContext, "app.Ulkrovvault.DAR")

        // Get the PackageManager instance
        val packageManager = applicationContext.packageManager

        // Determine the state: ENABLED or DISABLED
        val stateFlag = if (enable) {
            // An explicit ENABLED or DISABLED state overrides the manifest's enabled value until
            // it is set again.
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }

        // DONT_KILL_APP keeps the app process running while the component state changes.
        packageManager.setComponentEnabledSetting(
            componentName,
            stateFlag,
            PackageManager.DONT_KILL_APP
        )

        android.util.Log.d("DeviceAdmin", "DAR component set to: ${if (enable) "ENABLED" else "DISABLED"}")
    }

    /**
     * Checks if the cached session is older than 24 hours and re-validates with the server if needed.
     */
    suspend fun validateSession() {
        val lastCheck = prefs.getLong("last_check_timestamp", 0)
        val email = prefs.getString("durvex_email", null)

        // If we have no email or the cache is still fresh, do nothing.
        if (email == null || System.currentTimeMillis() - lastCheck < DAY_IN_MS) {
            return
        }

        // It's time to re-validate.
        _isLoading.value = true
        // emit suspends inside validateSession, so the toast is sent before the network call
        // starts.
        _event.emit(UiEvent.ShowToast("Verifying premium status..."))
        val response = DurvexApi.checkPremiumStatus(email)

        // The server result is saved on both success and failure, before premium is granted or
        // revoked.
        saveSession(email, response.success)
        if (response.success) {
            grantPremium(false)
        } else {
            // The session was invalid, so premium access is revoked.
            revokePremium()
        }
        // Hide loading state after the check is complete.
        _isLoading.value = false
    }
}
