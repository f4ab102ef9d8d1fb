package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * RowScope receiver ties this label to slots that provide a Row.
 */
private val FileLabel: @Composable RowScope.() -> Unit = {
    Text("File")
}

/** Block 19 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda19 = ScopedBlock(FileLabel)
