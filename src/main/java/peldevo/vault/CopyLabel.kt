package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A top-level val holds one lambda instance, shared by every caller.
 */
private val CopyLabel: @Composable RowScope.() -> Unit = {
    Text("Copy")
}

/** Block 21 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda21 = ScopedBlock(CopyLabel)
