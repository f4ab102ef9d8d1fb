package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Needs a RowScope receiver, matching row-shaped slots such as button content.
 */
@Composable
private fun RowScope.ImportButtonContent() {
  Text("Import")
}

/** Confirm button of the backup import dialog. */
internal val importButtonContent: @Composable RowScope.() -> Unit = { ImportButtonContent() }
