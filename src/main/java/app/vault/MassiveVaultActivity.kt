/*
 * Shows a vault screen that presents either a lock screen or the vault contents, depending on the
 * view model's lock state. The database, repository and view model are built lazily in that chain,
 * so the database is opened only when the view model is first read, either in composition or by
 * the receiver. A screen-off receiver registered in onCreate and removed in onDestroy locks the
 * vault when the view model's relock setting is on. The composed UI follows the theme and palette
 * preferences held by the view model and shows its toast messages.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.PeldevoVaultTheme
import peldevo.vault.ui.viewmodel.MassiveVaultViewModel
import peldevo.vault.ui.viewmodel.ViewModelFactory
import kotlinx.coroutines.flow.collectLatest

class MassiveVaultActivity : ComponentActivity() {

    private val database by lazy { AppDatabase.getDatabase(this) }
    /**
     * The first read of repository also triggers creation of the database, and all four DAOs come
     * from that one database instance.
     */
    private val repository by lazy { 
        LockboxRepository(
            database.lockboxDao(), 
            database.massiveVaultDao(),
            database.accessLogDao(),
            database.savedPasswordDao()
        ) 
    }
    private val viewModel: MassiveVaultViewModel by viewModels {
        ViewModelFactory(repository, application)
    }

    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    private var screenOffReceiver: BroadcastReceiver? = null

    /** The lock screen's unlock, for the router that reaches it from outside this class. */
    internal fun unlock(password: String) = viewModel.unlock(password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (screenOffReceiver == null) {
            screenOffReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                        // The relock setting is read when each broadcast arrives, so changing it
                        // takes effect without registering the receiver again.
                        if (viewModel.isRelockOnScreenOffEnabled.value) {
                            viewModel.lock()
                        }
                    }
                }
            }
            registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        }

        setContent {
            val themePreference by viewModel.themePreference.collectAsState()
            val colorPalettePreference by viewModel.colorPalettePreference.collectAsState()
            // Any other preference value follows the system setting
            val darkTheme = when (themePreference) {
                "dark" -> true
                "light" -> false
                else -> null
            } ?: isSystemInDarkTheme()
            PeldevoVaultTheme(
                darkTheme = darkTheme,
                colorPalette = colorPalettePreference
            ) {
                val isLocked by viewModel.isLocked.collectAsState()
                val context = LocalContext.current
                
                // The constant key starts this collector once, when the composition is entered,
                // and keeps it running across recompositions until the composition leaves.
                LaunchedEffect(true) {
                    viewModel.toastMessage.collectLatest {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each change to isLocked recomposes this block and swaps between the two
                    // screens.
                    if (isLocked) {
                        // The generic parameter types in this cast are not checked at runtime,
                        // which is what the file-level UNCHECKED_CAST suppression covers.
                        MassiveVaultLockScreen(
                            onUnlock = MultiCallbackAdapter(5, this@MassiveVaultActivity) as (String) -> Unit
                        )
                    } else {
                        MassiveVaultContentScreen(
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this runs, screen-off broadcasts no longer reach this activity's view model.
        screenOffReceiver?.let { unregisterReceiver(it) }
    }
}
