/*
 * Composable "Cancel" text with a RowScope receiver, matching the content slot type of Material3
 * buttons.
 */
package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val noteCancelButtonLabel: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Cancel") }
