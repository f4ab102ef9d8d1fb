/*
 * Button content showing "Cancel"; the RowScope receiver matches a button's content slot.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
