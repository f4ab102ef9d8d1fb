/*
 * Composable lambda with no parameters that draws one fixed message string.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val stealthModeEnabledText: @Composable () -> Unit = {
    Text("Stealth Mode Enabled")
}
