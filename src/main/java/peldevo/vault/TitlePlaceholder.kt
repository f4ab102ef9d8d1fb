package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Single quotes inside a double-quoted Kotlin string need no escaping.
 */
private val TitlePlaceholder: @Composable () -> Unit = {
    Text("Title (e.g., 'Visa Personal')")
}

/** Block 30 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda30: @Composable () -> Unit = TitlePlaceholder
