/*
 * Draws the same back arrow as the advanced features page's back icon, but under a separate
 * private function and lambda value that belong to the privacy policy page.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun NavigationBackIconContent() {
  Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/** Back button of the privacy policy page. */
internal val PrivacyPolicyBackIcon: @Composable () -> Unit = { NavigationBackIconContent() }
