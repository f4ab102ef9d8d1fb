package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Same content as massiveVaultLambda36, but held as a separate instance.
 */
val massiveVaultLambda42: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Cancel") }
