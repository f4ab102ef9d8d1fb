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

/** Title of the privacy policy page. */
internal val PrivacyPolicyTitle: @Composable () -> Unit = { PrivacyPolicyText() }
