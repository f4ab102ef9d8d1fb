/*
 * Shows the fixed text "Cancel" as RowScope content, which suits button-style content slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val CancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
