/*
 * Shows the fixed text "Copy" as RowScope content, which suits button-style content slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CopyLabel: @Composable RowScope.() -> Unit = {
    Text("Copy")
}
