package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Takes no scope, so it fits a plain composable label slot.
 */
object PasswordLabel {
    @Composable
    operator fun invoke() {
        Text("Password")
    }
}
