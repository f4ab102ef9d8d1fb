/*
 * Renders one fixed line of hint text as a composable lambda value that can fill a slot parameter.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun LeaveBlankPasswordHintText() {
  Text("Leave blank if no password")
}

/** Hint under the optional delay password. */
internal val AddLockboxPasswordHint: @Composable () -> Unit = { LeaveBlankPasswordHintText() }
