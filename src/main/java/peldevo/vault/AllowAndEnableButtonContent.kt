/*
 * RowScope button content showing one fixed label, since the receiver type matches a button's
 * content slot.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val allowAndEnableButtonContent: @Composable RowScope.() -> Unit = {
    Text("Allow and Enable")
}
