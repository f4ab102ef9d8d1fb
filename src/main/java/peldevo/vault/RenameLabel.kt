/*
 * Shows the fixed text "Rename" as RowScope content, which suits button-style content slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val RenameLabel: @Composable RowScope.() -> Unit = {
    Text("Rename")
}
