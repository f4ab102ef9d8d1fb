package app.vault

import androidx.compose.runtime.Composable

/**
 * It takes no arguments, so it fits any plain composable content slot.
 */
val massiveVaultLambda33: @Composable () -> Unit = { androidx.compose.material3.Text("Expiry") }
