/*
 * Acts as the single view model behind the vault screens. Settings are read from a private
 * SharedPreferences file into StateFlows, and each setter writes the preference before it updates
 * the flow. Lockboxes are unlocked by password, saved key, delay or no protection. A successful
 * unlock stores the key in an encrypted preferences file keyed by lockbox id, keeps decrypted
 * bytes of files under 50 MB in an in-memory map, and announces the result on the shared event
 * flow. Failed app-lock passwords raise a persisted counter that drives the device-lock, alarm and
 * self-destruct thresholds. Premium access is granted by login and revoked by logout or a failed
 * daily re-check.
 */
package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.io.File
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import app.vault.DAR
import app.vault.ExportWorker
import app.vault.ImportWorker
import app.vault.Screen
import app.vault.StorageUtils
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import peldevo.vault.PeldevoApplication
import peldevo.vault.data.AccessLog
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.ProtectionType
import peldevo.vault.security.CryptoUtils
import peldevo.vault.security.DurvexApi

/**
 * Lockboxes with no password (NONE, or DELAY without one) are encrypted with this key.
 */
internal const val FALLBACK_SECRET_KEY = "Brenmoor.Vault.Delay.Secret.Key.Fallback.2024"


/**
 * Built by MainViewModelFactory at the end of this file with a repository over the app database's
 * DAOs. Two stores must stay in step: the in-memory decrypted-content map and keyCachePrefs. A
 * lockbox counts as opened when keyCachePrefs has an entry for its id, so every path that locks or
 * changes a lockbox removes both.
 */
@SuppressLint("SuspiciousIndentation")
class MainViewModel(
    internal val repository: LockboxRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Size limits are in bytes, and durations are in milliseconds.
     */
    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms. validateSession uses it to contact the server at
         * most once per day.
         */
        private const val DAY_IN_MS = 24 * 60 * 60 * 1000L

        /**
         * Content at or above this size is not held in memory; it is streamed from its file when
         * downloaded.
         */
        internal const val LARGE_FILE_THRESHOLD = 50L * 1024 * 1024

        /**
         * The largest file or text note a lockbox takes (5 GB), the same limit backups use.
         */
        internal const val FILE_SIZE_LIMIT = 5368709120L
    }

    private enum class StartupAction {
        PERFORMED,
        PASSED,
    }

    /**
     * The plain, unencrypted settings store. It holds toggles, thresholds, the app-lock and decoy
     * password hashes, the failed-attempt counter, the delay start time and the login email.
     * Passwords and lockbox keys are kept in keyCachePrefs instead.
     */
    internal val prefs: SharedPreferences = application.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)

    /**
     * Written only by onSearchQueryChange. It is the first input of the lockboxes combine below.
     */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * A blank or whitespace-only query shows everything. Otherwise matching is case-insensitive on
     * the name or the id digits, so "12" matches ids 12 and 112.
     * Pinned lockboxes come first, then the rest, each group by name.
     */
    val lockboxes: LiveData<List<Lockbox>> = combine(searchQuery, repository.allLockboxes) { query, lockboxes ->
            if (query.isBlank())
                // combine runs again whenever the query or the repository list emits, so typing
                // and database changes both refresh the list. asLiveData collects only while the
                // LiveData is observed, so value stays null until then. The lockbox cap checks in
                // addLockbox and handleAddClick read that value.
                lockboxes
            else
                lockboxes.filter {
                    it.name.contains(query,
                    true) || it.id.toString().contains(query, true)
                }
        }.map { LockboxNameFilter()("", it) }.asLiveData()

    /**
     * The shared flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued. It is internal so that helper classes such as the backup
     * collectors and the download task can emit into it.
     */
    internal val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    /**
     * Set once during init by checkAppLockStatus. After that, only unlockApp sets it to true and
     * only lockApp sets it to false.
     */
    private val _isAppUnlocked = MutableStateFlow(false)
    val isAppUnlocked = _isAppUnlocked.asStateFlow()

    /**
     * Guards addLockbox against a second save starting while one is already running.
     */
    private val _isSavingLockbox = MutableStateFlow(false)
    val isSavingLockbox = _isSavingLockbox.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn = _isLoggedIn.asStateFlow()

    /**
     * Set by the unlock flows, login and validateSession so the UI can show progress.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * A PASSWORD lockbox clicked without cached content lands here for the UI to ask for its
     * password. clearSelectedForPasswordUnlock resets it.
     */
    private val _selectedForPasswordUnlock = MutableLiveData<Lockbox?>(null)
    val selectedForPasswordUnlock: LiveData<Lockbox?> = _selectedForPasswordUnlock

    /**
     * Loaded from key_is_premium in init. grantPremium, revokePremium and selfDestruct change it.
     * The premium-only setters read it before they accept a change.
     */
    internal val _isPremiumUser = MutableStateFlow(false)
    val isPremiumUser = _isPremiumUser.asStateFlow()

    /**
     * Chooses which access-log entries accessLogs passes through, based on each entry's wasSuccess
     * flag.
     */
    enum class AccessLogFilter {
        ALL,
        SUCCESSFUL,
        FAILED
    }

    private val _accessLogFilter = MutableStateFlow(AccessLogFilter.ALL)
    val accessLogFilter = _accessLogFilter.asStateFlow()

    /**
     * A cold Flow rather than a StateFlow. Each collector starts its own repository query, and the
     * filter is applied again whenever the log list or the filter changes.
     */
    val accessLogs = repository.getAllAccessLogs().combine(_accessLogFilter) { logs, filter ->
        when (filter) {
            AccessLogFilter.ALL -> logs
            AccessLogFilter.SUCCESSFUL -> logs.filter { it.wasSuccess }
            AccessLogFilter.FAILED -> logs.filter { !it.wasSuccess }
        }
    }

    private val _isMassiveVaultEnabled = MutableStateFlow(false)
    val isMassiveVaultEnabled = _isMassiveVaultEnabled.asStateFlow()

    private val _themePreference = MutableStateFlow("system")
    val themePreference = _themePreference.asStateFlow()

    internal val _isStealthModeEnabled = MutableStateFlow(false)
    val isStealthModeEnabled = _isStealthModeEnabled.asStateFlow()

    /**
     * Seeded from prefs here and loaded again in init. Either way it holds the stored value before
     * checkAppLockStatus reads it.
     */
    internal val _isAppLockEnabled = MutableStateFlow(prefs.getBoolean("app_lock_enabled", false))
    val isAppLockEnabled = _isAppLockEnabled.asStateFlow()

    private val _isSelfDestructEnabled = MutableStateFlow(prefs.getBoolean("self_destruct_enabled", false))
    val isSelfDestructEnabled = _isSelfDestructEnabled.asStateFlow()

    /**
     * Defaults to 5. recordFailedPasswordAttempt compares the failed-attempt count against it with
     * >=.
     */
    private val _selfDestructAttempts = MutableStateFlow(prefs.getInt("self_destruct_attempts", 5))
    val selfDestructAttempts = _selfDestructAttempts.asStateFlow()

    private val _isDeviceUnlockEnabled = MutableStateFlow(prefs.getBoolean("device_unlock_enabled", false))
    val isDeviceUnlockEnabled = _isDeviceUnlockEnabled.asStateFlow()

    private val _isIntrusionDetectionEnabled = MutableStateFlow(false)
    val isIntrusionDetectionEnabled = _isIntrusionDetectionEnabled.asStateFlow()

    private val _isRelockOnScreenOffEnabled = MutableStateFlow(false)
    val isRelockOnScreenOffEnabled = _isRelockOnScreenOffEnabled.asStateFlow()

    private val _isEmergencyAlarmEnabled = MutableStateFlow(false)
    val isEmergencyAlarmEnabled = _isEmergencyAlarmEnabled.asStateFlow()

    /**
     * The normal alarm threshold, defaulting to 5. Once the alarm has fired,
     * recordFailedPasswordAttempt uses 1 instead of this value.
     */
    private val _emergencyAlarmAttempts = MutableStateFlow(prefs.getInt("emergency_alarm_attempts", 5))
    val emergencyAlarmAttempts = _emergencyAlarmAttempts.asStateFlow()

    internal val _isDecoyVaultEnabled = MutableStateFlow(false)
    val isDecoyVaultEnabled = _isDecoyVaultEnabled.asStateFlow()

    private val _alarmSoundSource = MutableStateFlow("default")
    val alarmSoundSource = _alarmSoundSource.asStateFlow()

    private val _alarmVolume = MutableStateFlow(1.0f)
    val alarmVolume = _alarmVolume.asStateFlow()

    private val _colorPalettePreference = MutableStateFlow(ColorPalette.Default)
    val colorPalettePreference = _colorPalettePreference.asStateFlow()

    private val _isScreenshotPreventionEnabled = MutableStateFlow(false)
    val isScreenshotPreventionEnabled = _isScreenshotPreventionEnabled.asStateFlow()

    private val _isDeviceAdminActive = MutableStateFlow(false)
    val isDeviceAdminActive = _isDeviceAdminActive.asStateFlow()

    private val _isAppLockDelayEnabled = MutableStateFlow(false)
    val isAppLockDelayEnabled = _isAppLockDelayEnabled.asStateFlow()

    /**
     * Default of 86,400,000 ms. A stored app_lock_delay_duration replaces it in init, and
     * setAppLockDelay replaces it later.
     */
    private val _appLockDelayDuration = MutableStateFlow(24 * 60 * 60 * 1000L) // 24 hours default

    val appLockDelayDuration = _appLockDelayDuration.asStateFlow()

    /**
     * Null means no countdown is running. A stored start time of 0 is read as null in init.
     */
    private val _appLockDelayStartTime = MutableStateFlow<Long?>(null)
    val appLockDelayStartTime = _appLockDelayStartTime.asStateFlow()

    private val _isDeviceLockOnFailEnabled = MutableStateFlow(false)
    val isDeviceLockOnFailEnabled = _isDeviceLockOnFailEnabled.asStateFlow()

    /**
     * Defaults to 3 failed attempts before UiEvent.TriggerDeviceLock is emitted.
     */
    private val _deviceLockOnFailAttempts = MutableStateFlow(prefs.getInt("device_lock_on_fail_attempts", 3))
    val deviceLockOnFailAttempts = _deviceLockOnFailAttempts.asStateFlow()

    private val _isIntruderSelfieEnabled = MutableStateFlow(false)
    val isIntruderSelfieEnabled = _isIntruderSelfieEnabled.asStateFlow()

    // MEMORY CACHE FOR DECRYPTED CONTENT
    private val _decryptedContentCache = mutableMapOf<Int, ByteArray?>()
    /**
     * Used to enqueue the backup export and import workers and to observe their WorkInfo by
     * request id.
     */
    private val workManager = WorkManager.getInstance(application)

    /**
     * Filled by ExportBackupCollector from WorkManager updates. It stays null until an export has
     * started.
     */
    internal val _exportWorkInfo = MutableStateFlow<WorkInfo?>(null)
    val exportWorkInfo: StateFlow<WorkInfo?> = _exportWorkInfo

    internal val _importWorkInfo = MutableStateFlow<WorkInfo?>(null)
    val importWorkInfo: StateFlow<WorkInfo?> = _importWorkInfo

    /**
     * Gets or creates an AES-256-GCM master key in the Android Keystore. That key protects the key
     * cache below.
     */
    private val masterKeyAlias: String =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Encrypted map from lockbox id, as a string, to the key that opened it. For lockboxes opened
     * without a password it holds the IS_UNLOCKED_NO_PASSWORD marker instead. handleLockboxClick
     * treats any entry as already opened. relock, changeLock and deleteLockbox remove the entry to
     * lock the lockbox again.
     */
    internal val keyCachePrefs: SharedPreferences =
        EncryptedSharedPreferences.create(
            "Peldevo_vault_key_cache",
            masterKeyAlias,
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private var lastLockTime = 0L
    private val LOCK_DELAY_MS = 2000

    // === NOTE CREATION UI STATE (survives rotation) ======================
    /** What the notes screen is currently showing:
     *  "menu" = 3 buttons, "image" = gallery picker,
     *  "text_setup" = title/colour/key script, "text_edit" = the
     *  locked/open document screen. */
    val notesScreen = MutableStateFlow("menu")
    /** ARGB colour of the open text document ("note" tone). */
    val openNoteColor = MutableStateFlow(0xFFC89B6D.toInt())
    /** The open text document's title. */
    val openLockboxName = MutableStateFlow("")
    // =====================================================================

    // Используем StateFlow, чтобы UI мог подписываться на состояние диалога
    val segmentToOpen = MutableStateFlow<Lockbox?>(null)
    /**
     * Holds the lockbox and protection type for the password dialog. It is null while no dialog is
     * shown.
     */
    val passwordDialogState = MutableStateFlow<Pair<Lockbox, ProtectionType>?>(null)
    /** Set when a password-protected viewer opens decrypted content; the viewer
     *  screen shows it with a "Behind the password" header. Non-null while a
     *  password-protected file/text is on screen. */
    val passwordGateFor = MutableStateFlow<Lockbox?>(null)
    /**
     * The lockbox whose rename dialog is open, or null.
     */
    val renameDialogTarget =
        MutableStateFlow<Lockbox?>(null)

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------
    val isPremiumState: Boolean get() = isPremiumUser.value
    /**
     * Returns lastLockTime as it stands. Only its 0 initial value appears in this file.
     */
    fun getLastLockTime() = lastLockTime

    /**
     * True whenever an app-lock hash is stored, regardless of the app_lock_enabled toggle.
     */
    fun hasPassword(): Boolean = prefs.getString("app_lock_hash", null) != null

    /**
     * Computed while the object is being built. isDecoyVaultSession is a getter over the
     * constructor's repository, so it can already be read here. The result is the prefix "decoy_"
     * for a decoy session and "" otherwise, and a debug line records the mode.
     */
    private val prefsPrefix = if (isDecoyVaultSession) {
        (application as PeldevoApplication).logDebug("MainViewModel initialized in DECOY SESSION mode.")
        "decoy_"
    } else {
        (application as PeldevoApplication).logDebug("MainViewModel initialized in MASSIVE VAULT SESSION mode.")
        ""
    }

    /**
     * Read from the repository on every access, not captured once.
     */
    val isDecoyVaultSession: Boolean
        get() = repository.isDecoySession

    private var isLocationPermissionGrantedAtStartup: Boolean = false

    private lateinit var modeAwareSaltFlow: StateFlow<ByteArray?>

    /**
     * The two launched IO jobs run in the background while the rest of init loads settings
     * synchronously. checkAppLockStatus comes after the lock and device-unlock flags because it
     * reads them. Session validation is launched last, and only when an email is saved.
     */
    init {
        clearOrphanedCacheFiles()
        repopulateDecryptedCacheOnStart()
        _isPremiumUser.value = prefs.getBoolean("key_is_premium", false)
        _isMassiveVaultEnabled.value = prefs.getBoolean("massive_vault_enabled", false)
        _themePreference.value = prefs.getString("theme_preference", "system") ?: "system"
        // valueOf throws IllegalArgumentException for a name that no ColorPalette constant has,
        // and the catch falls back to Default.
        _colorPalettePreference.value = try {
            ColorPalette.valueOf(prefs.getString("color_palette_preference", "Default") ?: "Default")
        } catch (_: IllegalArgumentException) {
            ColorPalette.Default
        }
        _isStealthModeEnabled.value = prefs.getBoolean("stealth_mode_enabled", false)
        _isAppLockEnabled.value = prefs.getBoolean("app_lock_enabled", false)
        _isSelfDestructEnabled.value = prefs.getBoolean("self_destruct_enabled", false)
        _isDeviceUnlockEnabled.value = prefs.getBoolean("device_unlock_enabled", false)
        _isIntrusionDetectionEnabled.value = prefs.getBoolean("intrusion_detection_enabled", false)
        _isRelockOnScreenOffEnabled.value = prefs.getBoolean("relock_on_screen_off_key", false)
        _isEmergencyAlarmEnabled.value = prefs.getBoolean("emergency_alarm_enabled", false)
        _alarmVolume.value = prefs.getFloat("emergency_alarm_volume", 1.0f)
        _isDecoyVaultEnabled.value = prefs.getBoolean("decoy_vault_enabled", false)
        _alarmSoundSource.value = prefs.getString("alarm_sound_source", "default") ?: "default"
        _isScreenshotPreventionEnabled.value = prefs.getBoolean("screenshot_prevention_enabled", false)
        // Asks DevicePolicyManager whether the DAR receiver is an active admin, rather than
        // trusting a stored flag.
        checkDeviceAdminStatus()
        _isAppLockDelayEnabled.value = prefs.getBoolean("app_lock_delay_enabled", false)
        _appLockDelayDuration.value = prefs.getLong("app_lock_delay_duration", 24 * 60 * 60 * 1000L)
        val startTime = prefs.getLong("app_lock_delay_start_time", 0L)
        // Only a positive stored time counts as a running app-lock countdown.
        if (startTime > 0) _appLockDelayStartTime.value = startTime
        _isDeviceLockOnFailEnabled.value = prefs.getBoolean("device_lock_on_fail_enabled", false)
        _isIntruderSelfieEnabled.value = prefs.getBoolean("intruder_selfie_enabled", false)
        checkAppLockStatus()
        val email = prefs.getString("durvex_email", null)
        // A saved non-blank email marks the user as logged in immediately. validateSession then
        // decides whether a server re-check is due.
        if (!email.isNullOrBlank()) {
            _isLoggedIn.value = true
            viewModelScope.launch { validateSession() }
        }
    }

    /**
     * If a countdown is running and has elapsed, the app unlocks, a delay unlock is logged and the
     * countdown is cleared. For example, start 1,000 and duration 86,400,000 unlock once the clock
     * reaches 86,401,000. A missing duration key reads as 0, which makes any running countdown
     * count as elapsed. With no countdown, the app starts unlocked only when neither app lock nor
     * device unlock is enabled.
     */
    private fun checkAppLockStatus() {
        val delayStartTime = prefs.getLong("app_lock_delay_start_time", 0L)
        if (delayStartTime > 0) {
            val delayDuration = prefs.getLong("app_lock_delay_duration", 0L)
            if (System.currentTimeMillis() - delayStartTime >= delayDuration) {
                logAccessAttempt(AccessAttemptType.FORGOT_PASSWORD_DELAY, true, "App Lock", null)
                unlockApp()
                prefs.edit().remove("app_lock_delay_start_time").apply()
                _appLockDelayStartTime.value = null
            } else {
                _isAppUnlocked.value = false
            }
        } else {
            // Example: app lock off and device unlock on gives false, so the lock screen is shown.
            _isAppUnlocked.value = !_isAppLockEnabled.value && !_isDeviceUnlockEnabled.value
        }
    }

    /**
     * Deletes leftover decrypted and temporary copies from the cache directory at startup. The
     * work runs on the IO dispatcher.
     */
    private fun clearOrphanedCacheFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            // listFiles returns null when the directory cannot be read, and then nothing is
            // deleted. The prefixes cover temp names created elsewhere, such as "decrypted_" from
            // the unlock methods and "temp_media" and "share_" from the viewing and sharing URIs.
            getApplication<Application>().cacheDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("decrypted_") ||
                    file.name.startsWith("temp_media") ||
                    file.name.startsWith("share_") ||
                    file.name.startsWith("import_") ||
                    file.name.startsWith("unzip_") ||
                    file.name.startsWith("Peldevo_backup_") ||
                    file.name.startsWith("temp_video")
                )
                    // deleteRecursively also removes directories, such as unzip_ folders, together
                    // with their contents.
                    file.deleteRecursively()
            }
        }
    }

    /**
     * Returns the decrypted bytes, or null if the file is missing or decryption fails. Every
     * successful result is stored in the in-memory map whatever its size. With isAutoSave true,
     * the password is also saved to keyCachePrefs. Success and failure are both logged as PASSWORD
     * attempts.
     */
    private suspend fun decryptContentToMemory(lockbox: Lockbox, password: String, file: File, isAutoSave: Boolean = true): ByteArray? =
        withContext(Dispatchers.IO) {
            // Once an id is in the cache, later calls with the key it was opened with return those
            // bytes without reading the file and still log a successful password attempt; any other
            // password is tried on the file.
            _decryptedContentCache[lockbox.id]?.takeIf { getSavedKeyForLockbox(lockbox.id) == password }?.let {
                logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
                return@withContext it
            }

            // A missing encrypted file returns null without logging a failed attempt.
            val encryptedContent = file.takeIf { it.exists() } ?: return@withContext null
            val isPremium = prefs.getBoolean("key_is_premium", false)
            // The body's result is matched by type below. Anything other than a ByteArray, such as
            // null, counts as a wrong key.
            val decryptData = decryptContentToMemoryBody(encryptedContent, password, lockbox, isAutoSave)

            when (decryptData) {
                is ByteArray -> {
                    _decryptedContentCache[lockbox.id] = decryptData
                    // attemptDelayUnlock passes false and caches the key it was given itself.
                    if (isAutoSave) {
                        val key = password
                        saveKeyForLockbox(lockbox.id, key)
                    }
                    logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
                    decryptData
                }

                else -> {
                    logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, null)
                    null
                }
            }
        }

    /**
     * Writes the cached bytes to a new temp_media temp file on every call and exposes it through
     * the package's .fileprovider authority. The extension comes from the MIME type, for example
     * image/png gives ".png", with "tmp" when the type is unknown. It returns null when nothing is
     * cached, which includes large files cached as null.
     */
    fun getContentUriForViewing(lockbox: Lockbox): Uri? {
        val content = _decryptedContentCache[lockbox.id] ?: return null
        val cacheDir = getApplication<Application>().cacheDir
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(lockbox.mimeType) ?: "tmp"

        val tempFile = File.createTempFile("temp_media", ".$extension", cacheDir)
        tempFile.writeBytes(content)

        return FileProvider.getUriForFile(
            getApplication<Application>(),
            "${getApplication<Application>().packageName}.fileprovider",
            tempFile
        )
    }

    /**
     * Works like getContentUriForViewing but names the copy share_ and falls back to the "file"
     * extension. clearOrphanedCacheFiles removes these copies at the next start.
     */
    fun getContentUriForSharing(lockbox: Lockbox): Uri? {
        val content = _decryptedContentCache[lockbox.id] ?: return null
        val cacheDir = getApplication<Application>().cacheDir
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(lockbox.mimeType) ?: "file"

        // Create in internal cache but provide via FileProvider
        val tempFile = File.createTempFile("share_", ".$extension", cacheDir)
        tempFile.writeBytes(content)

        return FileProvider.getUriForFile(
            getApplication<Application>(),
            "${getApplication<Application>().packageName}.fileprovider",
            tempFile
        )
    }

    /**
     * A cold flow, so nothing runs until it is collected. Each collection emits exactly one
     * result. On success the plaintext is written to a decrypted_ temp file whose File is handed
     * to the caller.
     */
    fun unlockByPassword(lockbox: Lockbox, password: String) =
        flow {
            _isLoading.value = true
            try {
                // getFileStreamPath resolves the name inside filesDir, the same directory that
                // File(filesDir, name) uses elsewhere in this class.
                val file = getApplication<Application>().getFileStreamPath(lockbox.encryptedContentFileName)
                val decryptedData = decryptContentToMemory(lockbox, password, file)

                if (decryptedData != null) {
                    val tempFile = File.createTempFile("decrypted_", ".tmp", getApplication<Application>().cacheDir)
                    tempFile.writeBytes(decryptedData)
                    emit(UnlockResult.Success(tempFile, lockbox.mimeType))
                } else {
                    emit(UnlockResult.Failure)
                }
            } catch (_: Exception) {
                // Any exception ends the flow with Failure instead of propagating: a missing row,
                // an I/O error or a decryption error.
                emit(UnlockResult.Failure)
            } finally {
                _isLoading.value = false
            }
        }

    /**
     * Uses only the key already saved for the lockbox. It calls the decryption body directly, so
     * this path neither reads nor fills the in-memory map and logs no access attempt. Without a
     * saved key it emits Failure.
     */
    fun unlockByBiometrics(lockboxId: Int) =
        flow {
            _isLoading.value = true
            try {
                // The lookup happens inside try, so a failed read becomes Failure as well.
                val lockbox = repository.getLockboxById(lockboxId)
                val file = getApplication<Application>().getFileStreamPath(lockbox.encryptedContentFileName)
                val keyString = getSavedKeyForLockbox(lockboxId)

                if (keyString != null) {
                    val decryptedData = decryptContentToMemoryBody(file, keyString, lockbox, false)

                    if (decryptedData != null) {
                        val tempFile = File.createTempFile(
                            "decrypted_",
                            ".tmp",
                            getApplication<Application>().cacheDir
                        )
                        tempFile.writeBytes(decryptedData)
                        emit(UnlockResult.Success(tempFile, lockbox.mimeType))
                    } else {
                        emit(UnlockResult.Failure)
                    }
                } else {
                    emit(UnlockResult.Failure)
                }
            } catch (_: Exception) {
                emit(UnlockResult.Failure)
            } finally {
                _isLoading.value = false
            }
        }

    /**
     * Keys are stored under the lockbox id as a string. The core-ktx edit block applies
     * asynchronously.
     */
    private fun saveKeyForLockbox(lockboxId: Int, key: String) {
        keyCachePrefs.edit { putString(lockboxId.toString(), key) }
    }

    /**
     * Lockboxes cached as opened without a password give back the fallback key.
     */
    private fun getSavedKeyForLockbox(lockboxId: Int): String? {
        // Translates the no-password marker into the fallback key, so callers always get a usable
        // decryption key.
        val cachedValue = keyCachePrefs.getString(lockboxId.toString(), null)
        return if (cachedValue == "IS_UNLOCKED_NO_PASSWORD") FALLBACK_SECRET_KEY else cachedValue
    }

    /**
     * Internal so that other classes can grant premium. The flag and the persisted key change
     * together, and a congratulation toast is shown only on request.
     */
    internal fun grantPremium(showToast: Boolean) {
        _isPremiumUser.value = true
        prefs.edit { putBoolean("key_is_premium", true) }
        if (showToast) viewModelScope.launch { _event.emit(UiEvent.ShowToast("Congratulations! You are now a Premium user.")) }
    }

    /**
     * Returns at once when the user is not premium, so repeated logouts do nothing more. The
     * features are switched off while the premium flag is still true, because
     * setIntruderSelfieEnabled and setDeviceLockOnFailEnabled refuse changes from non-premium
     * users. The other setters are passed isFromPlus = true.
     */
    private fun revokePremium() {
        if (!_isPremiumUser.value) return

        // 1. Disable all premium features while the premium checks still pass
        setEmergencyAlarmEnabled(false, true)
        setMassiveVaultEnabled(false, true)
        enableSelfDestruct(false)
        setStealthModeEnabled(false, getApplication())
        setDecoyVaultPassword(false, null, true)
        setIntrusionDetectionEnabled(false, true)
        setIntruderSelfieEnabled(false)
        setDeviceLockOnFailEnabled(false)

        // 2. Update the state so the UI disables the toggles
        _isPremiumUser.value = false
        prefs.edit { putBoolean("key_is_premium", false) }

        // 3. Notify the user
        viewModelScope.launch {
            _event.emit(UiEvent.ShowToast("Premium access revoked or expired."))
        }
    }

    /**
     * Caches the key first. Lockboxes with neither a PASSWORD type nor a delay password get the
     * marker, and the others get the given key. Files of 50 MB or more are not decrypted here:
     * their map entry is set to null and the event carries null content. Smaller files are
     * decrypted, and on failure no event is emitted.
     */
    fun handleDecryption(lockbox: Lockbox, passwordKey: String): Job = viewModelScope.launch {
        val encryptedFile = File(getApplication<Application>().filesDir, lockbox.encryptedContentFileName)

        if (!lockbox.isPasswordRequiredForDelay && lockbox.protectionType != ProtectionType.PASSWORD) {
            // If the lockbox does NOT require a password, we store a special marker.
            keyCachePrefs.edit { putString(lockbox.id.toString(), "IS_UNLOCKED_NO_PASSWORD") }
        } else {
            // If the lockbox DOES use a password, we cache the given password.
            keyCachePrefs.edit { putString(lockbox.id.toString(), passwordKey) }
        }

        // The threshold is 50 × 1024 × 1024 = 52,428,800 bytes, measured on the encrypted file.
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

    /**
     * On startup, decrypts again every lockbox that has a saved key, so content opened earlier is
     * back in memory. Files that are missing or at least 52,428,800 bytes are skipped. Each
     * restore goes through decryptContentToMemory, which saves the key again and logs a successful
     * attempt when intrusion detection is on.
     */
    private fun repopulateDecryptedCacheOnStart() {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single snapshot of the list. Lockboxes added later are not covered
            // by this pass.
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
                        FALLBACK_SECRET_KEY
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

    /**
     * The check timestamp is written only for premium sessions. Otherwise it is removed, so the
     * next validateSession sees 0 and checks again at once.
     */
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

    // ----------------------------------------------------------------
    // Creating a new lockbox (files and text notes)
    // ----------------------------------------------------------------
    fun addLockbox(
        name: String,
        protectionType: ProtectionType,
        delayValue: String,
        passwordValue: String,
        fileUri: Uri?,               // null  => text note content is used instead
        textContent: String?,         // non-null for text notes
        isPicture: Boolean
    ) = viewModelScope.launch {
        // The flag is tested and set before try, so a rejected second call leaves the first call's
        // flag alone. The finally block at the end resets it once the first call finishes.
        if (_isSavingLockbox.value) return@launch
        _isSavingLockbox.value = true

        try {
            // Lockbox cap
            if ((lockboxes.value?.size ?: 0) >= 5 && !_isPremiumUser.value) {
                // Free users are limited to 5 lockboxes. The count comes from the LiveData's
                // current value and reads as 0 while the list is not observed.
                _event.emit(UiEvent.GoToScreen("Upgrade"))
                return@launch
            }

            // Duplicate-name check
            if (repository.getByName(name) != null) {
                // Names must be unique according to the repository's getByName lookup.
                _event.emit(UiEvent.ShowToast("A lockbox with this name already exists."))
                return@launch
            }

            // Protection-details validation
            when (protectionType) {
                // PASSWORD needs a non-blank password and DELAY needs a delay that TimeUtils can
                // parse. NONE needs nothing.
                ProtectionType.PASSWORD -> if (passwordValue.isBlank()) {
                    _event.emit(UiEvent.ShowToast("Password cannot be empty.")); return@launch
                }
                ProtectionType.DELAY -> if (TimeUtils.parseDelayToMillis(delayValue) == null) {
                    _event.emit(UiEvent.ShowToast("Invalid delay format.")); return@launch
                }
                ProtectionType.NONE -> { }
            }

            // Chooses the encryption key. PASSWORD uses the password. DELAY uses the optional
            // password when one is typed and the fallback key otherwise, and NONE always uses the
            // fallback key.
            val keyToUse = when (protectionType) {
                ProtectionType.PASSWORD -> passwordValue
                ProtectionType.DELAY -> if (passwordValue.isNotBlank()) passwordValue else FALLBACK_SECRET_KEY
                ProtectionType.NONE -> FALLBACK_SECRET_KEY
            }

            val context = getApplication<Application>().applicationContext

            // Size + disk-space validation
            if (fileUri != null) {
                // The size comes from the provider's SIZE column. When the query returns null the
                // size counts as 0, which passes both checks below.
                val fileSize = context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                } ?: 0L

                // 5 × 1024³ = 5,368,709,120 bytes. A file of exactly that size is accepted.
                if (fileSize > FILE_SIZE_LIMIT) {
                    _event.emit(UiEvent.ShowToast("File is too large (max 5 GB)."))
                    return@launch
                }
                // Checks that the device has free space for a file of this size before anything is
                // written.
                if (!StorageUtils.isEnoughSpaceAvailable(context, fileSize)) {
                    _event.emit(UiEvent.ShowToast("Not enough storage space on device."))
                    return@launch
                }
            } else if (textContent != null && textContent.isNotBlank()) {
                // Text is measured in encoded bytes, not characters. For example, "é" counts 2
                // bytes in UTF-8.
                val textSize = textContent.toByteArray(Charset.defaultCharset()).size.toLong()
                if (textSize > FILE_SIZE_LIMIT) {
                    _event.emit(UiEvent.ShowToast("Text note is too large (max 5 GB)."))
                    return@launch
                }
            }

            // A random UUID name keeps stored files from colliding in filesDir. The name is saved
            // on the row as encryptedContentFileName.
            val storedFileName = "${UUID.randomUUID()}.Brenmoor"
            // Each branch below must assign the salt before the row is built, because it is stored
            // as the lockbox's iv.
            val salt: ByteArray

            if (fileUri == null) {
                // ---- Text note ----
                if (textContent.isNullOrBlank()) {
                    // Reached when there is no file and the text is null or blank.
                    _event.emit(UiEvent.ShowToast("No content provided.")); return@launch
                }
                // CryptoUtils.encrypt returns the ciphertext together with the salt used, and the
                // pair is destructured here.
                val sourceBytes = textContent.toByteArray(Charsets.UTF_8)
                val (encrypted, s) = CryptoUtils.encrypt(sourceBytes, keyToUse)
                salt = s
                withContext(Dispatchers.IO) {
                    writeEncryptedContent(context, storedFileName, encrypted)
                }
            } else {
                // ---- Real file (image or otherwise) ----
                val fileSize = context.contentResolver
                    .query(fileUri, null, null, null, null)?.use { cursor ->
                        cursor.moveToFirst()
                        cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    } ?: 0L

                // Files of 50 MB or more are streamed by encryptLockboxContent, which returns the
                // salt. An IOException there aborts the save with a storage-space toast.
                if (fileSize >= LARGE_FILE_THRESHOLD) {
                    salt = try {
                        withContext(Dispatchers.IO) {
                            encryptLockboxContent(context, fileUri, storedFileName, keyToUse)
                        }
                    } catch (e: IOException) {
                        _event.emit(UiEvent.ShowToast("Failed to save file: Not enough space."))
                        return@launch
                    }
                } else {
                    // Smaller files are read fully into memory before they are encrypted.
                    val fileBytes =
                        context.contentResolver.openInputStream(fileUri)!!.readBytes()
                    val (encrypted, s) = CryptoUtils.encrypt(fileBytes, keyToUse)
                    salt = s
                    withContext(Dispatchers.IO) {
                        writeEncryptedContentAgain(context, storedFileName, encrypted)
                    }
                }
            }

            // Metadata
            val dataToStore = when (protectionType) {
                // Stores what the unlock check needs later. PASSWORD keeps the hex hash, DELAY
                // keeps the delay in milliseconds as text (for example "3600000" for one hour),
                // and NONE keeps an empty string.
                ProtectionType.PASSWORD -> CryptoUtils.hashPasswordToHex(keyToUse)
                ProtectionType.DELAY -> TimeUtils.parseDelayToMillis(delayValue)!!.toString()
                ProtectionType.NONE -> ""
            }
            // Text notes are always named note.txt. For files the provider's display name is used,
            // falling back to image.jpg or file.
            val originalFileName = if (fileUri == null) {
                "note.txt"
            } else {
                context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } ?: (if (isPicture) "image.jpg" else "file")
            }
            // When the provider gives no MIME type, the lockbox is typed text/plain.
            val mimeType = fileUri?.let { context.contentResolver.getType(it) } ?: "text/plain"
            // True only for a DELAY lockbox with its own password. handleDecryption reads this
            // flag to decide between caching the real key and the no-password marker.
            val hasCustomKey = protectionType == ProtectionType.DELAY && passwordValue.isNotBlank()

            val newLockbox = Lockbox(
                name = name,
                originalFileName = originalFileName,
                mimeType = mimeType,
                protectionType = protectionType,
                lockValue = dataToStore,
                encryptedContentFileName = storedFileName,
                iv = salt,
                isPasswordRequiredForDelay = hasCustomKey
            )
            // The row is written only after the encrypted file exists, so a failed save leaves no
            // row behind.
            repository.insertLockbox(newLockbox)

            _event.emit(UiEvent.ShowToast("Lockbox '$name' created!"))
            _event.emit(UiEvent.GoToScreen("Main"))

        } finally {
            // Runs on every exit from the try block, including the early returns and exceptions.
            _isSavingLockbox.value = false
        }
    }

    /**
     * The countdown is cleared on the row before the password is checked, so a wrong password also
     * means the delay must be started again. Decryption runs with isAutoSave false, and the key is
     * written here only after success. decryptContentToMemory has already put the bytes in the
     * map, so for large files this method only keeps them out of the event.
     */
    fun attemptDelayUnlock(lockbox: Lockbox, passwordInput: String) = viewModelScope.launch {
        val unlockedLockbox = lockbox.copy(unlockingStartTime = null)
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
            // A failed attempt is logged together with the password that was typed.
            logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, passwordInput)
            _event.emit(UiEvent.ShowToast("Incorrect password for lockbox."))
        }
    }

    /**
     * Stops the app-lock countdown without unlocking the app.
     */
    fun cancelAppLockDelay() {
        prefs.edit().remove("app_lock_delay_start_time").apply()
        _appLockDelayStartTime.value = null
    }

    /**
     * Clears the start time on the row, so the next click starts a fresh delay.
     */
    fun cancelUnlockDelay(lockbox: Lockbox) = viewModelScope.launch {
        val lockedLockbox = lockbox.copy(unlockingStartTime = null)
        repository.updateLockbox(lockedLockbox)
    }

    /**
     * Changing a lock needs the lockbox's saved key. If none is saved, only an error toast is
     * shown. The content is encrypted again on IO from the old key to the new one, and the row
     * gets the new protection, hash or delay, and iv. Afterwards the cache and saved key are
     * dropped, so the lockbox reads as locked.
     */
    fun changeLock(originalLockbox: Lockbox, newProtectionType: ProtectionType, newDelayValue: String, newPassword: String) = viewModelScope.launch {
        _event.emit(UiEvent.ShowToast("Updating lock..."))
        if (newProtectionType == ProtectionType.PASSWORD && newPassword.isBlank()) {
            _event.emit(UiEvent.ShowToast("New password cannot be empty.")); return@launch
        }
        if (newProtectionType == ProtectionType.DELAY && TimeUtils.parseDelayToMillis(newDelayValue) == null) {
            _event.emit(UiEvent.ShowToast("Invalid new delay format.")); return@launch
        }

        // return@launch inside run ends the whole coroutine, not just the run block.
        val originalKey = keyCachePrefs.getString(originalLockbox.id.toString(), null)
            ?: run {
                _event.emit(UiEvent.ShowToast("Error: Cannot find original key.")); return@launch
            }
        val oldKey = if (originalKey == "IS_UNLOCKED_NO_PASSWORD") FALLBACK_SECRET_KEY else originalKey
        val newKey = when (newProtectionType) {
            ProtectionType.PASSWORD -> newPassword
            ProtectionType.DELAY -> if (newPassword.isNotBlank()) newPassword else FALLBACK_SECRET_KEY
            ProtectionType.NONE -> FALLBACK_SECRET_KEY
        }
        // reencryptContent returns the new iv that the updated row stores.
        val newIv = withContext(Dispatchers.IO) { reencryptContent(originalLockbox, oldKey, newKey) }
        val newProtectionValue = when (newProtectionType) {
            ProtectionType.PASSWORD -> CryptoUtils.hashPasswordToHex(newKey)
            ProtectionType.DELAY -> TimeUtils.parseDelayToMillis(newDelayValue)!!.toString()
            ProtectionType.NONE -> ""
        }

        val updatedLockbox = originalLockbox.copy(
            protectionType = newProtectionType,
            lockValue = newProtectionValue,
            iv = newIv,
            isPasswordRequiredForDelay = (newProtectionType == ProtectionType.DELAY && newPassword.isNotBlank()),
            unlockingStartTime = null
        )

        repository.updateLockbox(updatedLockbox)
        _decryptedContentCache.remove(originalLockbox.id)
        keyCachePrefs.edit().remove(originalLockbox.id.toString()).apply()

        _event.emit(UiEvent.ShowToast("Lock updated successfully!")); _event.emit(UiEvent.GoToScreen("Main"))
    }

    /**
     * Compares SHA hex hashes, not passwords. The decoy check comes first and counts only while
     * the decoy vault is enabled. A password matching both hashes therefore opens the decoy. A
     * miss logs the typed password, adds to the failed-attempt counter and shows a toast.
     */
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

    /**
     * Refreshes the device-admin flag from the system, for example after returning from the admin
     * settings screen.
     */
    fun checkDeviceAdminStatus() {
        val context = getApplication<Application>().applicationContext
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val adminComponent = ComponentName(context, DAR::class.java)
        _isDeviceAdminActive.value = dpm.isAdminActive(adminComponent)
    }

    fun clearAccessLogs() = viewModelScope.launch {
        repository.clearAccessLogs()
        _event.emit(UiEvent.ShowToast("Access logs have been cleared."))
    }

    fun downloadFile(context: Context, content: Screen.Content): Job {
        return viewModelScope.launch {
            // DownloadFileTask gets this view model for its state and runs inside viewModelScope.
            DownloadFileTask(content, this@MainViewModel)()
        }
    }

    fun clearSelectedForPasswordUnlock() {
        _selectedForPasswordUnlock.value = null
    }

    /**
     * Deletes the encrypted file on IO before the database row. After that it drops the in-memory
     * bytes and the saved key for the id.
     */
    fun deleteLockbox(lockbox: Lockbox): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) { deleteEncryptedContent(lockbox) }
            repository.deleteLockbox(lockbox)
            _decryptedContentCache.remove(lockbox.id)
            keyCachePrefs.edit().remove(lockbox.id.toString()).apply()
            _event.emit(UiEvent.ShowToast("Lockbox '${lockbox.name}' deleted."))
        }
    }

    /**
     * Elvis binds tighter than >=, so a null list counts as 0. Free users at 5 or more lockboxes
     * are sent to the upgrade screen.
     */
    fun handleAddClick(): Job {
        return viewModelScope.launch {
            if (lockboxes.value?.size ?: 0 >= 5 && !_isPremiumUser.value) {
                _event.emit(UiEvent.GoToScreen("Upgrade"))
            } else {
                _event.emit(UiEvent.GoToAddLockboxScreen)
            }
        }
    }

    /**
     * Checks in this order: cached bytes are shown at once. A saved key without bytes, such as a
     * large file, opens with null content. Otherwise the protection type decides. For example, a
     * PASSWORD lockbox with neither bytes nor key goes to the password prompt.
     */
    fun handleLockboxClick(lockbox: Lockbox): Job {
        return viewModelScope.launch {
            val cachedContent = _decryptedContentCache[lockbox.id]
            if (cachedContent != null) {
                _event.emit(UiEvent.UnlockSuccess(lockbox, cachedContent))
                return@launch
            }
            if (keyCachePrefs.contains(lockbox.id.toString())) {
                _event.emit(UiEvent.UnlockSuccess(lockbox, null))
                return@launch
            }
            when (lockbox.protectionType) {
                ProtectionType.NONE -> unlockNoneTypeLockbox(lockbox)
                ProtectionType.PASSWORD -> selectForPasswordUnlock(lockbox)
                ProtectionType.DELAY -> {
                    // The first click on a DELAY lockbox starts its countdown, and later clicks
                    // check whether it has finished.
                    if (lockbox.unlockingStartTime == null) startUnlockDelay(lockbox) else checkDelayUnlock(lockbox)
                }
            }
        }
    }

    /**
     * Hands the target URI, the premium flag, the 5 GB limit and an optional password to
     * ExportWorker. The key_password entry is left out when the password is null. The WorkInfo
     * collection lasts until the view model is cleared.
     */
    fun exportBackup(uri: Uri, password: String?) {
        val inputData = Data.Builder()
            .putString("key_uri", uri.toString())
            .putBoolean("key_is_premium", _isPremiumUser.value)
            .putLong("key_backup_limit", 5368709120L)
            .apply { if (password != null) putString("key_password", password) }
            .build()
        val request = OneTimeWorkRequestBuilder<ExportWorker>().setInputData(inputData).build()
        workManager.enqueue(request)
        viewModelScope.launch {
            // Each WorkInfo update is handed to a newly constructed ExportBackupCollector.
            workManager.getWorkInfoByIdFlow(request.id).collect { workInfo: WorkInfo? -> ExportBackupCollector(this@MainViewModel).emit(workInfo) }
        }
    }

    /**
     * Mirrors exportBackup, but enqueues ImportWorker and feeds ImportBackupCollector.
     */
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
            workManager.getWorkInfoByIdFlow(request.id).collect { workInfo: WorkInfo? -> ImportBackupCollector(this@MainViewModel).emit(workInfo) }
        }
    }

    /**
     * Has no premium check of its own, which lets revokePremium and the settings screen share it.
     */
    fun enableSelfDestruct(enabled: Boolean) {
        prefs.edit().putBoolean("self_destruct_enabled", enabled).apply()
        _isSelfDestructEnabled.value = enabled
    }

    /**
     * Returns null for lockboxes that were never decrypted and for large files cached as null.
     */
    fun getDecryptedContent(lockbox: Lockbox): ByteArray? {
        return _decryptedContentCache[lockbox.id]
    }

    /**
     * Does the same as the elapsed-countdown branch of checkAppLockStatus, for use while the app
     * is running.
     */
    fun finishAppLockDelay() {
        logAccessAttempt(AccessAttemptType.FORGOT_PASSWORD_DELAY, true, "App Lock", null)
        unlockApp()
        prefs.edit().remove("app_lock_delay_start_time").apply()
        _appLockDelayStartTime.value = null
    }

    /**
     * Reports only the largest whole unit and drops the rest. For example, 90,000,000 ms gives "1
     * day", 7,200,000 gives "2 hours", and anything under one second gives "0 second".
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

    fun lockApp() {
        _isAppUnlocked.value = false
    }

    /**
     * Does nothing at all while intrusion detection is off, so the intruder selfie cannot fire
     * without it either. The timestamp is taken before launching, so the log entry and the selfie
     * event share it.
     */
    internal fun logAccessAttempt(attemptType: AccessAttemptType, wasSuccess: Boolean, targetName: String, enteredPassword: String?) {
        if (!_isIntrusionDetectionEnabled.value) return

        val timestamp = System.currentTimeMillis()
        viewModelScope.launch {
            val log = AccessLog(
                timestamp = timestamp,
                attemptType = attemptType,
                wasSuccess = wasSuccess,
                enteredPassword = enteredPassword,
                targetName = targetName
            )
            repository.insertAccessLog(log)
        }

        // Only failed PASSWORD attempts trigger a selfie. Delay unlocks never do.
        if (!wasSuccess && attemptType == AccessAttemptType.PASSWORD && _isIntruderSelfieEnabled.value) {
            viewModelScope.launch {
                _event.emit(UiEvent.TriggerIntruderSelfie(timestamp))
            }
        }
    }

    /**
     * On success the session is saved as premium, premium is granted with its toast, and the user
     * is marked logged in. On failure the server's message is shown, or "Login failed" when there
     * is none.
     */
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

    /**
     * The session prefs are removed before revokePremium runs. The in-memory premium flag is still
     * true at that point, so revokePremium goes on to switch off the premium features.
     */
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
        // The UI opens this link when it receives the event.
        _event.emit(UiEvent.OpenUrl("https://vault-service.example/"))
    }

    /**
     * Enables the DAR receiver component so that it can be activated as a device admin.
     */
    fun prepareToActivateDeviceAdmin() {
        updateDeviceAdminReceiverState(true)
    }

    /**
     * Raises the persisted counter and checks three thresholds independently with >=, so one
     * failure can trigger several actions. Example with all features on and limits 3, 5 and 5: the
     * 3rd failure locks the device. The 5th locks it again, sounds the alarm and triggers
     * self-destruct.
     */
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
        // After the alarm has fired once, the limit drops to 1. It stays there until
        // resetFailedAttempts clears the flag.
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

    /**
     * Drops both the bytes and the saved key, so the next click goes through the protection again.
     * A running delay on the row is cleared as well.
     */
    fun relock(lockbox: Lockbox) = viewModelScope.launch {
        _decryptedContentCache.remove(lockbox.id)
        keyCachePrefs.edit().remove(lockbox.id.toString()).apply()
        if (lockbox.protectionType == ProtectionType.DELAY && lockbox.unlockingStartTime != null) {
            repository.updateLockbox(lockbox.copy(unlockingStartTime = null))
        }
        _event.emit(UiEvent.ShowToast("'${lockbox.name}' has been relocked."))
    }

    fun renameLockbox(lockbox: Lockbox, newName: String) = viewModelScope.launch {
            // Calls the renameLockbox overload that takes the new name first.
            renameLockbox(newName, lockbox)
    }

    /**
     * Called after a successful app unlock. It zeroes the counter and re-arms the normal alarm
     * threshold.
     */
    fun resetFailedAttempts() {
        prefs.edit()
            .putInt("failed_attempts_count", 0)
            .putBoolean("alarm_has_been_triggered", false)
            .apply()
    }

    fun selectForPasswordUnlock(lockbox: Lockbox) {
        _selectedForPasswordUnlock.value = lockbox
    }

    fun emitEvent(event: UiEvent) {
        // Emits on the IO dispatcher, so callers need no coroutine of their own.
        viewModelScope.launch(Dispatchers.IO) {
            _event.emit(event)
        }
    }

    /**
     * The debug key is built per caller; for example, emitError("addLockbox", e) uses
     * MAIN_VIEWMODEL_ERROR_addLockbox. The toast always carries the full error message.
     */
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

    /**
     * Wipes in this order: app files on IO, the database, the main prefs, then the two vault
     * preference files. The flows are then reset to their defaults so the UI updates without a
     * restart.
     */
    fun selfDestruct() = viewModelScope.launch {
        // 1. Clear local storage
        withContext(Dispatchers.IO) {
            deleteAppFiles()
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
        // Runs after prefs were cleared, so it writes a zero counter and a cleared alarm flag back
        // into the empty store.
        resetFailedAttempts()

        // 6. Update the unlock state and emit a final message
        unlockApp(false)
        _event.emit(UiEvent.ShowToast("SELF-DESTRUCT ACTIVATED. ALL DATA HAS BEEN ERASED."))
    }

    fun setAccessLogFilter(filter: AccessLogFilter) {
        _accessLogFilter.value = filter
    }

    fun setAlarmVolume(volume: Float) {
        // Keeps the volume within 0 to 1. For example, 1.5 is stored as 1.0 and -0.2 as 0.0.
        val clampedVolume = volume.coerceIn(0f, 1f)
        prefs.edit().putFloat("emergency_alarm_volume", clampedVolume).apply()
        _alarmVolume.value = clampedVolume
    }

    /**
     * applyAppLock is launched, and the unlock check below runs at once without waiting for it.
     */
    fun setAppLock(isEnabled: Boolean, passwordToEncrypt: String?) {
        viewModelScope.launch {
            applyAppLock(isEnabled, passwordToEncrypt)
        }
        if (!isEnabled && !_isDeviceUnlockEnabled.value) {
            unlockApp()
        }
    }

    /**
     * An unparseable duration blocks only enabling. Disabling with a bad string still stores the
     * disabled flag and keeps the old duration.
     */
    fun setAppLockDelay(isEnabled: Boolean, durationString: String) {
        val delayMillis = TimeUtils.parseDelayToMillis(durationString)
        if (isEnabled && delayMillis == null) {
            viewModelScope.launch { _event.emit(UiEvent.ShowToast("Invalid delay format.")) }
            return
        }

        val editor = prefs.edit()
        editor.putBoolean("app_lock_delay_enabled", isEnabled)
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
            // Stored by enum name, which init reads back with valueOf.
            prefs.edit().putString("color_palette_preference", palette.name).apply()
            _colorPalettePreference.value = palette
        }
    }

    /**
     * Copies the chosen sound into filesDir as custom_alarm_sound and marks the source as custom.
     * Success and failure notifications are posted on the Main dispatcher.
     */
    fun setCustomAlarmSound(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        val context = getApplication<Application>().applicationContext
        val destinationFile = File(context.filesDir, "custom_alarm_sound")
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                destinationFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            prefs.edit().putString("alarm_sound_source", "custom").apply()
            _alarmSoundSource.value = "custom"

            withContext(Dispatchers.Main) {
                notifyCustomAlarmSoundSet()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                notifyCustomAlarmSoundFailed(e)
            }
        }
    }

    fun setDecoyVaultPassword(isEnabled: Boolean, password: String?, includeIntruderPics: Boolean) {
        viewModelScope.launch {
            applyDecoyVaultPassword(includeIntruderPics, isEnabled, password)
        }
    }

    fun setDefaultAlarmSound() {
        val context = getApplication<Application>().applicationContext
        // A missing file makes delete return false, which is ignored.
        File(context.filesDir, "custom_alarm_sound").delete()
        prefs.edit().putString("alarm_sound_source", "default").apply()
        _alarmSoundSource.value = "default"
        viewModelScope.launch {
            _event.emit(UiEvent.ShowToast("Alarm sound set to default siren."))
        }
    }

    /**
     * Device lock on failure depends on admin rights, so it is switched off too, and the receiver
     * component is disabled.
     */
    fun setDeviceAdminInactive() {
        _isDeviceAdminActive.value = false
        prefs.edit().putBoolean("device_lock_on_fail_enabled", false).apply()
        _isDeviceLockOnFailEnabled.value = false
        updateDeviceAdminReceiverState(false)
    }

    fun setDeviceLockOnFailAttempts(attempts: Int) {
        // No range check. recordFailedPasswordAttempt compares with >=, so 0 or 1 fires on the
        // first failure.
        prefs.edit().putInt("device_lock_on_fail_attempts", attempts).apply()
        _deviceLockOnFailAttempts.value = attempts
    }

    fun setDeviceLockOnFailEnabled(isEnabled: Boolean) {
        // Non-premium users get a toast and no change, even when they are only turning the feature
        // off.
        if (!_isPremiumUser.value) viewModelScope.launch { _event.emit(UiEvent.ShowToast("This is a premium feature.")) }
        else {
            prefs.edit().putBoolean("device_lock_on_fail_enabled", isEnabled).apply()
            _isDeviceLockOnFailEnabled.value = isEnabled
        }
    }

    fun setDeviceUnlockEnabled(isEnabled: Boolean) {
        prefs.edit().putBoolean("device_unlock_enabled", isEnabled).apply()
        _isDeviceUnlockEnabled.value = isEnabled

        // The app unlocks only once both app lock and device unlock are off.
        if (!isEnabled && !_isAppLockEnabled.value) {
            unlockApp()
        }
    }

    /**
     * Sets the number of failed attempts before the emergency alarm is triggered.
     *
     * @param attempts The number of attempts.
     */
    fun setEmergencyAlarmAttempts(attempts: Int) {
        // No range check. With a value of 0 or 1, the alarm fires on the first failure.
        prefs.edit().putInt("emergency_alarm_attempts", attempts).apply()
        _emergencyAlarmAttempts.value = attempts
    }

    /**
     * Enables or disables the emergency alarm. This is a premium feature
     * unless [isFromPlus] is true.
     */
    fun setEmergencyAlarmEnabled(enabled: Boolean, isFromPlus: Boolean) {
        // isFromPlus skips the premium check. revokePremium uses it to switch the alarm off.
        if (!isFromPlus && !_isPremiumUser.value) {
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
        // There is no bypass flag here. revokePremium and setIntrusionDetectionEnabled therefore
        // call this while the premium flag is still true.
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
        // Turning detection off also tries to turn off the selfie feature. For a non-premium user,
        // that inner call shows a toast and changes nothing.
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
        // The flag is persisted first and then published to the flow.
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
        // No range check. A value of 0 or 1 triggers self-destruct on the first failure.
        prefs.edit().putInt("self_destruct_attempts", attempts).apply()
        _selfDestructAttempts.value = attempts
    }

    /**
     * Enables or disables stealth mode.
     */
    fun setStealthModeEnabled(enabled: Boolean, context: Context) =
        viewModelScope.launch {
            // runStealthMode receives the given context, not the application context.
            runStealthMode(context, enabled)
        }

    /**
     * Updates the selected theme preference.
     *
     * @param theme The theme to apply.
     */
    fun setThemePreference(theme: String) {
        viewModelScope.launch {
            // Persisted and then published inside a coroutine, so the flow updates asynchronously.
            prefs.edit().putString("theme_preference", theme).apply()
            _themePreference.value = theme
        }
    }

    /**
     * Starts the countdown for the app lock delay.
     * The timestamp is saved to SharedPreferences to persist across app restarts.
     */
    fun startAppLockDelay() {
        // The wall-clock start time persists so that checkAppLockStatus can compare it with the
        // duration at the next launch.
        val startTime = System.currentTimeMillis()
        prefs.edit().putLong("app_lock_delay_start_time", startTime).apply()
        _appLockDelayStartTime.value = startTime
    }

    /**
     * Starts the unlock delay of a lockbox by storing the current time on it.
     */
    fun startUnlockDelay(lockbox: Lockbox) =
        viewModelScope.launch {
            // The start time is stored on the lockbox row, and handleLockboxClick later reads that
            // row's value.
            val unlockDelayStartTime = System.currentTimeMillis()
            repository.updateLockbox(
                lockbox.copy(unlockingStartTime = unlockDelayStartTime)
            )
        }

    /**
     * Pins or unpins a lockbox.
     */
    fun togglePin(lockbox: Lockbox) =
        viewModelScope.launch {
            // The pin state change itself happens in togglePinAction.
            togglePinAction(lockbox)
        }

    /**
     * Marks the app as unlocked.
     *
     * @param isDecoyTriggered If true, an event to stop the emergency alarm is sent as well.
     */
    fun unlockApp(isDecoyTriggered: Boolean = false) {
        // When the decoy vault was triggered, StopAlarm is emitted before the unlock flag is set.
        if (isDecoyTriggered) {
            viewModelScope.launch {
                _event.emit(UiEvent.StopAlarm)
            }
        }
        _isAppUnlocked.value = true
    }

    /**
     * Instantly unlocks a lockbox of type NONE without navigating to a detail screen.
     */
    fun unlockNoneTypeLockbox(lockbox: Lockbox) =
        viewModelScope.launch {
            // unlockNoneType does the work inside viewModelScope.
            unlockNoneType(lockbox)
        }

    /**
     * Enables or disables the Device Admin Receiver component.
     */
    internal fun updateDeviceAdminReceiverState(enable: Boolean) {
        // Switches the DAR component on or off in the package manager.
        val applicationContext = getApplication<Application>().applicationContext

        // Get the component name for the Device Admin Receiver
        val componentName = ComponentName(applicationContext, DAR::class.java)

        // Get the PackageManager instance
        val packageManager = applicationContext.packageManager

        // Determine the state: ENABLED or DISABLED
        val stateFlag = if (enable) {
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

        // Records the new component state in the log.
        android.util.Log.d("DeviceAdmin", "DAR component set to: ${if (enable) "ENABLED" else "DISABLED"}")
    }

    /**
     * Checks if the cached session is older than 24 hours and re-validates with the server if needed.
     */
    suspend fun validateSession() {
        // A missing timestamp reads as 0, which forces a check. For example, a free session, whose
        // timestamp was removed, is checked on every call. Otherwise the check runs only once
        // 86,400,000 ms have passed since the last one.
        val lastCheck = prefs.getLong("last_check_timestamp", 0)
        val email = prefs.getString("durvex_email", null)

        // If we have no email or the cache is still fresh, do nothing.
        if (email == null || System.currentTimeMillis() - lastCheck < DAY_IN_MS) {
            return
        }

        // It's time to re-validate.
        _isLoading.value = true
        _event.emit(UiEvent.ShowToast("Verifying premium status..."))
        val response = DurvexApi.checkPremiumStatus(email)

        // The session is saved before premium is granted or revoked, so the stored flag and
        // timestamp match the server's answer.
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

    /**
     * The two export modes: individual files or one encrypted vault.
     */
    enum class ExportMode {
        INDIVIDUAL_FILES,
        ENCRYPTED_VAULT
    }

    /**
     * Declared as an inner class, so each instance is tied to a MainViewModel instance.
     */
    inner class LimitExceededException : Exception()

}
/**
 * Builds the view model with a repository over the lockbox, massive vault, access log and saved
 * password DAOs from the shared database.
 */
class MainViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked. The isAssignableFrom test makes it hold for MainViewModel
        // and its supertypes.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(AppDatabase.getDatabase(application).let { LockboxRepository(it.lockboxDao(), it.massiveVaultDao(), it.accessLogDao(), it.savedPasswordDao()) }, application) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
