package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SuspiciousIndentation")
class MainViewModel(private val repository: LockboxRepository, application: Application) : AndroidViewModel(application) {

    sealed interface UiEvent {
        data class ShowToast(val message: String) : UiEvent
        data object LoginFailedAttempt : UiEvent
        data object AppLocked : UiEvent
        data object VaultClosed : UiEvent
    }

    private enum class StartupAction {
        PERFORMED,
        PASSED,
    }

    enum class AccessLogFilter {
        ALL, SUCCESSFUL, FAILED
    }

    private val prefs: SharedPreferences = application.getSharedPreferences(MASSIVE_VAULT_PREFS_FILE, Context.MODE_PRIVATE)
    fun hasPassword(): Boolean = getCurrentPasswordFlow().value != null

    /**
     * The prefix is fixed once, when the view model is built, from the repository's session mode.
     * isDecoyVaultSession is a getter over the constructor parameter, so it can be read here even
     * though it is declared below.
     */
    private val prefsPrefix = if (isDecoyVaultSession) {
        (application as PeldevoApplication).logDebug("MainViewModel initialized in DECOY SESSION mode.")
        "decoy_"
    } else {
        (application as PeldevoApplication).logDebug("MainViewModel initialized in MASSIVE VAULT SESSION mode.")
        ""
    }

    val isDecoyVaultSession: Boolean
        get() = repository.isDecoySession

    private val _isAppUnlocked = MutableStateFlow(false)

    /**
     * There is no replay and no buffer. An event emitted while nothing collects is dropped, and
     * emit suspends while collectors take it.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    fun emitEvent(event: UiEvent) {
        // Launched on IO so callers never suspend while a slow collector takes the event.
        viewModelScope.launch(Dispatchers.IO) {
            _event.emit(event)
        }
    }

    internal fun emitError(sourceMethodName: String, e: Exception) {
        val logKey = "MAIN_VIEWMODEL_ERROR_$sourceMethodName"
        // Each caller gets its own debug key, and it reads as false when the application is not a
        // PeldevoApplication.
        val isEnabled = (getApplication<Application>() as? PeldevoApplication)?.getDebugLoggingStates()?.getOrDefault(logKey, false) ?: false
        val errorMessage = "ERROR in MainViewModel.$sourceMethodName: ${e.localizedMessage}"
        (getApplication<Application>() as? PeldevoApplication)?.logDebug("$logKey: $errorMessage")

        viewModelScope.launch {
            val finalMessage = if (isEnabled) "DEBUG: $errorMessage" else "Debug messages are suppressed."
            _event.emit(UiEvent.ShowToast(errorMessage))
        }
    }

    private val _isPremiumUser = MutableStateFlow(false)
    val isPremiumUser = _isPremiumUser.asStateFlow()

    private var isLocationPermissionGrantedAtStartup: Boolean = false

    private val _accessLogFilter = MutableStateFlow(AccessLogFilter.ALL)

    private val _isMassiveVaultEnabled = MutableStateFlow(false)
    val isMassiveVaultEnabled = _isMassiveVaultEnabled.asStateFlow()

    private val _themePreference = MutableStateFlow("system")
    val themePreference = _themePreference.asStateFlow()

    private val _isStealthModeEnabled = MutableStateFlow(false)
    val isStealthModeEnabled = _isStealthModeEnabled.asStateFlow()
    private val _isAppLockEnabled = MutableStateFlow(false)
    /**
     * WhileSubscribed(5000) keeps the repository flow alive for 5 s after the last collector
     * leaves, so a short gap such as a configuration change does not restart it. It reads false
     * until the repository emits.
     */
    internal val isAppLockEnabled: StateFlow<Boolean> = repository.isAppLockEnabled
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )
    private val _isSelfDestructEnabled = MutableStateFlow(false)
    val isSelfDestructEnabled = _isSelfDestructEnabled.asStateFlow()

    private val _isDeviceUnlockEnabled = MutableStateFlow(false)
    val isDeviceUnlockEnabled = _isDeviceUnlockEnabled.asStateFlow()
    private val _isRelockOnScreenOffEnabled = MutableStateFlow(false)
    private val _alarmSoundSource = MutableStateFlow("default") // "default" or "custom"
    val alarmSoundSource = _alarmSoundSource.asStateFlow()

    private val _alarmVolume = MutableStateFlow(1.0f) // Range 0.0 to 1.0
    val alarmVolume = _alarmVolume.asStateFlow()

    private val _colorPalettePreference = MutableStateFlow(ColorPalette.Default)
    val colorPalettePreference = _colorPalettePreference.asStateFlow()

    private val _isDeviceAdminActive = MutableStateFlow(false)
    private val _isAppLockDelayEnabled = MutableStateFlow(false)
    private val _appLockDelayDuration = MutableStateFlow(TimeUtils.DELAY_1_MINUTE)
    private val _isDeviceLockOnFailEnabled = MutableStateFlow(false)
    private val _deviceLockOnFailAttempts = MutableStateFlow(DEFAULT_FAILED_ATTEMPTS_FOR_LOCKOUT)

    private val _isMassiveVaultExistsFlow = OtherHandler.createIsSaltSetFlow(massiveVaultPassword, viewModelScope)

    private lateinit var modeAwareSaltFlow: StateFlow<ByteArray?>

    /**
     * Data goes first (files on IO, then the database, then preferences), and in-memory state is
     * reset after. Deleting the preference files does not push new values into the state flows, so
     * each flow is set back to its default by hand.
     */
    fun selfDestruct() = viewModelScope.launch {
        // 1. Clear local storage
        withContext(Dispatchers.IO) {
            clearLocalStorage(getApplication())
        }
        // 2. Wipe the database file
        repository.nuke()

        // 3. Clear SharedPreferences
        prefs.edit().clear().apply()

        // 4. Delete the vault preference files
        getApplication<Application>().deleteSharedPreferences("Peldevo_massive_vault_prefs")
        getApplication<Application>().deleteSharedPreferences("Peldevo_decoy_vault_prefs")

        // 5. Reset the app state flows to their defaults immediately
        _isAppLockEnabled.value = false
        _isSelfDestructEnabled.value = false
        _isPremiumUser.value = false
        _isStealthModeEnabled.value = false
        _isDeviceUnlockEnabled.value = false
        _isMassiveVaultEnabled.value = false
        _isRelockOnScreenOffEnabled.value = false
        _themePreference.value = "system"
        _colorPalettePreference.value = ColorPalette.Default
        _isDeviceAdminActive.value = false
        resetFailedAttempts()

        // 6. Update the unlock state and emit a final message
        unlockApp(false)
        _event.emit(UiEvent.ShowToast("SELF-DESTRUCT ACTIVATED. ALL DATA HAS BEEN ERASED."))
    }

    fun setAccessLogFilter(filter: AccessLogFilter) {
        _accessLogFilter.value = filter
    }

    fun setAlarmVolume(volume: Float) {
        // The value is clamped before it is stored or published. For example, 1.4 becomes 1.0 and
        // -0.2 becomes 0.0.
        val clampedVolume = volume.coerceIn(0f, 1f)
        prefs.edit().putFloat("emergency_alarm_volume", clampedVolume).apply()
        _alarmVolume.value = clampedVolume
    }

    fun setAppLock(isEnabled: Boolean, passwordToEncrypt: String?) {
        viewModelScope.launch {
            applyAppLock(isEnabled, passwordToEncrypt, this@MainViewModel)
        }
        // The lock change runs in a coroutine, but this check runs at once on the current flag
        // values. The app is unlocked only when neither app lock nor device unlock stays enabled.
        // setDeviceUnlockEnabled applies the same rule from the other side.
        if (!isEnabled && !_isDeviceUnlockEnabled.value) {
            unlockApp()
        }
    }

    fun setAppLockDelay(isEnabled: Boolean, durationString: String) {
        val delayMillis = TimeUtils.parseDelayToMillis(durationString)
        // An unparseable string is rejected only when enabling. Disabling still stores the flag
        // and keeps the previous duration.
        if (isEnabled && delayMillis == null) {
            viewModelScope.launch { _event.emit(UiEvent.ShowToast("Invalid delay format.")) }
            return
        }

        val editor = prefs.edit()
        editor.putBoolean("app_lock_delay_enabled", isEnabled)
        // The duration is written only when it parsed, so an earlier valid value survives.
        if (delayMillis != null) {
            editor.putLong("app_lock_delay_duration", delayMillis)
        }
        editor.apply()

        _isAppLockDelayEnabled.value = isEnabled
        if (delayMillis != null) {
            _appLockDelayDuration.value = delayMillis
        }
    }

    fun setColorPalettePreference(palette: ColorPalette) {
        viewModelScope.launch {
            prefs.edit().putString("color_palette_preference", palette.name).apply()
            _colorPalettePreference.value = palette
        }
    }

    fun setCustomAlarmSound(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        val context = getApplication<Application>().applicationContext
        val destinationFile = File(context.filesDir, "custom_alarm_sound")
        try {
            // The copy overwrites any earlier file in app-private storage. If opening or copying
            // throws, the source preference is left unchanged and the error is reported on the
            // main thread.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                destinationFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            prefs.edit().putString("alarm_sound_source", "custom").apply()
            _alarmSoundSource.value = "custom"

            withContext(Dispatchers.Main) {
                onCustomAlarmSet()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                reportAlarmSoundError(e)
            }
        }
    }

    fun setDecoyVaultPassword(isEnabled: Boolean, password: String?, includeIntruderPics: Boolean) {
        viewModelScope.launch {
            applyDecoyVaultPassword(isEnabled, this@MainViewModel, password, includeIntruderPics)
        }
    }

    fun setDefaultAlarmSound() {
        val context = getApplication<Application>().applicationContext
        // A missing file makes delete return false. That result is ignored, so this also works
        // when no custom sound was ever set.
        File(context.filesDir, "custom_alarm_sound").delete()
        prefs.edit().putString("alarm_sound_source", "default").apply()
        _alarmSoundSource.value = "default"
        viewModelScope.launch {
            _event.emit(UiEvent.ShowToast("Alarm sound set to default siren."))
        }
    }

    fun setDeviceAdminInactive() {
        // Lock-on-fail is switched off together with the admin state, both in preferences and in
        // memory.
        _isDeviceAdminActive.value = false
        prefs.edit().putBoolean("device_lock_on_fail_enabled", false).apply()
        _isDeviceLockOnFailEnabled.value = false
        updateDeviceAdminReceiverState(false)
    }

    fun setDeviceLockOnFailAttempts(attempts: Int) {
        prefs.edit().putInt("device_lock_on_fail_attempts", attempts).apply()
        _deviceLockOnFailAttempts.value = attempts
    }

    fun setDeviceLockOnFailEnabled(isEnabled: Boolean) {
        // For non-premium users only a toast is sent; nothing is stored.
        if (!_isPremiumUser.value) viewModelScope.launch { _event.emit(UiEvent.ShowToast("This is a premium feature.")) }
        else {
            prefs.edit().putBoolean("device_lock_on_fail_enabled", isEnabled).apply()
            _isDeviceLockOnFailEnabled.value = isEnabled
        }
    }

    fun setDeviceUnlockEnabled(isEnabled: Boolean) {
        prefs.edit().putBoolean("device_unlock_enabled", isEnabled).apply()
        _isDeviceUnlockEnabled.value = isEnabled

        // This mirrors setAppLock. Turning device unlock off releases the lock only if app lock is
        // also off.
        if (!isEnabled && !_isAppLockEnabled.value) {
            unlockApp()
        }
    }

}
