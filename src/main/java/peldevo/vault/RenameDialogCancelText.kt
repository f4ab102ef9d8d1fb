/*
 * Shows the fixed "Cancel" label text. The RowScope argument passed in is never read.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RenameDialogCancelText {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
