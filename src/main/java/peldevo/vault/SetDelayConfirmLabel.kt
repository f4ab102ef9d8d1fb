/*
 * The "Set" label for a row slot, such as a button's content.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SetDelayConfirmLabel: @Composable RowScope.() -> Unit = {
    Text("Set")
}
