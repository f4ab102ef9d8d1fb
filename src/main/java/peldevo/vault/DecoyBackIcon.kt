/*
 * Renders a back arrow when the object itself is called, through invoke.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoyBackIcon {
    @Composable
    operator fun invoke() {
        // AutoMirrored icons flip direction in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
