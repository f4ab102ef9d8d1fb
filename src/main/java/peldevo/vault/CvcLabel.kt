package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val CvcLabel: @Composable () -> Unit = {
    Text("CVC")
}

/** Block 14 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda14: @Composable () -> Unit = CvcLabel
