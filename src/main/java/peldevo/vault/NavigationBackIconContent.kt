package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import navicons.backIcon

/**
 * The "Back" description gives screen readers a spoken name for this navigation icon.
 */
@Composable
private fun NavigationBackIconContent() {
  Icon(backIcon(), contentDescription = "Back")
}
