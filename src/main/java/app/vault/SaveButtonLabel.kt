package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Same text as cardSaveButtonLabel; editing one leaves the other unchanged.
 */
val saveButtonLabel: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Save") }
