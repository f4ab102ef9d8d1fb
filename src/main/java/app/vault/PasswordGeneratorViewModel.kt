/*
 * Holds saved passwords for the UI and runs them through encryption. savePassword encrypts UTF-8
 * text with CryptoUtils and stores the ciphertext plus its IV through the DAO. decryptPassword
 * reverses that, and savedPasswords streams the stored rows back.
 */
package app.vault

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import peldevo.vault.data.SavedPassword
import peldevo.vault.data.SavedPasswordDao
import peldevo.vault.security.CryptoUtils

class PasswordGeneratorViewModel(application: Application, private val savedPasswordDao: SavedPasswordDao) : AndroidViewModel(application) {
    /**
     * Starts as an empty list until the DAO first emits. The query stays collected for 5000 ms
     * after the last collector stops, so a brief gap such as a configuration change does not
     * restart it.
     */
    val savedPasswords: StateFlow<List<SavedPassword>> = savedPasswordDao.getAllSavedPasswords().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Ciphertext is stored as ISO-8859-1 text so that its bytes survive the round trip.
    fun decryptPassword(savedPassword: SavedPassword): String = try {
        val bytes = savedPassword.value.toByteArray(Charsets.ISO_8859_1)
        val iv = savedPassword.iv
        String(CryptoUtils.decrypt(bytes, "YOUR_SECRET_KEY", iv), Charsets.UTF_8)
    } catch (e: Exception) {
        "Decryption Failed"
    }

    fun savePassword(title: String, passwordToSave: String): Job = viewModelScope.launch {
        // An existing title stops the save with a toast and inserts nothing, so titles added here
        // stay unique.
        if (savedPasswordDao.getByTitle(title) != null) {
            Toast.makeText(getApplication<Application>(), "A password with this title already exists.", Toast.LENGTH_SHORT).show()
        } else {
            val bytes = passwordToSave.toByteArray(Charsets.UTF_8)
            val pairEncrypt = CryptoUtils.encrypt(bytes, "YOUR_SECRET_KEY")
            savedPasswordDao.insert(SavedPassword(title = title, value = String(pairEncrypt.first, Charsets.ISO_8859_1), iv = pairEncrypt.second))
            Toast.makeText(getApplication<Application>(), "'$title' saved!", Toast.LENGTH_SHORT).show()
        }
    }

    fun deletePassword(id: Int): Job = viewModelScope.launch {
        savedPasswordDao.deleteById(id)
    }
}
