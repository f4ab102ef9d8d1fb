/*
 * Shows a refresh icon described as "Re-scan", called as SecurityCheckRescanIcon() through its
 * invoke operator.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SecurityCheckRescanIcon {
  @Composable
  operator fun invoke() {
    Icon(Icons.Filled.Refresh, "Re-scan")
  }
}
