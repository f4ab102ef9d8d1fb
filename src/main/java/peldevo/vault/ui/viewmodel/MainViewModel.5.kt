package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vault.ExportWorker
import app.vault.ImportWorker
import app.vault.Screen
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import java.util.concurrent.TimeUnit

@SuppressLint("SuspiciousIndentation")
class MainViewModel : ViewModel() {

    private val repository: LockboxRepository
    private val prefs: SharedPreferences

    private val workManager: WorkManager

    val searchQuery: StateFlow<String>
    val lockboxes: LiveData<List<Lockbox>>

    private val _event: MutableSharedFlow<UiEvent>
    val event: SharedFlow<UiEvent>

    val isAppUnlocked: StateFlow<Boolean>

    val isSavingLockbox: StateFlow<Boolean>

    val isLoggedIn: StateFlow<Boolean>
    val isLoading: StateFlow<Boolean>

    private val _selectedForPasswordUnlock: MutableLiveData<Lockbox?>
    val selectedForPasswordUnlock: LiveData<Lockbox?>

    private val _isPremiumUser: MutableStateFlow<Boolean>
    val isPremiumUser: StateFlow<Boolean>

    val accessLogFilter: StateFlow<AccessAttemptType?>
    val accessLogs: Flow<List<AccessLog>>

    val isMassiveVaultEnabled: StateFlow<Boolean>
    val themePreference: StateFlow<String>
    val isStealthModeEnabled: StateFlow<Boolean>
    val isAppLockEnabled: StateFlow<Boolean>
    private val _isSelfDestructEnabled: MutableStateFlow<Boolean>
    val isSelfDestructEnabled: StateFlow<Boolean>
    val selfDestructAttempts: StateFlow<Int>
    val isDeviceUnlockEnabled: StateFlow<Boolean>
    val isIntrusionDetectionEnabled: StateFlow<Boolean>
    val isRelockOnScreenOffEnabled: StateFlow<Boolean>
    val isEmergencyAlarmEnabled: StateFlow<Boolean>
    val emergencyAlarmAttempts: StateFlow<Int>
    val isDecoyVaultEnabled: StateFlow<Boolean>
    val alarmSoundSource: StateFlow<String>
    val alarmVolume: StateFlow<Int>
    val colorPalettePreference: StateFlow<String>
    val isScreenshotPreventionEnabled: StateFlow<Boolean>
    val isDeviceAdminActive: StateFlow<Boolean>
    val isAppLockDelayEnabled: StateFlow<Boolean>
    val appLockDelayDuration: StateFlow<Long>
    private val _appLockDelayStartTime: MutableStateFlow<Long?>
    val appLockDelayStartTime: StateFlow<Long?>
    val isDeviceLockOnFailEnabled: StateFlow<Boolean>
    val deviceLockOnFailAttempts: StateFlow<Int>
    val isIntruderSelfieEnabled: StateFlow<Boolean>

    /**
     * Keyed by lockbox id and held only in memory.
     */
    private val _decryptedContentCache = mutableMapOf<Int, ByteArray?>()

    private val keyCachePrefs: SharedPreferences

    fun downloadFile(context: Context, content: Screen.Content): Job {
        return viewModelScope.launch {
        }
    }

    fun clearSelectedForPasswordUnlock() {
        _selectedForPasswordUnlock.value = null
    }

    fun deleteLockbox(lockbox: Lockbox): Job {
        return viewModelScope.launch {
            // Files are removed on the IO dispatcher before the repository row, and the cache and
            // key entries are evicted only after both.
            withContext(Dispatchers.IO) { deleteLockboxFiles(lockbox) }
            repository.deleteLockbox(lockbox)
            _decryptedContentCache.remove(lockbox.id)
            // Uses the same id-string key that handleLockboxClick checks, so a deleted lockbox
            // leaves nothing to short-circuit an unlock.
            keyCachePrefs.edit().remove(lockbox.id.toString()).apply()
            _event.emit(UiEvent.ShowToast("Lockbox '${lockbox.name}' deleted."))
        }
    }

    fun handleAddClick(): Job {
        return viewModelScope.launch {
            // Elvis binds tighter than >=, so this reads (size ?: 0) >= 5; a list not yet loaded
            // counts as zero and never sends a free user to the upgrade screen.
            if (lockboxes.value?.size ?: 0 >= 5 && !_isPremiumUser.value) {
                _event.emit(UiEvent.GoToScreen("Upgrade"))
            } else {
                _event.emit(UiEvent.GoToAddLockboxScreen)
            }
        }
    }

    fun handleLockboxClick(lockbox: Lockbox): Job {
        return viewModelScope.launch {
            // Lookup order matters: decrypted bytes in memory win, then a cached key entry, and
            // only then does the protection type run. A null value in the map counts as a miss.
            val cachedContent = _decryptedContentCache[lockbox.id]
            if (cachedContent != null) {
                _event.emit(UiEvent.UnlockSuccess(lockbox, cachedContent))
                return@launch
            }
            if (keyCachePrefs.contains(lockbox.id.toString())) {
                // The key is cached but the bytes are not, so success is sent with null content.
                _event.emit(UiEvent.UnlockSuccess(lockbox, null))
                return@launch
            }
            when (lockbox.protectionType) {
                ProtectionType.NONE -> unlockNoneTypeLockbox(lockbox)
                ProtectionType.PASSWORD -> selectForPasswordUnlock(lockbox)
                ProtectionType.DELAY -> {
                    // A null start time means the delay was never started; otherwise the elapsed
                    // delay is checked.
                    if (lockbox.unlockingStartTime == null) startUnlockDelay(lockbox) else checkDelayUnlock(lockbox)
                }
            }
        }
    }

    fun exportBackup(uri: Uri, password: String?) {
        val inputData = Data.Builder()
            .putString("key_uri", uri.toString())
            .putBoolean("key_is_premium", _isPremiumUser.value)
            .putLong("key_backup_limit", 5368709120L)
            .apply { if (password != null) putString("key_password", password) }
            .build()
        val request = OneTimeWorkRequestBuilder<ExportWorker>().setInputData(inputData).build()
        workManager.enqueue(request)
        // The collector lives in viewModelScope, so each call adds one that runs until the
        // ViewModel is cleared.
        viewModelScope.launch {
            workManager.getWorkInfoByIdFlow(request.id).collect { workInfo: WorkInfo? -> updateExportWorkInfo(workInfo) }
        }
    }

    fun importBackup(uri: Uri, password: String?) {
        val inputData = Data.Builder()
            .putString("key_uri", uri.toString())
            .putBoolean("key_is_premium", _isPremiumUser.value)
            .putLong("key_backup_limit", 5368709120L)
            .apply { if (password != null) putString("key_password", password) }
            .build()
        val request = OneTimeWorkRequestBuilder<ImportWorker>().setInputData(inputData).build()
        workManager.enqueue(request)
        viewModelScope.launch {
            workManager.getWorkInfoByIdFlow(request.id).collect { workInfo: WorkInfo? -> updateImportWorkInfo(workInfo) }
        }
    }

    fun enableSelfDestruct(enabled: Boolean) {
        // apply() writes asynchronously; the flow is updated straight away so observers don't wait
        // on disk.
        prefs.edit().putBoolean("self_destruct_enabled", enabled).apply()
        _isSelfDestructEnabled.value = enabled
    }

    val exportWorkInfo: StateFlow<WorkInfo?>
    val importWorkInfo: StateFlow<WorkInfo?>

    fun getDecryptedContent(lockbox: Lockbox): ByteArray? {
        return _decryptedContentCache[lockbox.id]
    }

    fun finishAppLockDelay() {
        // The success is logged before unlocking, then the persisted start time is cleared so the
        // delay is not resumed.
        logAccessAttempt(AccessAttemptType.FORGOT_PASSWORD_DELAY, true, "App Lock", null)
        unlockApp()
        prefs.edit().remove("app_lock_delay_start_time").apply()
        _appLockDelayStartTime.value = null
    }

    /**
     * Shows only the largest non-zero unit, truncated. For example, 90,000,000 ms (25 hours) gives
     * "1 day", and 5,400,000 ms gives "1 hour".
     */
    fun formatMillisToDelayString(millis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        if (days > 0) return "$days day" + if (days > 1) "s" else ""

        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        if (hours > 0) return "$hours hour" + if (hours > 1) "s" else ""

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        if (minutes > 0) return "$minutes minute" + if (minutes > 1) "s" else ""

        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        return "$seconds second" + if (seconds > 1) "s" else ""
    }
}
