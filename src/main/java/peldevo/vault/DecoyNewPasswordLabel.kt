/*
 * Calling the object renders the fixed text "New Password" via its invoke operator.
 */
package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoyNewPasswordLabel {
    @Composable
    operator fun invoke() {
        Text("New Password")
    }
}
