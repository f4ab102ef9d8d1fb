/*
 * Shows an auto-mirrored back arrow described as "Back"; its invoke operator lets callers write
 * SecurityCheckBackIcon() like a composable function.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SecurityCheckBackIcon {
  @Composable
  operator fun invoke() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
  }
}
