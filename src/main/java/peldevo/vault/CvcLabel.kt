/*
 * Shows the fixed text "CVC" as a composable lambda without a receiver.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CvcLabel: @Composable () -> Unit = {
    Text("CVC")
}
