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

/** Block 55 of the MainActivity singletons (back button of the privacy policy page). */
internal val MainActivityLambda55: @Composable () -> Unit = { NavigationBackIconContent() }
