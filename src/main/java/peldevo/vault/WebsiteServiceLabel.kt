/*
 * Emits a Material 3 Text reading "Website / Service", callable only from composable code.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object WebsiteServiceLabel {
    @Composable
    operator fun invoke() = Text(text = "Website / Service")
}
