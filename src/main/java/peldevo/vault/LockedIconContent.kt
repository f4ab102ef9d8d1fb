package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Screen readers announce this description; passing null would leave the locked state unspoken.
 */
@Composable
private fun LockedIconContent() {
  Icon(Icons.Filled.Lock, contentDescription = "Locked")
}

/** One of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda51: @Composable () -> Unit = { LockedIconContent() }
