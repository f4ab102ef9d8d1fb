/*
 * Shows the text "Cancel" when called; invoke accepts a RowScope parameter but draws without using
 * it.
 */
package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoyCancelLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
