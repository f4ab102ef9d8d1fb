/*
 * Shows the fixed text "Text Note" as RowScope content for button-style slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TextNoteLabel: @Composable RowScope.() -> Unit = {
    Text("Text Note")
}
