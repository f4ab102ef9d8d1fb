package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Same content as cardCancelButtonLabel, but held as a separate instance.
 */
val cancelButtonLabel: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Cancel") }
