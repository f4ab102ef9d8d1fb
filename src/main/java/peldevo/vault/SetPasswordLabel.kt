/*
 * Shows the fixed text "Set Password" as RowScope content for button-style slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val SetPasswordLabel: @Composable RowScope.() -> Unit = {
    Text("Set Password")
}
