package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.lockIcon

/**
 * Screen readers announce this description; passing null would leave the locked state unspoken.
 */
@Composable
private fun LockedIconContent() {
  Icon(lockIcon(), contentDescription = "Locked")
}

/** Block 51 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda51: @Composable () -> Unit = { LockedIconContent() }
