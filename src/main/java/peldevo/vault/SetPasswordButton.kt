/*
 * Button content showing "Set Password", typed with RowScope to fill a button's slot.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SetPasswordButton: @Composable RowScope.() -> Unit = { Text("Set Password") }
