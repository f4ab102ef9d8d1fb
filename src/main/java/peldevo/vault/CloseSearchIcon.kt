/*
 * Draws the filled close icon, with "Close Search" as the content description that accessibility
 * services announce.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CloseSearchIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Close, "Close Search")
    }
}
