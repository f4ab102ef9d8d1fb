/*
 * Wraps the Material filled Add icon, described as "Add Item" for accessibility, in an object
 * called like a composable function.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object AddItemIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.Filled.Add, contentDescription = "Add Item")
}
