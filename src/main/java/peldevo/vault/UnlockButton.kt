/*
 * Button content showing "Unlock", with a RowScope receiver matching a button's slot.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UnlockButton: @Composable RowScope.() -> Unit = { Text("Unlock") }
