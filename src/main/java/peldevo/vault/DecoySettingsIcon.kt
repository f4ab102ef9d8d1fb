/*
 * Renders the filled Settings material icon when the object is called; the "Settings" string is
 * its accessibility content description.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoySettingsIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Settings, "Settings")
    }
}
