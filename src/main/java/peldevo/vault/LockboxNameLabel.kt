/*
 * Composable lambda with no parameters that draws a single fixed label string.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val lockboxNameLabel: @Composable () -> Unit = {
    Text("Lockbox Name")
}
