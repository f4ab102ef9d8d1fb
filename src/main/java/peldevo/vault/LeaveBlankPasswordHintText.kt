package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * No explicit style, so the enclosing component's text style applies to this hint.
 */
@Composable
private fun LeaveBlankPasswordHintText() {
  Text("Leave blank if no password")
}

/** Block 90 of the main singletons: hint under the optional delay password. */
internal val MainActivityLambda90: @Composable () -> Unit = { LeaveBlankPasswordHintText() }
