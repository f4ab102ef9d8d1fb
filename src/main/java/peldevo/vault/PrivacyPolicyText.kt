package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * No style is set, so the ambient text style applies here.
 */
@Composable
private fun PrivacyPolicyText() {
  Text(text = "Privacy Policy")
}

/** Block 54 of the MainActivity singletons (title of the privacy policy page). */
internal val MainActivityLambda54: @Composable () -> Unit = { PrivacyPolicyText() }
