/*
 * Shows the fixed text "Login Details" as RowScope content for button-style slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val LoginDetailsLabel: @Composable RowScope.() -> Unit = {
    Text("Login Details")
}
