package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Invoke operator makes RenameLabel() callable directly inside composable content.
 */
object RenameLabel {
    @Composable
    operator fun invoke() = Text(text = "Rename")
}
