/*
 * Supplies the fixed Set Delay text for a plain composable slot.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SetDelayLabel: @Composable () -> Unit = {
    Text("Set Delay")
}
