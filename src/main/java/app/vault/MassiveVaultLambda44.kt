package app.vault

import androidx.compose.runtime.Composable

/**
 * Shorter title label than massiveVaultLambda38, without the example text.
 */
val massiveVaultLambda44: @Composable () -> Unit = { androidx.compose.material3.Text("Title") }
