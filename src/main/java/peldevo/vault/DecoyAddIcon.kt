/*
 * Draws the filled plus icon whenever the object itself is called, through its invoke operator.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoyAddIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Add, "Add")
    }
}
