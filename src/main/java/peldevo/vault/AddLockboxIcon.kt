/*
 * Supplies a reusable composable lambda that draws the filled plus icon with an accessibility
 * description.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val addLockboxIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, "Add Lockbox")
}
