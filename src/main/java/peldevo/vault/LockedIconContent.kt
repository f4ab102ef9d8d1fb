/*
 * Draws a filled lock icon and exposes it as a no-argument composable lambda that other code can
 * pass as a slot.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun LockedIconContent() {
  Icon(Icons.Filled.Lock, contentDescription = "Locked")
}

/** Block of the Massive Vault singletons (MassiveVaultSingletons.kt). */
internal val vaultLockedIcon: @Composable () -> Unit = { LockedIconContent() }
