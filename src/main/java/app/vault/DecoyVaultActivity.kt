/*
 * Hosts the decoy vault UI by obtaining a DecoyVaultViewModel, loading its initial state, then
 * setting Compose content inside PeldevoVaultTheme.
 */
package app.vault

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import peldevo.vault.ui.theme.PeldevoVaultTheme

class DecoyVaultActivity : ComponentActivity() {
    private val viewModel: DecoyVaultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the view model's state is loaded before the first composition
        // reads it.
        viewModel.loadInitialState(this)
        
        setContent {
            PeldevoVaultTheme {
                DecoyVaultContent(viewModel, ActivityCallback(0, this@DecoyVaultActivity), 0, 0).invoke(currentComposer, 0)
            }
        }
    }
}
