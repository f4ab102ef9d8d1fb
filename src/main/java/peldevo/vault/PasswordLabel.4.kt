package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * PasswordLabel() renders fixed text and must run in a composable scope.
 */
object PasswordLabel {
    @Composable
    operator fun invoke() = Text(text = "Password")
}
