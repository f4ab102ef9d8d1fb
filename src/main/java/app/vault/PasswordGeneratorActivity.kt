/*
 * Hosts a Compose UI backed by PasswordGeneratorViewModel, which a factory builds from a
 * repository over the app database's DAOs. On creation it reads theme and palette choices from
 * private shared preferences, falls back to defaults when they are missing or unknown, and renders
 * the screen inside the app theme with a back action that finishes the activity.
 */
package app.vault

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.currentComposer
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette
import peldevo.vault.ui.theme.PeldevoVaultTheme
import peldevo.vault.ui.viewmodel.ViewModelFactory

class PasswordGeneratorActivity : ComponentActivity() {

    /**
     * Lazy, so the database is fetched only when the repository is first built.
     */
    private val database by lazy { AppDatabase.getDatabase(this) }
    private val repository by lazy { 
        LockboxRepository(
            database.lockboxDao(),
            database.massiveVaultDao(),
            database.accessLogDao(),
            database.savedPasswordDao()
        )
    }
    private val viewModel: PasswordGeneratorViewModel by viewModels {
        ViewModelFactory(repository, application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val prefs = getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)
            val themePreference = prefs.getString("theme_preference", "system") ?: "system"
            val paletteName = prefs.getString("color_palette_preference", "Default") ?: "Default"
            // An unknown or stale palette name makes valueOf throw, which falls back to Default.
            val currentAppColorPalette = try {
                ColorPalette.valueOf(paletteName)
            } catch (e: IllegalArgumentException) {
                ColorPalette.Default
            }

            // Any stored value other than light or dark, including the default "system", follows
            // the device setting.
            val useDarkTheme = when (themePreference) {
                "light" -> false
                "dark" -> true
                else -> isSystemInDarkTheme()
            }

            PeldevoVaultTheme(
                darkTheme = useDarkTheme,
                colorPalette = currentAppColorPalette
            ) {
                // Navigating back simply closes this activity.
                val onNavigateBack: () -> Unit = { finish() }
                DispatchComposable(viewModel, onNavigateBack, 0, 2).invoke(currentComposer, 0)
            }
        }
    }
}
