package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means this can only be emitted inside row content, such as a button's
 * label slot.
 */
@Composable
private fun RowScope.ExportButtonContent() {
  Text("Export")
}

/** Block of the Massive Vault singletons (MassiveVaultSingletons.kt). */
internal val vaultExportButtonContent = ScopedBlock<RowScope> { ExportButtonContent() }

/** Confirm button of the backup export dialog. */
internal val exportButtonContent: @Composable RowScope.() -> Unit = { ExportButtonContent() }
