/*
 * Renders Delete text in the theme error color, matching the tint that deleteIcon uses.
 */
package peldevo.vault

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val deleteText: @Composable () -> Unit = {
    Text("Delete", color = MaterialTheme.colorScheme.error)
}
