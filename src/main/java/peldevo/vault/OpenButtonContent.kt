/*
 * RowScope button content with a single Open label, passed where a button expects row content.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val openButtonContent: @Composable RowScope.() -> Unit = {
    Text("Open")
}
