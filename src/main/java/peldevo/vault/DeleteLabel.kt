package peldevo.vault

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Color is read from the current MaterialTheme, following the active scheme's error color.
 */
private val DeleteLabel: @Composable () -> Unit = {
    Text("Delete", color = MaterialTheme.colorScheme.error)
}

/** Block 5 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda5: @Composable () -> Unit = DeleteLabel
