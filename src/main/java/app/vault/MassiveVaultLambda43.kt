package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Same text as massiveVaultLambda37; editing one leaves the other unchanged.
 */
val massiveVaultLambda43: @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("Save") }
