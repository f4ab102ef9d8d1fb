package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import navicons.backIcon

/**
 * Screen readers announce "Back"; without a description the icon has no spoken label.
 */
@Composable
private fun BackIconContent() {
  Icon(backIcon(), contentDescription = "Back")
}

/** Block 52 of the MainActivity singletons (back button of the advanced features page). */
internal val MainActivityLambda52: @Composable () -> Unit = { BackIconContent() }
