package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * RowScope receiver matches slot types such as Material3 Button's content parameter.
 */
private val CloseLabel: @Composable RowScope.() -> Unit = {
    Text("Close")
}

/** Block 26 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda26 = ScopedBlock(CloseLabel)
