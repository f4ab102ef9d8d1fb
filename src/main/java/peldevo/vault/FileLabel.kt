/*
 * Shows the fixed text "File" as RowScope content, which suits button-style content slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FileLabel: @Composable RowScope.() -> Unit = {
    Text("File")
}
