package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Runs with a RowScope receiver, so Row-only modifiers like weight are reachable.
 */
private val RenameLabel: @Composable RowScope.() -> Unit = {
    Text("Rename")
}

/** Block 27 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda27 = ScopedBlock(RenameLabel)
