/*
 * Shows the text "Set" when called; like DecoyCancelLabel, it takes a RowScope it does not use.
 */
package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoySetLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Set")
    }
}
