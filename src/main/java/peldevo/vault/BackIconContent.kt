/*
 * Draws the standard back arrow as a no-argument composable lambda that can be passed straight
 * into a slot parameter.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun BackIconContent() {
  // Screen readers announce this description for the icon.
  Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/** Back button of the advanced features page. */
internal val AdvancedFeaturesBackIcon: @Composable () -> Unit = { BackIconContent() }
