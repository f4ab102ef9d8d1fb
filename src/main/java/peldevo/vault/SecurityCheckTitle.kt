/*
 * Shows the text "Security Check" when invoked as SecurityCheckTitle().
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SecurityCheckTitle {
  @Composable
  operator fun invoke() {
    Text("Security Check")
  }
}
