/*
 * Draws the filled Build icon, with "Tools" as the content description that accessibility services
 * announce.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ToolsIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Build, "Tools")
    }
}
