/*
 * Deletes the lockbox's encrypted file from internal files storage; returns false if deletion
 * fails or the file is absent.
 */
package peldevo.vault.ui.viewmodel

import android.app.Application
import peldevo.vault.data.Lockbox
import java.io.File

fun MainViewModel.deleteEncryptedContent(lockbox: Lockbox): Boolean {
    val encryptedFile = File(getApplication<Application>().applicationContext.filesDir, lockbox.encryptedContentFileName)
    return encryptedFile.delete()
}
