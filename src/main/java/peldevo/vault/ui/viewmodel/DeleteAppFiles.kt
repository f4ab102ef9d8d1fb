/*
 * Deletes each top-level entry of the app's internal files directory.
 */
package peldevo.vault.ui.viewmodel

import android.app.Application

suspend fun MainViewModel.deleteAppFiles() {
    getApplication<Application>().filesDir.listFiles()?.forEach { it.delete() }
}
