/*
 * Puts a fixed "Cancel" label in a row-scoped composable for button content.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.CancelButtonContent() {
  Text("Cancel")
}
