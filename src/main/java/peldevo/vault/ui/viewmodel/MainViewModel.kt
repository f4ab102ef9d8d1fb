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

import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette

@SuppressLint("SuspiciousIndentation")
class MainViewModel(
    private val repository: LockboxRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Plain settings live here. Per-lockbox keys are read from keyCachePrefs under "key_" entries.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * A blank or whitespace-only query shows everything. Otherwise matching is case-insensitive on
     * the name or the id digits, so "12" matches ids 12 and 112.
     */
    val lockboxes: LiveData<List<Lockbox>> = combine(searchQuery, repository.allLockboxes) { query, lockboxes ->
            if (query.isBlank())
                lockboxes
            else
                lockboxes.filter {
                    it.name.contains(query,
                    true) || it.id.toString().contains(query, true)
                }
        }.asLiveData()

    internal val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    private val _isAppUnlocked = MutableStateFlow(false)
    val isAppUnlocked = _isAppUnlocked.asStateFlow()

    private val _isSavingLockbox = MutableStateFlow(false)
    val isSavingLockbox = _isSavingLockbox.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn = _isLoggedIn.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _selectedForPasswordUnlock = MutableLiveData<Int?>(null)
    val selectedForPasswordUnlock: LiveData<Int?> = _selectedForPasswordUnlock

    internal val _isPremiumUser = MutableStateFlow(false)
    val isPremiumUser = _isPremiumUser.asStateFlow()

    enum class AccessLogFilter {
        ALL,
        SUCCESSFUL,
        FAILED
    }

    private val _accessLogFilter = MutableStateFlow(AccessLogFilter.ALL)
    val accessLogFilter = _accessLogFilter.asStateFlow()

    val accessLogs = repository.getAllAccessLogs().combine(_accessLogFilter) { logs, filter ->
        when (filter) {
            // Filtering is applied to each new log list and again whenever the filter changes.
            AccessLogFilter.ALL -> logs
            AccessLogFilter.SUCCESSFUL -> logs.filter { it.wasSuccessful }
            AccessLogFilter.FAILED -> logs.filter { !it.wasSuccessful }
        }
    }

    private val _isMassiveVaultEnabled = MutableStateFlow(false)
    val isMassiveVaultEnabled = _isMassiveVaultEnabled.asStateFlow()

    private val _themePreference = MutableStateFlow("system")
    val themePreference = _themePreference.asStateFlow()

    internal val _isStealthModeEnabled = MutableStateFlow(false)
    val isStealthModeEnabled = _isStealthModeEnabled.asStateFlow()

    internal val _isAppLockEnabled = MutableStateFlow(prefs.getBoolean("app_lock_enabled", false))
    val isAppLockEnabled = _isAppLockEnabled.asStateFlow()

    private val _isSelfDestructEnabled = MutableStateFlow(prefs.getBoolean("self_destruct_enabled", false))
    val isSelfDestructEnabled = _isSelfDestructEnabled.asStateFlow()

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

    private val _appLockDelayDuration = MutableStateFlow(24 * 60 * 60 * 1000L) // 24 hours default

    val appLockDelayDuration = _appLockDelayDuration.asStateFlow()

    private val _appLockDelayStartTime = MutableStateFlow<Long?>(null)
    val appLockDelayStartTime = _appLockDelayStartTime.asStateFlow()

    private val _isDeviceLockOnFailEnabled = MutableStateFlow(false)
    val isDeviceLockOnFailEnabled = _isDeviceLockOnFailEnabled.asStateFlow()

    private val _deviceLockOnFailAttempts = MutableStateFlow(prefs.getInt("device_lock_on_fail_attempts", 3))
    val deviceLockOnFailAttempts = _deviceLockOnFailAttempts.asStateFlow()

    private val _isIntruderSelfieEnabled = MutableStateFlow(false)
    val isIntruderSelfieEnabled = _isIntruderSelfieEnabled.asStateFlow()

    // MEMORY CACHE FOR DECRYPTED CONTENT
    private val _decryptedContentCache = mutableMapOf<Int, ByteArray>()
    private val workManager = WorkManager.getInstance(application)

    private val _exportWorkInfo = MutableStateFlow<WorkInfo?>(null)
    val exportWorkInfo: StateFlow<WorkInfo?> = _exportWorkInfo

    private val _importWorkInfo = MutableStateFlow<WorkInfo?>(null)
    val importWorkInfo: StateFlow<WorkInfo?> = _importWorkInfo

    /**
     * getOrCreate makes the Keystore key on first use and returns its alias on later calls.
     */
    private val masterKeyAlias: String =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Preference names use deterministic AES256_SIV so the same key name always encrypts the same
     * way and lookups still work. Values use AES256_GCM.
     */
    private val keyCachePrefs: SharedPreferences =
        EncryptedSharedPreferences.create(
            "Peldevo_vault_key_cache",
            masterKeyAlias,
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    init {
        // Both calls launch on the IO dispatcher and return at once, so cache-file cleanup and
        // key-based repopulation run concurrently with the preference loading below.
        clearOrphanedCacheFiles()
        repopulateDecryptedCacheOnStart()
        _isPremiumUser.value = prefs.getBoolean("key_is_premium", false)
        _isMassiveVaultEnabled.value = prefs.getBoolean("massive_vault_enabled", false)
        _themePreference.value = prefs.getString("theme_preference", "system") ?: "system"
        // An unknown stored palette name falls back to Default instead of letting valueOf throw.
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
        checkDeviceAdminStatus()
        _isAppLockDelayEnabled.value = prefs.getBoolean("app_lock_delay_enabled", false)
        _appLockDelayDuration.value = prefs.getLong("app_lock_delay_duration", 24 * 60 * 60 * 1000L)
        val startTime = prefs.getLong("app_lock_delay_start_time", 0L)
        // Zero marks "no delay running". Only a positive stored start is published, so the flow
        // stays null otherwise.
        if (startTime > 0) _appLockDelayStartTime.value = startTime
        _isDeviceLockOnFailEnabled.value = prefs.getBoolean("device_lock_on_fail_enabled", false)
        _isIntruderSelfieEnabled.value = prefs.getBoolean("intruder_selfie_enabled", false)
        // Must run after the lock flags above are loaded, because the no-delay branch reads
        // _isAppLockEnabled and _isDeviceUnlockEnabled.
        checkAppLockStatus()
        val email = prefs.getString("durvex_email", null)
        if (!email.isNullOrBlank()) {
            _isLoggedIn.value = true
            // Logged-in state is set from the stored email before the session check finishes.
            viewModelScope.launch { validateSession() }
        }
    }

    private fun checkAppLockStatus() {
        val delayStartTime = prefs.getLong("app_lock_delay_start_time", 0L)
        if (delayStartTime > 0) {
            val delayDuration = prefs.getLong("app_lock_delay_duration", 0L)
            // The delay counts as elapsed once now minus start reaches the stored duration. For
            // example, a start of 1,000,000 ms with a duration of 86,400,000 ms unlocks at
            // 87,400,000 ms or later. The duration default here is 0, so a start time stored
            // without a duration unlocks on the first check.
            if (System.currentTimeMillis() - delayStartTime >= delayDuration) {
                logAccessAttempt(AccessAttemptType.FORGOT_PASSWORD_DELAY, true, "App Lock", null)
                unlockApp()
                prefs.edit().remove("app_lock_delay_start_time").apply()
                _appLockDelayStartTime.value = null
            } else {
                _isAppUnlocked.value = false
            }
        } else {
            // With no delay pending, the app starts unlocked only when both app lock and device
            // unlock are off.
            _isAppUnlocked.value = !_isAppLockEnabled.value && !_isDeviceUnlockEnabled.value
        }
    }

    private fun clearOrphanedCacheFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            // listFiles returns null when the directory cannot be read, and then nothing is
            // deleted. The prefixes cover temp names created elsewhere, such as "decrypted_" from
            // the unlock methods.
            getApplication<Application>().cacheDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("decrypted_") ||
                    file.name.startsWith("import_") ||
                    file.name.startsWith("unzip_") ||
                    file.name.startsWith("Peldevo_backup_") ||
                    file.name.startsWith("temp_video")
                )
                    file.deleteRecursively()
            }
        }
    }

    /**
     * Returns the plaintext, or null if the file cannot be read or decryption fails. Each outcome
     * is logged against the lockbox name.
     */
    private suspend fun decryptContentToMemory(lockbox: Lockbox, password: String, file: File, isAutoSave: Boolean = true): ByteArray? =
        withContext(Dispatchers.IO) {
            // Once an id is in the cache, later calls return those bytes without reading the file
            // and still log a successful password attempt.
            _decryptedContentCache[lockbox.id]?.let {
                logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
                return@withContext it
            }

            val encryptedContent = repository.getEncryptedContent(file) ?: return@withContext null
            val isPremium = prefs.getBoolean("key_is_premium", false)
            val decryptData = SecureCrypto.decryptData(0, encryptedContent, password, isPremium)

            when (decryptData) {
                is DecryptionResult.Success -> {
                    // Plaintext is kept in memory by lockbox id. The viewing and sharing URI
                    // methods read only this map, so they return null until a decrypt succeeds
                    // here or during startup repopulation.
                    _decryptedContentCache[lockbox.id] = decryptData.content
                    // createSolidKey passes false, so no key is saved for an item it is about to
                    // delete.
                    if (isAutoSave) {
                        val key = SecureCrypto.deriveKeyForSpecificAlgorithm(0, password, false)
                        saveKeyForLockbox(lockbox.id, key)
                    }
                    logAccessAttempt(AccessAttemptType.PASSWORD, true, lockbox.name, null)
                    decryptData.content
                }

                else -> {
                    logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, null)
                    null
                }
            }
        }

    fun getContentUriForViewing(lockbox: Lockbox): Uri? {
        val content = _decryptedContentCache[lockbox.id] ?: return null
        val cacheDir = getApplication<Application>().cacheDir
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(lockbox.originalMimeType) ?: "tmp"

        // createTempFile inserts a random part between prefix and suffix, so each call writes a
        // new file. The extension comes from the MIME type, or "tmp" when the type is unknown.
        val tempFile = File.createTempFile("temp_media", ".$extension", cacheDir)
        tempFile.writeBytes(content)

        // The authority must match a FileProvider declared as packageName.fileprovider whose paths
        // include cacheDir. Otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            getApplication<Application>(),
            "${getApplication<Application>().packageName}.fileprovider",
            tempFile
        )
    }

    fun getContentUriForSharing(lockbox: Lockbox): Uri? {
        val content = _decryptedContentCache[lockbox.id] ?: return null
        val cacheDir = getApplication<Application>().cacheDir
        // Falls back to "file" when the MIME type has no known extension.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(lockbox.originalMimeType) ?: "file"

        // Create in internal cache but provide via FileProvider
        val tempFile = File.createTempFile("share_", ".$extension", cacheDir)
        tempFile.writeBytes(content)

        return FileProvider.getUriForFile(
            getApplication<Application>(),
            "${getApplication<Application>().packageName}.fileprovider",
            tempFile
        )
    }

    fun createSolidKey(lockbox: Lockbox, password: String, file: File) =
        flow {
            _isLoading.value = true
            _event.emit(UiEvent.ShowLoading("Processing"))

            try {
                if (lockbox.isHoldMe) {
                    // A failed decrypt throws here, and the catch below turns it into an Error
                    // carrying "Access Denied".
                    val content = decryptContentToMemory(lockbox, password, file, false) ?: throw Exception("Access Denied")

                    // hidden is 8 random bytes, and display is random bytes of the same length as
                    // the decrypted content.
                    val hidden = ByteArray(8).also { SecureRandom().nextBytes(it) }
                    val display = ByteArray(content.size).also { SecureRandom().nextBytes(it) }

                    val finalUri = repository.createSplitMediaFile(hidden, content, display, lockbox.originalMimeType)

                    // The source lockbox is deleted only after the split file produced a non-null
                    // URI.
                    finalUri?.let {
                        repository.deleteLockbox(lockbox.id)
                        emit(SolidKeyResult.Success(it))
                    } ?: emit(SolidKeyResult.Error("Failed to create Solid Key"))
                } else emit(SolidKeyResult.Error("Solid Key can only be created from Hold Me items"))
            } catch (e: Exception) {
                emit(SolidKeyResult.Error(e.message ?: "Somethings went wrong"))
            }
        }

    fun unlockByPassword(lockbox: Lockbox, password: String) =
        flow {
            _isLoading.value = true
            try {
                // getFileStreamPath resolves the name inside the app's private files directory.
                val file = getApplication<Application>().getFileStreamPath(lockbox.fileName)
                val decryptedData = decryptContentToMemory(lockbox, password, file)

                if (decryptedData != null) {
                    val tempFile = File.createTempFile("decrypted_", ".tmp", getApplication<Application>().cacheDir)
                    tempFile.writeBytes(decryptedData)
                    emit(UnlockResult.Success(tempFile, lockbox.originalMimeType))
                } else {
                    emit(UnlockResult.Failure)
                }
            } catch (_: Exception) {
                emit(UnlockResult.Failure)
            } finally {
                // Loading is reset on success, failure, or cancellation of the collector.
                _isLoading.value = false
            }
        }

    fun unlockByBiometrics(lockboxId: Int) =
        flow {
            _isLoading.value = true
            try {
                // Any exception while loading the lockbox or decrypting ends as Failure through
                // the catch below.
                val lockbox = repository.getLockboxById(lockboxId).first()
                val file = getApplication<Application>().getFileStreamPath(lockbox.fileName)
                // This path uses only a saved key. If no key is saved, the result is Failure, with
                // no password fallback.
                val keyString = getSavedKeyForLockbox(lockboxId)

                if (keyString != null) {
                    val decryptedData = repository.getEncryptedContent(file)?.let {
                        SecureCrypto.decryptWithSavedKey(0, it, keyString, lockbox.originalFileSize)
                    }

                    if (decryptedData != null) {
                        val tempFile = File.createTempFile(
                            "decrypted_",
                            ".tmp",
                            getApplication<Application>().cacheDir
                        )
                        tempFile.writeBytes(decryptedData)
                        emit(UnlockResult.Success(tempFile, lockbox.originalMimeType))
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

    suspend fun checkAndEnforceExpiry(lockbox: Lockbox): Boolean {
        // A null expiry means the item never expires.
        if (lockbox.expiryTimestamp == null) return false

        // The comparison is strict, so an item is still openable at exactly its expiry timestamp.
        if (System.currentTimeMillis() > lockbox.expiryTimestamp) {
            // Opening an expired item is recorded as a failed password attempt.
            logAccessAttempt(AccessAttemptType.PASSWORD, false, lockbox.name, null)
            // The cached plaintext is dropped before deletion, so the URI methods cannot serve it
            // afterwards.
            _decryptedContentCache.remove(lockbox.id)
            repository.deleteLockbox(lockbox.id)
            _event.emit(UiEvent.ShowSnackbar("Item has expired and was destroyed."))
            return true
        }
        return false
    }

    fun pasteMediaIntoVault(uri: Uri, password: String) =
        flow {
            _isLoading.value = true
            _event.emit(UiEvent.ShowLoading("Importing Media"))
            try {
                val newId = repository.importMediaToVault(uri, password, 0)
                // Success carries the source URI, not the new id.
                if (newId != null) emit(SolidKeyResult.Success(uri))
                else emit(SolidKeyResult.Error("Failed to import Media"))
            } catch (_: Exception) {
                emit(SolidKeyResult.Error("Failed to import Media"))
            } finally {
                _isLoading.value = false
            }
        }

    /**
     * Only indexes 1 to 3 map to a counter. Any other index yields 0.
     */
    fun getKeyCountAccessCount(lockbox: Lockbox, keyIndex: Int) =
        when (keyIndex) {
            1 -> lockbox.key1AccessCount
            2 -> lockbox.key2AccessCount
            3 -> lockbox.key3AccessCount
            else -> 0
        }

    private fun repopulateDecryptedCacheOnStart() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            // Entries are named "key_<id>", so "key_42" maps to lockbox 42. A non-numeric suffix,
            // a non-string value, or an id with no matching lockbox is skipped.
            val allEntries =
                keyCachePrefs.all

            // first() takes a single snapshot of the lockbox list. Lockboxes added later are not
            // repopulated here.
            val allLockboxesList =
                repository.allLockboxes.first()

            for ((key, value) in allEntries) {
                if (key.startsWith("key_")) {
                    val lockboxId =
                        key.removePrefix("key_").toIntOrNull()

                    if (lockboxId != null) {
                        val keyString =
                            value as? String

                        if (keyString != null) {
                            val lockbox =
                                allLockboxesList.find {
                                    it.id == lockboxId
                                }

                            if (lockbox != null) {
                                val encryptedFile =
                                    getApplication<Application>().getFileStreamPath(
                                        lockbox.fileName
                                    )

                                repository.getEncryptedContent(
                                    encryptedFile
                                )?.let { encryptedData ->
                                    val decryptedData =
                                        SecureCrypto.decryptWithSavedKey(
                                            version = 0,
                                            encryptedContent = encryptedData,
                                            keyString = keyString,
                                            originalSize = lockbox.originalFileSize
                                        )

                                    decryptedData?.let { data ->
                                        _decryptedContentCache[lockboxId] =
                                            data
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Emitted once after the loop, whether or not any entry was decrypted.
            _event.emit(UiEvent.PlayBeep)
        }
    }

    enum class ExportMode {
        INDIVIDUAL_FILES,
        ENCRYPTED_VAULT
    }

    inner class LimitExceededException : Exception()

}
