/*
 * Draws the filled delete icon tinted with the theme's error color, read from MaterialTheme during
 * composition.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val deleteIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
}
