/*
 * Draws the filled search icon, with "Search Lockboxes" as the content description for
 * accessibility services.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SearchLockboxesIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Search, "Search Lockboxes")
    }
}
