/*
 * Shows the same Cancel text as the other cancel contents; any button styling comes from the
 * caller.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val cancelOutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
