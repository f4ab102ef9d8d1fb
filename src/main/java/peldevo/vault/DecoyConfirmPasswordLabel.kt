/*
 * Renders the fixed label "Confirm Password" whenever the object is called through its invoke
 * operator.
 */
package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoyConfirmPasswordLabel {
    @Composable
    operator fun invoke() {
        Text("Confirm Password")
    }
}
