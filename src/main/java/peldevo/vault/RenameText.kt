/*
 * Receiverless composable lambda drawing the plain Rename label with no extra color.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val renameText: @Composable () -> Unit = {
    Text("Rename")
}
