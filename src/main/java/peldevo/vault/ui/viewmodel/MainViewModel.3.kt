package peldevo.vault.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vault.StorageUtils
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import peldevo.vault.security.CryptoUtils

// События для обратной связи с UI
sealed class UiEvent {
    data class ShowToast(val message: String) : UiEvent()
    data class GoToScreen(val screenName: String) : UiEvent()
}

// ViewModel, который управляет всей логикой
@SuppressLint("SuspiciousIndentation")
class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: LockboxRepository
    val lockboxes: LiveData<List<Lockbox>>
    private val _isPremiumUser = MutableStateFlow(false)
    val isPremiumUser: StateFlow<Boolean> = _isPremiumUser.asStateFlow()

    private val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    init {
        val lockboxDao = AppDatabase.getDatabase(application).lockboxDao()
        repository = LockboxRepository(lockboxDao)
        lockboxes = repository.allLockboxes.asLiveData()

        val userPreferencesFlow = UserPreferencesRepository(application).isPremium
        viewModelScope.launch {
            userPreferencesFlow.collect { _isPremiumUser.value = it }
        }
    }

    private var lastLockTime = 0L
    private val LOCK_DELAY_MS = 2000
    private val _isSavingLockbox = MutableStateFlow(false)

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

    fun setPremiumStatus(isPremium: Boolean) {
        viewModelScope.launch {
            getApplication<Application>().getSharedPreferences("vault_segments", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("key_is_premium", isPremium)
                .apply()
        }
    }

    // Используем StateFlow, чтобы UI мог подписываться на состояние диалога
    val segmentToOpen = MutableStateFlow<Lockbox?>(null)
    val passwordDialogState = MutableStateFlow<Pair<Lockbox, OpenedViaType>?>(null)
    /** Set when a password-protected viewer opens decrypted content; the viewer
     *  screen shows it with a "Behind the password" header. Non-null while a
     *  password-protected file/text is on screen. */
    val passwordGateFor = MutableStateFlow<Lockbox?>(null)
    val renameDialogTarget =
        MutableStateFlow<Lockbox?>(null)

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------
    val isPremiumState: Boolean get() = isPremiumUser.value
    fun emitEvent(eventToEmit: UiEvent) {
        viewModelScope.launch { _event.emit(eventToEmit) }
    }
    fun getLastLockTime() = lastLockTime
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
        if (_isSavingLockbox.value) return@launch
        _isSavingLockbox.value = true

        try {
            // Lockbox cap
            if ((lockboxes.value?.size ?: 0) >= 5 && !_isPremiumUser.value) {
                _event.emit(UiEvent.GoToScreen("Upgrade"))
                return@launch
            }

            // Duplicate-name check
            if (repository.getByName(name) != null) {
                _event.emit(UiEvent.ShowToast("A lockbox with this name already exists."))
                return@launch
            }

            // Protection-details validation
            when (protectionType) {
                ProtectionType.PASSWORD -> if (passwordValue.isBlank()) {
                    _event.emit(UiEvent.ShowToast("Password cannot be empty.")); return@launch
                }
                ProtectionType.DELAY -> if (TimeUtils.parseDelayToMillis(delayValue) == null) {
                    _event.emit(UiEvent.ShowToast("Invalid delay format.")); return@launch
                }
                ProtectionType.NONE -> { }
            }

            val keyToUse = when (protectionType) {
                ProtectionType.PASSWORD -> passwordValue
                ProtectionType.DELAY -> if (passwordValue.isNotBlank()) passwordValue else "Brenmoor.Vault.Delay.Secret.Key.Fallback.2024"
                ProtectionType.NONE -> "Brenmoor.Vault.Delay.Secret.Key.Fallback.2024"
            }

            val context = getApplication<Application>().applicationContext

            // Size + disk-space validation
            if (fileUri != null) {
                val fileSize = context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                } ?: 0L

                if (fileSize > FILE_SIZE_LIMIT) {
                    _event.emit(UiEvent.ShowToast("File is too large (max 5 GB)."))
                    return@launch
                }
                if (!StorageUtils.isEnoughSpaceAvailable(context, fileSize)) {
                    _event.emit(UiEvent.ShowToast("Not enough storage space on device."))
                    return@launch
                }
            } else if (textContent != null && textContent.isNotBlank()) {
                val textSize = textContent.toByteArray(Charset.defaultCharset()).size.toLong()
                if (textSize > FILE_SIZE_LIMIT) {
                    _event.emit(UiEvent.ShowToast("Text note is too large (max 5 GB)."))
                    return@launch
                }
            }

            val storedFileName = "${UUID.randomUUID()}.Brenmoor"
            val salt: ByteArray

            if (fileUri == null) {
                // ---- Text note ----
                if (textContent.isNullOrBlank()) {
                    _event.emit(UiEvent.ShowToast("No content provided.")); return@launch
                }
                val sourceBytes = textContent.toByteArray(Charsets.UTF_8)
                val (encrypted, s) = CryptoUtils.encrypt(sourceBytes, keyToUse)
                salt = s
                withContext(Dispatchers.IO) {
                    writeTextNote(context, storedFileName, encrypted)
                }
            } else {
                // ---- Real file (image or otherwise) ----
                val fileSize = context.contentResolver
                    .query(fileUri, null, null, null, null)?.use { cursor ->
                        cursor.moveToFirst()
                        cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    } ?: 0L

                if (fileSize >= LARGE_FILE_THRESHOLD) {
                    salt = try {
                        withContext(Dispatchers.IO) {
                            encryptLargeFile(context, fileUri, storedFileName, keyToUse)
                        }
                    } catch (e: IOException) {
                        _event.emit(UiEvent.ShowToast("Failed to save file: Not enough space."))
                        return@launch
                    }
                } else {
                    val fileBytes =
                        context.contentResolver.openInputStream(fileUri)!!.readBytes()
                    val (encrypted, s) = CryptoUtils.encrypt(fileBytes, keyToUse)
                    salt = s
                    withContext(Dispatchers.IO) {
                        writeEncryptedFile(context, storedFileName, encrypted)
                    }
                }
            }

            // Metadata
            val dataToStore = when (protectionType) {
                ProtectionType.PASSWORD -> CryptoUtils.hashPasswordToHex(keyToUse)
                ProtectionType.DELAY -> TimeUtils.parseDelayToMillis(delayValue)!!.toString()
                ProtectionType.NONE -> ""
            }
            val originalFileName = if (fileUri == null) {
                "note.txt"
            } else {
                context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } ?: (if (isPicture) "image.jpg" else "file")
            }
            val mimeType = fileUri?.let { context.contentResolver.getType(it) } ?: "text/plain"
            val hasCustomKey = protectionType == ProtectionType.DELAY && passwordValue.isNotBlank()

            val newLockbox = Lockbox(
                name = name,
                originalFileName = originalFileName,
                mimeType = mimeType,
                protectionType = protectionType,
                passwordHash = dataToStore,
                storedFileName = storedFileName,
                salt = salt,
                hasCustomKey = hasCustomKey
            )
            repository.insertLockbox(newLockbox)

            _event.emit(UiEvent.ShowToast("Lockbox '$name' created!"))
            _event.emit(UiEvent.GoToScreen("Main"))

        } finally {
            _isSavingLockbox.value = false
        }
    }

}
class MainViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
