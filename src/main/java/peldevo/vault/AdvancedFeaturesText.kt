package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Takes no style argument, so typography comes from the surrounding text style.
 */
@Composable
private fun AdvancedFeaturesText() {
  Text("Advanced Features")
}

/** Title of the advanced features page. */
internal val AdvancedFeaturesTitle: @Composable () -> Unit = { AdvancedFeaturesText() }
