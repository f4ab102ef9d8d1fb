/*
 * Keeps the Massive Vault screen's state and moves item content between the app's files directory,
 * the repository and documents the user picks or creates. Adding an item encrypts its bytes with a
 * single content key into a new file, then inserts a row naming that file and the IV the
 * encryption returned. Reading, exporting and deleting all find the content through that file
 * name. Lock state lives in two flows seeded from the encrypted vault preferences, while theme,
 * palette and relock settings follow the plain preference file through a listener registered in
 * init and removed in onCleared. Outcomes reach the UI as toast messages.
 */
package peldevo.vault.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.vault.DecryptedResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.MassiveVaultItem
import peldevo.vault.data.MassiveVaultItemType
import peldevo.vault.security.CryptoUtils
import peldevo.vault.ui.theme.ColorPalette
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.UUID

/**
 * State and storage of the Massive Vault. Every item is one encrypted file in filesDir plus one
 * row of massive_vault_items; the vault's own password only guards the screen, so adding or
 * removing protection never re-encrypts the items.
 */
class MassiveVaultViewModel(private val repository: LockboxRepository, application: Application) : AndroidViewModel(application) {

    /**
     * The relock, theme and palette settings are read from this unencrypted file, so the key
     * strings used below must match the ones the other screens write.
     */
    private val mainPrefs: SharedPreferences = application.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)

    /**
     * getOrCreate returns the same Keystore alias on every call, so vault preferences written in
     * an earlier run stay readable.
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * The same encrypted file SecurityCheckActivity reads for massive_vault_is_protected and
     * massive_vault_lock_hash.
     */
    private val vaultPrefs: SharedPreferences =
        EncryptedSharedPreferences.create(
            VAULT_PREFS_FILE,
            masterKeyAlias,
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Read once at construction; afterwards only setProtection and removeProtection change it,
     * each writing the preferences and the flow together.
     */
    private val _isProtected = MutableStateFlow(vaultPrefs.getBoolean(KEY_IS_PROTECTED, false))
    val isProtected: StateFlow<Boolean> = _isProtected.asStateFlow()

    // A protected vault opens locked.
    private val _isLocked = MutableStateFlow(_isProtected.value)
    /**
     * Only unlock, lock and removeProtection change this flow. setProtection leaves it open, so
     * turning protection on does not lock the session that is already open.
     */
    val isLocked: StateFlow<Boolean> = _isLocked.asStateFlow()

    /**
     * Defaults to false when the key has never been written.
     */
    private val _isRelockOnScreenOffEnabled = MutableStateFlow(mainPrefs.getBoolean("relock_on_screen_off_key", false))
    val isRelockOnScreenOffEnabled: StateFlow<Boolean> = _isRelockOnScreenOffEnabled.asStateFlow()

    /**
     * getString is declared nullable, so the elvis repeats the "system" default to keep the flow
     * non-null.
     */
    private val _themePreference = MutableStateFlow(mainPrefs.getString("theme_preference", "system") ?: "system")
    val themePreference: StateFlow<String> = _themePreference.asStateFlow()

    // An unknown stored palette name falls back to Default instead of letting valueOf throw.
    private val _colorPalettePreference = MutableStateFlow(readColorPalette())
    /**
     * Also refreshed by the listener, so a bad value written later resets the palette to Default
     * as well.
     */
    val colorPalettePreference: StateFlow<ColorPalette> = _colorPalettePreference.asStateFlow()

    /**
     * The main screen writes these settings while this view model lives on, so the flows follow
     * the preference file instead of keeping the values read at start.
     */
    private val mainPrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when (key) {
            "relock_on_screen_off_key" -> _isRelockOnScreenOffEnabled.value = prefs.getBoolean(key, false)
            "theme_preference" -> _themePreference.value = prefs.getString(key, "system") ?: "system"
            "color_palette_preference" -> _colorPalettePreference.value = readColorPalette()
        }
    }

    /**
     * There is no replay, so a toast emitted while no screen collects is lost rather than shown
     * later.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Newest first, as the DAO orders them. A query keeps the items whose name contains it,
     * ignoring case.
     */
    val items: StateFlow<List<MassiveVaultItem>> = repository.allMassiveVaultItems
        .combine(_searchQuery) { items, query ->
            if (query.isBlank()) items
            else items.filter { it.displayName.contains(query.trim(), ignoreCase = true) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * SharedPreferences holds its listeners weakly, so keeping the listener in a field is what
     * keeps it registered for this view model's lifetime.
     */
    init {
        mainPrefs.registerOnSharedPreferenceChangeListener(mainPrefsListener)
    }

    /**
     * Unregisters the listener so the preference file stops calling into a cleared view model.
     */
    override fun onCleared() {
        mainPrefs.unregisterOnSharedPreferenceChangeListener(mainPrefsListener)
        super.onCleared()
    }

    private fun readColorPalette(): ColorPalette = try {
        ColorPalette.valueOf(mainPrefs.getString("color_palette_preference", "Default") ?: "Default")
    } catch (e: IllegalArgumentException) {
        ColorPalette.Default
    }

    private fun showToast(message: String) {
        // Each toast gets its own coroutine, so callers never wait on a collector.
        viewModelScope.launch { _toastMessage.emit(message) }
    }

    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
    }

    // ---------------------------------------------------------------------------------------
    // Lock and protection
    // ---------------------------------------------------------------------------------------

    fun unlock(password: String) {
        // When no hash is stored, every password is refused, so unlock can only open the vault
        // against a saved hash.
        val storedHash = vaultPrefs.getString(KEY_LOCK_HASH, null)
        // The entered password is hashed with the same call setProtection used, and the two hex
        // strings are compared as text.
        if (storedHash != null && CryptoUtils.hashPasswordToHex(password) == storedHash) {
            _isLocked.value = false
        } else {
            showToast("Incorrect password")
        }
    }

    /** An unprotected vault has nothing to unlock with, so it stays open. */
    fun lock() {
        if (_isProtected.value) {
            _isLocked.value = true
        }
    }

    fun setProtection(password: String) {
        // A blank password, whether empty or only whitespace, is refused before anything is
        // written, so any existing protection stays as it was.
        if (password.isBlank()) {
            showToast("Password cannot be empty")
            return
        }
        // apply writes to disk in the background and the flow changes right away, so the UI does
        // not wait on the write.
        vaultPrefs.edit()
            .putBoolean(KEY_IS_PROTECTED, true)
            .putString(KEY_LOCK_HASH, CryptoUtils.hashPasswordToHex(password))
            .apply()
        _isProtected.value = true
        showToast("Vault protection enabled")
    }

    fun removeProtection() {
        // The hash is removed along with the flag, so a later unlock call finds no hash and
        // refuses every password. The vault is therefore opened at once.
        vaultPrefs.edit()
            .putBoolean(KEY_IS_PROTECTED, false)
            .remove(KEY_LOCK_HASH)
            .apply()
        _isProtected.value = false
        _isLocked.value = false
        showToast("Vault protection removed")
    }

    // ---------------------------------------------------------------------------------------
    // Items
    // ---------------------------------------------------------------------------------------

    /**
     * The key every item file is encrypted with. It is made once, at random, and kept in the
     * encrypted vault preferences.
     */
    private val contentKey: String by lazy {
        // On first use, 32 random bytes become a 64-character lowercase hex string; for example,
        // byte 10 gives "0a" and byte -1 gives "ff". commit stores the key synchronously before
        // any file is encrypted with it. Changing or removing this entry gives decryptItem and
        // exportItem a different key from the one the files were written with. A lazy delegate is
        // synchronized by default, so two threads using it first still create only one key.
        vaultPrefs.getString(KEY_CONTENT_KEY, null) ?: ByteArray(32)
            .apply { SecureRandom().nextBytes(this) }
            .joinToString("") { "%02x".format(it) }
            .also { vaultPrefs.edit().putString(KEY_CONTENT_KEY, it).commit() }
    }

    fun addTextItem(title: String, content: String) {
        // Stored as UTF-8, so readers must decode the decrypted bytes with the same charset.
        addItem(title, "text/plain", content.toByteArray(Charsets.UTF_8))
    }

    /** Stores the login as a JSON map of website, username and password. */
    fun addLoginItem(title: String, loginData: Map<String, String>) {
        // The map becomes a JSON object, and the MIME type is the only thing that marks these
        // bytes as a login.
        addItem(title, "application/json-login", Gson().toJson(loginData).toByteArray(Charsets.UTF_8))
    }

    /** Stores the card as a JSON map of name, number, expiry and cvc. */
    fun addCreditCardItem(title: String, cardData: Map<String, String>) {
        addItem(title, "application/json-creditcard", Gson().toJson(cardData).toByteArray(Charsets.UTF_8))
    }

    /**
     * Shared by the text, login and card adders. Every item made here gets itemType TEXT, so only
     * mimeType tells them apart.
     */
    private fun addItem(title: String, mimeType: String, data: ByteArray) {
        viewModelScope.launch {
            try {
                // Writing the file and inserting the row both run off the main thread. Any
                // exception from the stream or the repository ends in the catch below as a toast.
                val item = withContext(Dispatchers.IO) {
                    val fileName = newContentFileName()
                    // The value encryptStream returns is saved as the row's iv. use closes the
                    // file before the row is built.
                    val iv = FileOutputStream(File(getApplication<Application>().filesDir, fileName)).use { output ->
                        CryptoUtils.encryptStream(ByteArrayInputStream(data), output, contentKey)
                    }
                    // Here a row is only inserted after encryptStream has returned without
                    // throwing.
                    MassiveVaultItem(
                        itemType = MassiveVaultItemType.TEXT,
                        displayName = title,
                        mimeType = mimeType,
                        encryptedContentFileName = fileName,
                        iv = iv
                    ).also { repository.insertMassiveVaultItem(it) }
                }
                showToast("'${item.displayName}' added to vault")
            } catch (e: Exception) {
                showToast("Failed to add item: ${e.localizedMessage}")
            }
        }
    }

    /** Encrypts the picked document into the vault, keeping its name and MIME type. */
    fun addFile(uri: Uri) {
        viewModelScope.launch {
            try {
                val item = withContext(Dispatchers.IO) {
                    val resolver = getApplication<Application>().contentResolver
                    // The name comes from the provider's DISPLAY_NAME column, then the URI's last
                    // path segment, then "File". For example, a URI ending in /doc/42 whose query
                    // gives no row is named "42".
                    val displayName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    } ?: uri.lastPathSegment ?: "File"
                    // Providers that report no type give the item the generic binary type.
                    val mimeType = resolver.getType(uri) ?: "application/octet-stream"
                    val fileName = newContentFileName()
                    // openInputStream can return null. No output file is created in that case, and
                    // the exception below becomes the toast with no row inserted.
                    val iv = resolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(File(getApplication<Application>().filesDir, fileName)).use { output ->
                            CryptoUtils.encryptStream(input, output, contentKey)
                        }
                    } ?: throw IllegalStateException("Cannot open the selected file.")
                    // Picked documents are the only items marked FILE.
                    MassiveVaultItem(
                        itemType = MassiveVaultItemType.FILE,
                        displayName = displayName,
                        mimeType = mimeType,
                        encryptedContentFileName = fileName,
                        iv = iv
                    ).also { repository.insertMassiveVaultItem(it) }
                }
                showToast("'${item.displayName}' added to vault")
            } catch (e: Exception) {
                showToast("Failed to add file: ${e.localizedMessage}")
            }
        }
    }

    /**
     * A random UUID gives every item its own file name, so adding an item never overwrites another
     * item's content.
     */
    private fun newContentFileName() = "massive_${UUID.randomUUID()}.enc"

    /**
     * Small items are decrypted into memory for the preview; larger ones go to a temporary file
     * in the cache, which the caller deletes when the preview closes.
     */
    suspend fun decryptItem(item: MassiveVaultItem): DecryptedResult = withContext(Dispatchers.IO) {
        val application = getApplication<Application>()
        val encryptedFile = File(application.filesDir, item.encryptedContentFileName)
        try {
            // The size checked is that of the encrypted file, not the decrypted content. An
            // encrypted file of exactly 10,485,760 bytes still goes to memory, and one byte more
            // goes to the cache.
            if (encryptedFile.length() <= MAX_IN_MEMORY_SIZE) {
                val output = ByteArrayOutputStream()
                FileInputStream(encryptedFile).use { input ->
                    CryptoUtils.decryptStream(input, output, contentKey)
                }
                DecryptedResult.InMemory(output.toByteArray())
            } else {
                // createTempFile inserts a random part between prefix and suffix, so two previews
                // open at once get separate files.
                val tempFile = File.createTempFile("massive_view_", ".tmp", application.cacheDir)
                FileInputStream(encryptedFile).use { input ->
                    FileOutputStream(tempFile).use { output ->
                        CryptoUtils.decryptStream(input, output, contentKey)
                    }
                }
                // getUriForFile throws if no FileProvider with this authority covers cacheDir.
                // That exception lands in the catch and yields Placeholder.
                DecryptedResult.OnDisk(
                    FileProvider.getUriForFile(application, "${application.packageName}.fileprovider", tempFile),
                    tempFile
                )
            }
        } catch (e: Exception) {
            // Failures return Placeholder instead of throwing, so callers must check which result
            // type they got.
            showToast("Decryption failed.")
            DecryptedResult.Placeholder
        }
    }

    /** Writes the decrypted content of the item to the document the user created. */
    fun exportItem(item: MassiveVaultItem, destination: Uri) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val application = getApplication<Application>()
                    // A null stream is turned into an exception so the catch below reports it.
                    val output = application.contentResolver.openOutputStream(destination)
                        ?: throw IllegalStateException("Cannot open the destination file.")
                    // use closes the destination stream whether or not decryption finishes.
                    output.use {
                        FileInputStream(File(application.filesDir, item.encryptedContentFileName)).use { input ->
                            CryptoUtils.decryptStream(input, it, contentKey)
                        }
                    }
                }
                showToast("'${item.displayName}' exported")
            } catch (e: Exception) {
                showToast("Export failed: ${e.localizedMessage}")
            }
        }
    }

    fun renameItem(item: MassiveVaultItem, newName: String) {
        viewModelScope.launch {
            // copy keeps the file name and iv, so only the row's display name changes and the
            // content file stays as it is.
            repository.updateMassiveVaultItem(item.copy(displayName = newName))
            showToast("Item renamed")
        }
    }

    /** Removes the encrypted file first, then the row. */
    fun deleteItem(item: MassiveVaultItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                File(getApplication<Application>().filesDir, item.encryptedContentFileName).delete()
            }
            // The row is deleted by id, so it is removed even if the other fields of item are out
            // of date.
            repository.deleteMassiveVaultItemById(item.id)
            showToast("'${item.displayName}' deleted")
        }
    }

    companion object {
        /**
         * These constants are public so other code can open the same file and keys. Renaming any
         * of them leaves values stored under the old name unread.
         */
        const val VAULT_PREFS_FILE = "Peldevo_massive_vault_prefs"
        const val KEY_IS_PROTECTED = "massive_vault_is_protected"
        const val KEY_LOCK_HASH = "massive_vault_lock_hash"
        /**
         * Only this class reads or writes the content key.
         */
        private const val KEY_CONTENT_KEY = "massive_vault_content_key"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, held as a Long to match File.length.
         */
        private const val MAX_IN_MEMORY_SIZE = 10L * 1024 * 1024
    }
}
