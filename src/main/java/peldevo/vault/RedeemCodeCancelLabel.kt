/*
 * Supplies the Cancel text as a RowScope lambda, the form of button content slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val RedeemCodeCancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
