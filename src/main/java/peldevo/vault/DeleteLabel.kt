/*
 * Shows "Delete" in the color scheme's error color, so it follows the enclosing theme.
 */
package peldevo.vault

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DeleteLabel: @Composable () -> Unit = {
    Text("Delete", color = MaterialTheme.colorScheme.error)
}
