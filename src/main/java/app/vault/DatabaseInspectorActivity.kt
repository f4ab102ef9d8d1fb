/*
 * Shows lockboxes and access logs in a themed Compose screen. The database opens lazily, its four
 * DAOs form one repository, and a view model built through DatabaseInspectorAction exposes the two
 * flows that SwitchingComposable receives; the screen recomposes whenever either flow emits. The
 * companion exposes the lazy values as plain functions, and the file-wide suppression covers the
 * unchecked factory-producer cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette
import peldevo.vault.ui.theme.PeldevoVaultTheme
import peldevo.vault.ui.viewmodel.DatabaseInspectorViewModel
import peldevo.vault.ui.viewmodel.ViewModelFactory

class DatabaseInspectorActivity : FragmentActivity() {

    private val database by lazy { AppDatabase.getDatabase(this) }
    /**
     * Built on first access, which also opens the database through the lazy field above.
     */
    private val repository by lazy {
        LockboxRepository(
            database.lockboxDao(),
            database.massiveVaultDao(),
            database.accessLogDao(),
            database.savedPasswordDao()
        )
    }
    /**
     * viewModels invokes this producer only on first access to the view model, which happens
     * inside the composition set up in onCreate.
     */
    private val viewModel: DatabaseInspectorViewModel by viewModels(
        factoryProducer = DatabaseInspectorAction(this, 3) as () -> ViewModelProvider.Factory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val prefs = getSharedPreferences("PeldevoVaultPrefs", MODE_PRIVATE)
            val themePref = prefs.getString("theme_preference", "system") ?: "system"
            val paletteName = prefs.getString("color_palette_preference", ColorPalette.Default.name)
            val palette = try {
                // A stored name matching no constant makes valueOf throw, so the palette falls
                // back to Default.
                ColorPalette.valueOf(paletteName ?: ColorPalette.Default.name)
            } catch (e: IllegalArgumentException) {
                ColorPalette.Default
            }

            // Any value other than "dark" or "light", including the default "system", follows the
            // device setting.
            val useDarkTheme = when (themePref) {
                "dark" -> true
                "light" -> false
                else -> isSystemInDarkTheme()
            }
            PeldevoVaultTheme(darkTheme = useDarkTheme, colorPalette = palette) {
                val lockboxes by viewModel.lockboxes.collectAsState()
                val accessLogs by viewModel.accessLogs.collectAsState()

                SwitchingComposable(lockboxes, accessLogs, DatabaseInspectorAction(this@DatabaseInspectorActivity, 0), 0, 2)
                    .invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The lazy initialisers as the Java thunk DatabaseInspectorAction names them: the database, the
     * repository over it, and the factory that builds the view model.
     */
    companion object {
        @JvmStatic
        fun databaseOf(activity: DatabaseInspectorActivity): Any = activity.database

        @JvmStatic
        fun repositoryOf(activity: DatabaseInspectorActivity): Any = activity.repository

        /**
         * Each call builds a new factory over the shared lazy repository.
         */
        @JvmStatic
        fun viewModelOf(activity: DatabaseInspectorActivity): Any = ViewModelFactory(activity.repository, activity.application)
    }
}
