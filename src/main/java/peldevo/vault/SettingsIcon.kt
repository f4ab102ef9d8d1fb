/*
 * Draws the filled settings icon, with "Settings" as the content description that accessibility
 * services announce.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SettingsIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Settings, "Settings")
    }
}
