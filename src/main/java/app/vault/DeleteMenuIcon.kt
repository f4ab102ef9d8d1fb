/*
 * Composable lambda drawing the filled Delete icon described as "Delete", tinted with the error
 * color read from the surrounding MaterialTheme at composition, so it follows the active color
 * scheme.
 */
package app.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val deleteMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = MaterialTheme.colorScheme.error)
}
