/*
 * Emits a Material 3 Text reading "Username" whenever UsernameLabel() is called.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object UsernameLabel {
    @Composable
    operator fun invoke() = Text(text = "Username")
}
