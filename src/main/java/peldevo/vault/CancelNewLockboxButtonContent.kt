/*
 * RowScope button content with a plain Cancel label, producing the same output as the other cancel
 * contents.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val cancelNewLockboxButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
