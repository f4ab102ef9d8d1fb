/*
 * Composable "Save" text with a RowScope receiver, matching the content slot type of Material3
 * buttons.
 */
package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val cardSaveButtonLabel: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Save") }
