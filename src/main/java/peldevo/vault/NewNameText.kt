/*
 * Renders the fixed "New Name" label as a private composable.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun NewNameText() {
  Text("New Name")
}
