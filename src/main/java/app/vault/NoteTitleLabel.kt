package app.vault

import androidx.compose.runtime.Composable

/**
 * Shorter title label than loginTitleLabel, without the example text.
 */
val noteTitleLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Title") }
