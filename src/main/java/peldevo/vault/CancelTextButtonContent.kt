/*
 * RowScope content rendering only Cancel text, so it carries no styling of its own.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val cancelTextButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
