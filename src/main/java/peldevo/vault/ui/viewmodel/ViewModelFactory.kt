package peldevo.vault.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vault.PasswordGeneratorViewModel
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.LockboxRepository

/**
 * Builds the app's view models over one repository. The activities create it with the repository
 * of their database and their application.
 */
class ViewModelFactory(
    private val repository: LockboxRepository,
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(repository, application) as T
        }
        if (modelClass.isAssignableFrom(DatabaseInspectorViewModel::class.java)) {
            return DatabaseInspectorViewModel(repository) as T
        }
        if (modelClass.isAssignableFrom(MassiveVaultViewModel::class.java)) {
            return MassiveVaultViewModel(repository, application) as T
        }
        // The repository keeps its saved-password DAO to itself; the database singleton hands it out.
        if (modelClass.isAssignableFrom(PasswordGeneratorViewModel::class.java)) {
            return PasswordGeneratorViewModel(application, AppDatabase.getDatabase(application).savedPasswordDao()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
