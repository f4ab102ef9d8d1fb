/*
 * RowScope button content whose label reads Cancel Unlock, unlike the shorter plain Cancel
 * variants.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val cancelUnlockButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel Unlock")
}
